/*
 * Unchecked exception for storage failures; the cause-only constructor uses a fixed initialization
 * message.
 */
package oblanex;

public final class FileStorageException extends RuntimeException {

    public FileStorageException(String message) {
        super(message);
    }

    public FileStorageException(Throwable cause) {
        super("Failed to initialize FileStorage", cause);
    }
}
