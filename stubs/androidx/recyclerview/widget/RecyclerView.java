// Stand-in for androidx.recyclerview's RecyclerView, under the short member names the code calls:
// a vertical list that makes and binds one holder per item (no recycling). z_2 = ViewHolder (q = itemView,
// q() = adapter position), C = findChildViewUnder, L = getChildViewHolder; Adapter: J = getItemViewType,
// R = onCreateViewHolder, P = onBindViewHolder, X = setHasStableIds, a.d = notifyItemRangeChanged.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    private Adapter adapter;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                return true;
            }
        }
        return false;
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }

    void rebuild() {
        removeAllViews();
        // Every row is created and bound at once, with no recycling; each holder's position is
        // fixed to its index until the next rebuild.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            z_2 holder = adapter.R(this, adapter.J(i));
            holder.position = i;
            holder.q.setTag(R_HOLDER, holder);
            adapter.P(holder, i);
            addView(holder.q);
        }
        onItemsChanged();
    }

    /** Called after the rows were made again. */
    protected void onItemsChanged() {
    }

    void rebind(int start, int count) {
        for (int i = start; i < start + count && i < getChildCount(); i++) {
            adapter.P(L(getChildAt(i)), i);
        }
    }

    public View C(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public z_2 L(View view) {
        // A view made elsewhere gives null here, while the library throws for a view that is not
        // its child.
        return (z_2) view.getTag(R_HOLDER);
    }

    private static final int R_HOLDER = 0x7f7f0001;

    public abstract static class z_2 {
        public final View q;
        int position = NO_POSITION;

        public z_2(View itemView) {
            q = itemView;
        }

        public final int q() {
            return position;
        }
    }

    /** The adapter's observers: here the one list it feeds. */
    public static class AdapterDataObservable {
        final Adapter adapter;

        AdapterDataObservable(Adapter adapter) {
            this.adapter = adapter;
        }

        public void d(int positionStart, int itemCount, Object payload) {
            if (adapter.recyclerView != null) {
                // Rows in the range are rebound in place and the payload is ignored.
                adapter.recyclerView.rebind(positionStart, itemCount);
            }
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable a = new AdapterDataObservable(this);
        RecyclerView recyclerView;
        private boolean hasStableIds;

        public abstract int getItemCount();

        public int J(int position) {
            return 0;
        }

        public abstract z_2 R(ViewGroup parent, int viewType);

        public abstract void P(z_2 holder, int position);

        public void X(boolean hasStableIds) {
            // The flag is stored but never read, so stable IDs change nothing here.
            this.hasStableIds = hasStableIds;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }
}
