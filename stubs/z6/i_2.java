// Stand-in for the Google Mobile Ads task that tells a listener that initialization ended.
package z6;

import com.google.android.gms.internal.ads.j0_2;

public class i_2 implements Runnable {
    private final j0_2 manager;
    private final x6.c_2 listener;

    public i_2(j0_2 manager, x6.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}
