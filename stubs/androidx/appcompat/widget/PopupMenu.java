// Stand-in for androidx.appcompat's PopupMenu, on the framework PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setOnMenuItemClickListener(f0_2.a_2 listener) {
        super.setOnMenuItemClickListener(listener::onMenuItemClick);
    }
}
