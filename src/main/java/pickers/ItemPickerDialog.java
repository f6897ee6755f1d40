package pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.function.Consumer;

import browser.listeners.DialogClickListener;

/** A dialog listing items to pick one from; the pick is emitted with the dialog's tag. */
public class ItemPickerDialog extends DialogFragment {
  public ArrayAdapter<CharSequence> adapter;
  public final SelectionModel selectionModel = new SelectionModel();

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setAdapter(adapter, new DialogClickListener(this))
        .create();
  }

  public static final class SelectionModel {
    public final Selections selection = new Selections();
  }

  /** Hands each emitted selection to its observer. */
  public static final class Selections {
    private Consumer<Selection> observer;

    public void observe(Consumer<Selection> observer) {
      this.observer = observer;
    }

    public void emit(Selection selection) {
      if (observer != null) {
        observer.accept(selection);
      }
    }
  }

  /** An item picked in the dialog of the given tag. */
  public final class Selection {
    public final String tag;
    public final String item;

    public Selection(String tag, String item) {
      this.tag = tag;
      this.item = item;
    }
  }
}
