// Stand-in for androidx.appcompat's SearchView: a text box that reports each change of its text.
// l_2 = OnQueryTextListener; k_2 = OnCloseListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchView extends EditText {
    private l_2 listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any text, even blank, reaches onQueryTextSubmit in this stub, unlike AppCompat, which
        // submits only text that is not blank after trimming.
        setOnEditorActionListener((v, actionId, event) -> listener != null
                && listener.onQueryTextSubmit(getText().toString()));
    }

    public void setOnQueryTextListener(l_2 listener) {
        this.listener = listener;
    }

    public interface l_2 {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface k_2 {
    }
}
