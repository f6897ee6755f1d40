package dialogs;

import functions.NoArgFunction;

/** A dialog button: its title and what a click on it does. */
public final class DialogButton {
  public final int title;
  public final NoArgFunction onClick;

  public DialogButton(int title, NoArgFunction onClick) {
    this.title = title;
    this.onClick = onClick;
  }
}
