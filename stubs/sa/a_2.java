// Stand-in for RxAndroid's AndroidSchedulers.mainThread() under a short name: runs work on the main looper.
package sa;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.schedulers.Schedulers;

import ra.q_2;

public final class a_2 {
    public static q_2 a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return new q_2(Schedulers.from(handler::post));
    }
}
