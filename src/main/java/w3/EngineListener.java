package w3;

/**
 * Told when no download runs or waits any more.
 */
public interface EngineListener {
    void onIdle();
}
