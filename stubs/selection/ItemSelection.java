// Stand-in for androidx.recyclerview.selection's SelectionTracker (renamed package "selection"): a long
// press on a row selects or unselects its item; the observer hears of each change.
package selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ItemSelection<K> {
    private final Set<K> selected = new LinkedHashSet<>();
    private final KeyProvider<K> keyProvider;
    private Runnable observer;

    public ItemSelection(RecyclerView recyclerView, KeyProvider<K> keyProvider, DetailsLookup<K> detailsLookup) {
        this.keyProvider = keyProvider;
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        DetailsLookup.Details<K> details = detailsLookup.getItemDetails(e);
                        if (details != null) {
                            toggle(details.getSelectionKey());
                        }
                    }
                });
        recyclerView.addOnItemTouchListener((rv, e) -> {
            detector.onTouchEvent(e);
            return false;
        });
    }

    public void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public boolean isSelected(K key) {
        return key != null && selected.contains(key);
    }

    public boolean hasSelection() {
        return !selected.isEmpty();
    }

    public List<K> getSelection() {
        return new ArrayList<>(selected);
    }

    public void toggle(K key) {
        // No selection predicate is consulted before the key changes state, unlike the library.
        if (!selected.remove(key)) {
            selected.add(key);
        }
        changed();
    }

    public void clearSelection() {
        // The observer runs even when nothing was selected, unlike the library, which returns
        // false without notifying.
        selected.clear();
        changed();
    }

    private void changed() {
        if (observer != null) {
            observer.run();
        }
    }
}
