package e3;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A list that shows its edit-mode header and footer while edit mode is on (ActionConsumer kind 2). */
public class EditableListFragment extends Fragment {
    public View editModeHeader;
    public View editModeFooter;
}
