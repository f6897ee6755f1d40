package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.l_2;

/**
 * A dialog made from its arguments (title, message, layout, button texts) that reports what
 * happens to it to its activity, or to the fragment it targets, as Events tagged with its fragment tag.
 */
public class DialogBase extends l_2 {
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_POSITIVE = "positive";
    public static final String KEY_NEGATIVE = "negative";
    /** Event types, kept as enum ordinal + 1. */
    public static final int NEGATIVE_BUTTON_CLICKED = 1;
    public static final int POSITIVE_BUTTON_CLICKED = 2;
    public static final int DIALOG_CANCELLED = 3;
    public static final int DIALOG_SHOWN = 4;

    public static DialogBase newInstance(String title, String message, int layoutId, String positive, String negative) {
        DialogBase dialog = new DialogBase();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putInt(KEY_LAYOUT, layoutId);
        args.putString(KEY_POSITIVE, positive);
        args.putString(KEY_NEGATIVE, negative);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setOnCancelListener(d -> emit(DIALOG_CANCELLED));
        if (args.getInt(KEY_LAYOUT) != 0) {
            builder.setView(args.getInt(KEY_LAYOUT));
        }
        if (args.getString(KEY_POSITIVE) != null) {
            builder.setPositiveButton(args.getString(KEY_POSITIVE), (d, which) -> emit(POSITIVE_BUTTON_CLICKED));
        }
        if (args.getString(KEY_NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(KEY_NEGATIVE), (d, which) -> emit(NEGATIVE_BUTTON_CLICKED));
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> emit(DIALOG_SHOWN));
        return dialog;
    }

    private void emit(int type) {
        // A dialog that a fragment opened for itself reports to that fragment.
        Object host = getTargetFragment() != null ? getTargetFragment() : getActivity();
        if (host instanceof Listener) {
            ((Listener) host).onDialogEvent(new Event(getTag(), type));
        }
    }

    /** An activity that hears of its dialogs' events. */
    public interface Listener {
        void onDialogEvent(Event event);
    }

    public static class Event {
        public final String tag;
        public final int type;

        public Event(String tag, int type) {
            this.tag = tag;
            this.type = type;
        }
    }
}
