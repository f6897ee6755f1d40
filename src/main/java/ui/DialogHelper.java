package ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/** Fits a shown dialog to the screen. */
public class DialogHelper {
    /** Widest a dialog gets, in dp, so that it does not stretch across a tablet. */
    private static final int MAX_WIDTH_DP = 600;

    public static void setUp(Context context, Dialog dialog) {
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int width = Math.min(metrics.widthPixels, (int) (MAX_WIDTH_DP * metrics.density));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
