package mapping;

/** A function from one value to another. */
public interface Mapper {
    Object apply(Object value);
}
