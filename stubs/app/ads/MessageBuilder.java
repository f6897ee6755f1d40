// Stand-in for the protobuf-lite message builder of the Google Mobile Ads SDK: a message is copied before it changes once built.
package app.ads;

import java.util.function.UnaryOperator;

public class MessageBuilder<M> {
    public M message;
    public boolean built;
    private final UnaryOperator<M> copier;

    public MessageBuilder(M message, UnaryOperator<M> copier) {
        this.message = message;
        this.copier = copier;
    }

    public void makeMutableCopy() {
        message = copier.apply(message);
    }

    public M build() {
        built = true;
        return message;
    }
}
