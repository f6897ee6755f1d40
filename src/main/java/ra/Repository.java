package ra;

/** A data source that AppServices is given, twice. */
public interface Repository {
}
