// Stand-in for androidx.appcompat's AlertDialog.Builder (with its AlertParams fields under short names), on the framework builder.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public DialogBuilder(Context context) {
        super(context);
        params = new AlertParams(context);
    }

    @Override
    public AlertDialog create() {
        if (params.w) {
            setSingleChoiceItems(params.q, params.x, params.s);
        }
        return super.create();
    }

    public static class AlertParams {
        /** The context. */
        public final Context a;
        /** The items. */
        public CharSequence[] q;
        /** The item click listener. */
        public DialogInterface.OnClickListener s;
        /** Whether the items are a single choice list. */
        public boolean w;
        /** The checked item. */
        public int x = -1;

        AlertParams(Context context) {
            a = context;
        }
    }
}
