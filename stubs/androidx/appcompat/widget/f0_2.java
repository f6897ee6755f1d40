// Stand-in for androidx.appcompat's PopupMenu under a short name: holds a_2 = OnMenuItemClickListener.
package androidx.appcompat.widget;

import android.view.MenuItem;

public class f0_2 {
    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
