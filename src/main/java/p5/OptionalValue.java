package p5;

/** A value that may be absent, for streams that carry no null. */
public final class OptionalValue<T> {
  public final T value;

  public OptionalValue(T value) {
    this.value = value;
  }
}
