package app.tasks;

import io.reactivex.functions.Action;

/** Stores a new user agent through the settings' view model. */
public final class AddUserAgentAction implements Action {
    private final h4.SettingsViewModel viewModel;
    private final y3.UserAgent userAgent;

    public AddUserAgentAction(h4.SettingsViewModel viewModel, y3.UserAgent userAgent) {
        this.viewModel = viewModel;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        viewModel.addUserAgent(userAgent);
    }
}
