/*
 * Holds one shared FlagHolder, built with 0 once, when the class is initialized.
 */
package app.ads;

public final class Defaults {
  public static final FlagHolder defaultInstance;

  static {
    defaultInstance = new FlagHolder(0);
  }
}
