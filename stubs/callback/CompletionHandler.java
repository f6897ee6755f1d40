// Stand-in for the Google Mobile Ads completion logger of a request: logs nothing.
package callback;

import common.ListenableResult;
import common.TaskTag;

public class CompletionHandler implements Runnable {
    public CompletionHandler(ListenableResult<?> request, TaskTag tag) {
    }

    @Override
    public void run() {
    }
}
