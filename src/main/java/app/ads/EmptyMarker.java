package app.ads;

import java.util.Objects;

/**
 * Value type with no fields: every EmptyMarker equals every other one, and hashCode returns one
 * constant for all of them.
 */
public final class EmptyMarker {

  public EmptyMarker() {
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof EmptyMarker)) {
      return false;
    }
    Objects.requireNonNull(object);
    return true;
  }

  @Override
  public final int hashCode() {
    // Built only from constants, so equal instances always hash equally.
    int h = (int) -9223372034707292159L;
    int combined = (Float.floatToIntBits(-3.4028235E38F) + ((h * 31 + h) * 31 + h) * 31) * 31;
    return Float.floatToIntBits(-3.4028235E38F) + combined;
  }

}
