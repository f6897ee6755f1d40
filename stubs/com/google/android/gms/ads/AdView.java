// Stand-in for the Google Mobile Ads banner view: a plain placeholder that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public t6.d_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: keeps the request; no ad is fetched. */
    public void a(t6.d_2 request) {
        this.request = request;
    }
}
