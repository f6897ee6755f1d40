package app.errors;

/**
 * Checked exception for text that is not a valid URI component, such as a bad escape sequence.
 */
public class UriFormatException extends Exception {

    public UriFormatException(String message) {
        super(message);
    }
}
