/*
 * Checked exception that carries only a message string, with no cause attached.
 */
package app.errors;

public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
