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

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        request.addMarker("post-response");
        mResponsePoster.execute(new ResponseDeliveryRunnable(request, response, null));
    }

    @Override
    public void postError(Request<?> request, Exception error) {
        request.addMarker("post-error");
        mResponsePoster.execute(new ResponseDeliveryRunnable(request, Response.error(error), null));
    }

    public static class ResponseDeliveryRunnable implements Runnable {
        public final Request request;
        public final Response response;
        public final Runnable runnable;

        public ResponseDeliveryRunnable(
                Request request, Response response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.runnable = runnable;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            if (response.isSuccess()) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }
            // The runnable, if any, runs after the request has been answered.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
