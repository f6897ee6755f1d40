package app.ads;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final ConsentPrompt owner;

  public DialogClickListener(ConsentPrompt owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.owner.reportError("Operation denied by user.");
  }
}
