/*
 * Handles a tap on a drawer child. If the child is already selected it returns at once; otherwise
 * it records the child as the group's selection and refreshes that group's children in the
 * expandable list. When the adapter has a listener, it applies the filter or sorting that matches
 * the group id to the activity's view model and saves the child id under that group's preference
 * key. Finally it calls c(Gravity.START) on the activity's drawer layout if one exists.
 */
package app.drawer;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity;

import downloader.ui.callbacks.DownloadFilterModel;
import downloader.ui.callbacks.StoragePermissionCallback;

import filter.DrawerFilters;

import java.util.Objects;

public final class DrawerItemClickListener implements android.view.View.OnClickListener {
    public final DrawerGroup group;
    public final int groupPosition;
    public final DrawerChild child;
    public final DrawerAdapter adapter;

    public DrawerItemClickListener(DrawerAdapter adapter, DrawerGroup group, DrawerChild child, int groupPosition) {
        this.adapter = adapter;
        this.group = group;
        this.child = child;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        DrawerAdapter localAdapter = this.adapter;
        DrawerGroup group = this.group;
        DrawerChild child = this.child;
        int localGroupPosition = this.groupPosition;

        Objects.requireNonNull(localAdapter);
        boolean isSelected = child.id == group.selectedId;
        // Tapping the selected child again does nothing: no redraw, no filter event and no
        // preference write.
        if (isSelected) return;
        group.selectedId = child.id;
        // Refresh the expanded children of this group so the new selection is drawn
        com.h6ah4i.android.widget.advrecyclerview.expandable.b_2 localManager = localAdapter.expandableManager.c;
        com.h6ah4i.android.widget.advrecyclerview.expandable.a_2 positionTranslator = localManager.h;

        int childCount = 0;
        if (positionTranslator.f(localGroupPosition)) {
            // The count is the low 31 bits of the group's entry in a, read only when
            // f(groupPosition) is true; an entry 0x80000003 gives 3, while otherwise it stays 0
            // and no refresh happens.
            childCount = (int) (positionTranslator.a[localGroupPosition] & 0x7fffffffL);
        }

        if (childCount > 0) {
            long rangePositionHeld = 0;
            // Packs 0 into the high 32 bits and the group position into the low 32 bits, so group
            // 2 gives 2.
            long expandablePositionStart = rangePositionHeld << 32 | localGroupPosition & 0xffffffffL;
            int flatPositionStart = localManager.h.e(expandablePositionStart);
            // No refresh is made when e returns NO_POSITION.
            if (flatPositionStart != RecyclerView.NO_POSITION) localManager.a.d(flatPositionStart, childCount, null);
        }


        DrawerAdapter.ClickListener localListener = localAdapter.listener;
        if (localListener != null) {
            // The listener must be a StoragePermissionCallback, or this cast throws
            // ClassCastException.
            DMainActivity activity = ((StoragePermissionCallback) localListener).activity;
            Resources res = activity.getResources();
            String preferenceKey = null;

            // Group ids are compared against integer resources; a group matching none leaves
            // preferenceKey null, so nothing is saved but the drawer call below still runs.
            if (group.id == res.getInteger(R.integer.drawer_category_id)) {
                preferenceKey = activity.getString(R.string.drawer_category_selected_item);
                DownloadFilterModel viewModel = activity.viewModel;
                viewModel.categoryFilter = DrawerFilters.categoryFilterById(activity, child.id);
                // The filter field is set before emit(true), so observers of filterChanged read
                // the new value.
                viewModel.filterChanged.emit(true);
            } else if (group.id == res
                    .getInteger(R.integer.drawer_status_id)) {
                preferenceKey = activity.getString(R.string.drawer_status_selected_item);
                DownloadFilterModel viewModel = activity.viewModel;
                viewModel.statusFilter = DrawerFilters.statusFilterById(activity, child.id);
                viewModel.filterChanged.emit(true);
            } else if (group.id == res
                    .getInteger(R.integer.drawer_date_added_id)) {
                preferenceKey = activity.getString(R.string.drawer_time_selected_item);
                DownloadFilterModel viewModel = activity.viewModel;
                viewModel.dateAddedFilter = DrawerFilters.dateAddedFilterById(activity, child.id);
                viewModel.filterChanged.emit(true);
            } else if (group.id == res
                    .getInteger(R.integer.drawer_sorting_id)) {
                preferenceKey = activity.getString(R.string.drawer_sorting_selected_item);
                DownloadFilterModel viewModel = activity.viewModel;
                // Sorting goes through applySorting instead of a filter field followed by emit.
                viewModel.applySorting(DrawerFilters.sortingById(activity, child.id), true);
            }

            if (preferenceKey != null) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

                // Saving the id under a per-group key keeps one selection for each group; apply()
                // writes in the background without blocking the tap.
                sp.edit().putLong(preferenceKey, child.id).apply();
            }

            DrawerLayout drawerLayout = activity.drawerLayout;
            if (drawerLayout != null) {
                // Runs only when the activity has a drawer layout; a null one is skipped.
                drawerLayout.c(Gravity.START);
            }
        }
    }
}
