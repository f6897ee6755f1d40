package app.sessions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.menu.TabManager;

/**
 * Sets up the session name dialog. From the list's save button, its OK button saves the open tabs
 * under the typed name; from its new button, it starts a session of that name with one new tab and
 * switches to it; from a row's edit button, it renames that row's session. The session list that
 * holds the clicked view then shows the change.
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
        // A row's edit button renames the session that its row shows.
        String renamed = clickedView.getId() != R.id.button_edit ? null
                : ((TextView) ((View) clickedView.getParent()).findViewById(R.id.text_name)).getText().toString();
        if (renamed != null) {
            editText.setText(renamed);
        }
        boolean started = clickedView.getId() == R.id.button_new_session;
        builder.setTitle(renamed != null ? R.string.action_edit_sessions
                : started ? R.string.action_new_session : R.string.action_save_session);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            String name = editText.getText().toString();
            if (renamed != null ? presenter.renameSession(renamed, name)
                    : started ? presenter.newSession((BrowserActivity) activity, name) : presenter.saveSession(name)) {
                RecyclerView list = clickedView.getRootView().findViewById(R.id.recycler_view_sessions);
                list.getAdapter().notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
    }
}
