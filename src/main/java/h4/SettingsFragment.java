/*
 * A preference page that builds its SettingsViewModel when it is created and can open a text-input
 * dialog for a new user agent. The dialog is made with this fragment as its target fragment and
 * shown under TAG_ADD_USER_AGENT_DIALOG. Each event the dialog reports through DialogBase.Listener
 * goes to dialogConsumer, an ActionConsumer built around this fragment.
 */
package h4;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.fentevik.sbrowserlite.R;

import app.menu.ActionConsumer;
import io.reactivex.disposables.CompositeDisposable;
import preference.PreferenceCompatFragment;
import ui.DialogBase;

/**
 * A settings page with the dialog that adds a user agent. Its dialogs report to it, and
 * ActionConsumer kind 6 takes their events.
 */
public abstract class SettingsFragment extends PreferenceCompatFragment implements DialogBase.Listener {
    public static final String TAG_ADD_USER_AGENT_DIALOG = "add_user_agent_dialog";

    public DialogBase addUserAgentDialog;
    public DialogBase permDeniedDialog;
    public ActivityResultLauncher<String> storagePermissionLauncher;
    public SettingsViewModel viewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ActionConsumer dialogConsumer = new ActionConsumer(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the superclass runs from onCreate already finds
        // viewModel.
        viewModel = new SettingsViewModel(requireContext());
        super.onCreate(savedInstanceState);
    }

    /** Asks for a user agent to add. */
    public void showAddUserAgentDialog() {
        // A title, no message, the text-input layout, and OK and Cancel buttons; the dialog is
        // kept in addUserAgentDialog.
        addUserAgentDialog = DialogBase.newInstance(getString(R.string.add_user_agent_title), null,
                R.layout.dialog_text_input, getString(R.string.ok), getString(R.string.cancel));
        addUserAgentDialog.setTargetFragment(this, 0);
        addUserAgentDialog.j(getFragmentManager(), TAG_ADD_USER_AGENT_DIALOG);
    }

    @Override
    public void onDialogEvent(DialogBase.Event event) {
        dialogConsumer.accept(event);
    }
}
