// Stand-in for androidx.recyclerview.selection's ItemDetailsLookup (renamed package "selection"):
// the item under a touch, with its position and selection key.
package selection;

import android.view.MotionEvent;

public abstract class DetailsLookup<K> {
    public abstract Details<K> getItemDetails(MotionEvent e);

    public abstract static class Details<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
