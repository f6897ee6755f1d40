package app.result;

import io.reactivex.functions.Consumer;

/**
 * An Rx consumer of a result, or of an error, that throws nothing checked.
 */
public interface ResultConsumer extends Consumer<Object> {
    @Override
    void accept(Object output);
}
