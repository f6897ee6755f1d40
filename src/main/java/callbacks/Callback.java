package callbacks;

/** What a settings row does with its new value, or with its summary updater when clicked. */
public interface Callback {
    void invoke(Object value);
}
