// Stand-in for Firebase Messaging's reply mapping (as bundled): a finished reply task gives its Bundle.
package messaging;

import async.Outcome;

public final class ReplyMapping {
    public static final ReplyMapping INSTANCE = new ReplyMapping();

    public Object map(Outcome<?> task) {
        return task == null ? null : task.value();
    }
}
