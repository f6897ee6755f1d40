package app.sessions;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.menu.TabManager;

/**
 * Sets up the "new session" dialog: its OK button saves the open tabs under the typed name, and
 * the session list that holds the clicked view shows it.
 */
public final class TitleDialogSetup {
    private final View view;
    private final EditText editText;
    private final TabManager presenter;
    private final View clickedView;

    public TitleDialogSetup(View view, EditText editText, TabManager presenter, View clickedView) {
        this.view = view;
        this.editText = editText;
        this.presenter = presenter;
        this.clickedView = clickedView;
    }

    public void invoke(MaterialAlertDialogBuilder builder, AppCompatActivity activity) {
        builder.setTitle(R.string.action_new_session);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (presenter.saveSession(editText.getText().toString())) {
                RecyclerView list = clickedView.getRootView().findViewById(R.id.recycler_view_sessions);
                list.getAdapter().notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
    }
}
