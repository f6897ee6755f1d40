// Stand-in for a Google Mobile Ads internal holder (the SDK's start-up state): keeps what it is given.
package app.ads;

import android.content.Context;

public class ut0 {
    public static ut0 s;

    public Object owner;
    public Context context;

    public ut0(int capacity) {
    }

    public ut0(Object owner) {
        this.owner = owner;
    }

    public void d(Context context, String appId) {
        this.context = context;
    }
}
