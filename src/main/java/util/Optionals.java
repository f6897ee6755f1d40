package util;

import p5.OptionalValue;

public final class Optionals {
  private Optionals() {
  }

  /** The value held, or null when there is none. */
  public static <T> T valueOrNull(OptionalValue<T> optional) {
    return optional.value;
  }
}
