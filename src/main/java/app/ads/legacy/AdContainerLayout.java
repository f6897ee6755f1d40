/*
 * Deprecated RelativeLayout subclass that adds no behavior beyond the single-context constructor.
 */
package app.ads.legacy;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class AdContainerLayout extends RelativeLayout {
    public AdContainerLayout(Context context) {
        super(context);
    }
}
