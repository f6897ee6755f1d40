package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog button: its title and what a click on it does. */
public final class DialogButton {
  public final int title;
  public final Function0<Unit> onClick;

  public DialogButton(int title, Function0<Unit> onClick) {
    this.title = title;
    this.onClick = onClick;
  }
}
