// Stand-in for a Google Mobile Ads SDK internal: told when an ad loader loaded.
package app.ads;

import com.google.android.gms.internal.ads.q0_2;

public interface LoadListener {
    void onLoaded(q0_2 info);
}
