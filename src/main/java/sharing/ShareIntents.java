package sharing;

import android.content.Intent;

/** Intents that hand something to another app. */
public final class ShareIntents {
    private ShareIntents() {
    }

    /** A plain-text share of the text, for a chooser. */
    public static Intent forText(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
