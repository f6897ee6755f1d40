/*
 * Implements UriFactory with no methods of its own; its inner Credentials class only pairs two
 * strings.
 */
package app.uri;

public final class UriFactoryImpl
  implements UriFactory
{
  public UriFactoryImpl() {}
  
  public class Credentials
  {
    public final String first;
    public final String second;
    
    public Credentials(String first, String second)
    {
      this.first = first;
      this.second = second;
    }
  }
}
