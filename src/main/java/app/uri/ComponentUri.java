/*
 * Holds the parts of a URI and renders them back to one string, which also defines equality and
 * hashing. The constructor turns each empty part into null; toString() assembles scheme, authority
 * or scheme-specific part, path, query and fragment, percent-encoding user info and host through
 * UriEncoding, and caches the result in the transient cachedString.
 */
package app.uri;

import java.io.Serializable;

public final class ComponentUri
  implements Serializable
{
  public static final transient UriFactory factory = new UriFactoryImpl();
  /**
   * Filled on the first toString() call and reused afterwards; being transient, a deserialized
   * copy rebuilds it.
   */
  public transient String cachedString;
  public final String fragment;
  public final String host;
  public final String opaquePath;
  public final String password;
  public final String path;
  public final String query;
  public final String scheme;
  public final String schemeSpecificPart;
  public final String username;
  
  public ComponentUri(String scheme, String username, String password, String host, String path, String opaquePath, String query, String fragment, String schemeSpecificPart)
  {
    this.scheme = nullIfEmpty(scheme);
    this.username = nullIfEmpty(username);
    this.password = nullIfEmpty(password);
    this.host = nullIfEmpty(host);
    // host name and port are parsed here, but neither result is kept
    if (host != null)
    {
      int separator = host.lastIndexOf(":");
      if (separator > -1) {
        host.substring(0, separator);
      }
    }
    if (host != null)
    {
      int separator = host.lastIndexOf(":");
      if (separator > -1)
      {
        separator++;
        String port = host.substring(separator, host.length());
        if ((port != null) && (port != ""))
        {
          try
          {
            Integer.parseInt(port);
          }
          catch (NumberFormatException e) {}
        }
      }
    }
    this.path = nullIfEmpty(path);
    this.opaquePath = nullIfEmpty(opaquePath);
    this.query = nullIfEmpty(query);
    this.fragment = nullIfEmpty(fragment);
    this.schemeSpecificPart = nullIfEmpty(schemeSpecificPart);
  }
  
  /**
   * Makes each part field hold either null or a non-empty string, never an empty one.
   */
  public static String nullIfEmpty(String value)
  {
    if ((value == null) || (value.isEmpty())) {
      return null;
    }
    return value;
  }
  
  public final boolean isEmpty(String value)
  {
    return (value == null) || (value.isEmpty());
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == null) {
      return false;
    }
    if (!(other instanceof ComponentUri)) {
      return false;
    }
    // Two instances are equal when they render to the same text, so different parts that print
    // alike compare equal; path "a" and path "/a" both print as "/a".
    return toString().equals(other.toString());
  }
  
  @Override
  public int hashCode()
  {
    return toString().hashCode();
  }
  
  @Override
  public String toString()
  {
    if (cachedString != null) {
      return cachedString;
    }
    boolean hasScheme = isEmpty(scheme) ^ true;
    StringBuffer buffer = new StringBuffer();
    if (hasScheme)
    {
      buffer.append(scheme);
      buffer.append(":");
    }
    // A scheme-specific part replaces authority and path entirely; only query and fragment are
    // still appended after it.
    if (!isEmpty(schemeSpecificPart))
    {
      buffer.append(schemeSpecificPart);
    }
    else
    {
      if ((hasScheme) || (!isEmpty(host)))
      {
        // Without a scheme the host is written with no leading "//", so host "h" and path "p" give
        // "h/p".
        if (hasScheme) {
          buffer.append("//");
        }
        if (!isEmpty(username))
        {
          buffer.append(UriEncoding.encode(username, 1));
          if (!isEmpty(password))
          {
            buffer.append(":");
            buffer.append(UriEncoding.encode(password, 1));
          }
          buffer.append("@");
        }
        if (!isEmpty(host)) {
          buffer.append(UriEncoding.encode(host, 2));
        }
      }
      if (!isEmpty(opaquePath))
      {
        buffer.append(opaquePath);
      }
      else if (!isEmpty(path))
      {
        if ((path.indexOf('/') != 0) && (!"*".equals(path))) {
          buffer.append("/");
        }
        buffer.append(path);
      }
    }
    if (!isEmpty(query))
    {
      buffer.append("?");
      // A query of exactly "?" produces a lone "?" rather than "??".
      if (!"?".equals(query)) {
        buffer.append(query);
      }
    }
    if (!isEmpty(fragment))
    {
      buffer.append("#");
      buffer.append(fragment);
    }
    cachedString = buffer.toString();
    return cachedString;
  }
}
