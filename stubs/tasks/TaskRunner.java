// Stand-in for OkHttp's internal TaskRunner (renamed package tasks): hands on to its logger.
package tasks;

import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger logger = okhttp3.internal.concurrent.TaskRunner.Companion.getLogger();

    private TaskRunner() {
    }
}
