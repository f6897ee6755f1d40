// Stand-in for the Google Mobile Ads executors: the default one runs a task on the calling thread.
package common;

import java.util.concurrent.Executor;

public class ExecutorPool {
    public static final Executor defaultExecutor = Runnable::run;
}
