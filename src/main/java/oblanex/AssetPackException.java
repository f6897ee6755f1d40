/*
 * Unchecked exception for asset pack failures, with an optional underlying cause.
 */
package oblanex;

public final class AssetPackException extends RuntimeException {
    public AssetPackException(String message) {
        super(message);
    }
    public AssetPackException(String message, Throwable cause) {
        super(message, cause);
    }
}
