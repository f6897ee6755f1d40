// Stand-in for the unidentified library source of AwaitedResults: a queue that nothing fills here, and a default result.
package common;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ResultAwaiter {
    public final BlockingQueue<AwaitedResult> results = new LinkedBlockingQueue<>();

    public ResultAwaiter(Context context, String appName, String repositoryPath) {
    }

    public static AwaitedResult defaultResult() {
        return new AwaitedResult();
    }
}
