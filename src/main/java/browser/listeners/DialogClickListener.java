package browser.listeners;

import android.content.DialogInterface;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import dialogs.DialogButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pickers.ItemPickerDialog;
import support.SplitDexHelper;
import web.BrowserWebViewClient;

/**
 * One click handler shared by several dialogs. The constructor used fixes kind, which decides how
 * target is cast: 0 function, 1 button, 2 picker, 3 message, 4 auth handler.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch(kind) {
      case 0: {
        Function0<Unit> dialog$receiver = (Function0<Unit>) target;
        ViewGroup.LayoutParams layoutParams = BrowserActivity.LAYOUT_PARAMS;
        SplitDexHelper.checkParameterNotNull(dialog$receiver, "$onPositiveClick");
        dialog$receiver.invoke();
        return;
      }
      case 1: {
        DialogButton button = (DialogButton) target;
        SplitDexHelper.checkParameterNotNull(button, "$negativeButton");
        button.onClick.invoke();
        return;
      }
      case 2: {
        // which is the clicked row. A null item emits nothing; otherwise a Selection with the
        // picker's tag and the item text is emitted.
        ItemPickerDialog picker = (ItemPickerDialog) target;
        CharSequence charSequence = picker.adapter.getItem(which);
        if (charSequence != null) {
          ItemPickerDialog.SelectionModel selectionModel = picker.selectionModel;
          ItemPickerDialog.Selection selection = picker.new Selection(picker.getTag(), charSequence.toString());
          selectionModel.selection.emit(selection);
        }
        return;
      }
      case 3: {
        Message dontResend = (Message) target;
        int i = BrowserWebViewClient.mode;
        SplitDexHelper.checkParameterNotNull(dontResend, "$dontResend");
        // Delivers the stored message to its own handler.
        dontResend.sendToTarget();
        return;
      }
      // Only kind 4 reaches here; it cancels the pending HTTP auth request.
      default: {
        HttpAuthHandler handler = (HttpAuthHandler) target;
        int j = BrowserWebViewClient.mode;
        SplitDexHelper.checkParameterNotNull(handler, "$handler");
        handler.cancel();
        return;
      }
    }
  }

  public DialogClickListener(Message message) {
    this.kind = 3;
    this.target = message;
  }

  public DialogClickListener(HttpAuthHandler httpAuthHandler) {
    this.kind = 4;
    this.target = httpAuthHandler;
  }

  public DialogClickListener(Function0<Unit> function) {
    this.kind = 0;
    this.target = function;
  }

  public DialogClickListener(ItemPickerDialog picker) {
    this.kind = 2;
    this.target = picker;
  }

  public DialogClickListener(DialogButton button) {
    this.kind = 1;
    this.target = button;
  }
}
