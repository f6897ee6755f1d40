package app.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Delivers responses and errors. */
public class ExecutorDelivery implements ResponseDelivery {
    /** Used for posting responses, typically to the main thread. */
    public final Executor mResponsePoster;

    /**
     * Creates a new response delivery interface.
     *
     * @param handler {@link Handler} to post responses on
     */
    public ExecutorDelivery(final Handler handler) {
        // Make an Executor that just wraps the handler.
        this.mResponsePoster =
                new Executor() {
                    // execute returns as soon as the command is posted, before it runs.
                    @Override
                    public void execute(Runnable command) {
                        // Each command runs on the handler's thread, in the order it was posted.
                        handler.post(command);
                    }
                };
    }

    public static class ResponseDeliveryRunnable implements Runnable {
        public final Request request;

        public ResponseDeliveryRunnable(
                Request request, Response response, Runnable runnable) {
            this.request = request;
        }

        @Override
        public void run() {
            throw null;
        }
    }
}
