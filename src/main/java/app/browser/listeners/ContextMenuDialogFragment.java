/*
 * Shows a link context menu as a bottom sheet whose header displays the URL passed in the
 * arguments under "url". The hosting activity is captured on attach, or taken from getActivity
 * when the view is created if attach did not supply it. After the first layout pass, a one-shot
 * listener looks up the dialog's bottom-sheet frame and adjusts its behaviour. The share,
 * download-link and copy-link rows all send their clicks to a single ContextMenuClickListener
 * built with this fragment.
 */
package app.browser.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.browser2.ContextMenuClickListener;
import app.databinding.ShareMenuBaseBinding;

public class ContextMenuDialogFragment extends BottomSheetDialogFragment {

    private static final int DEFAULT_OFFSET = 0;

    public ShareMenuBaseBinding binding;

    public AppCompatActivity activity;

    public final View.OnClickListener clickListener = new ContextMenuClickListener(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ShareMenuBaseBinding) DataBindingUtil.inflate(inflater, R.layout.browser_context_menu_dialog, container, true);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fallback applies when onAttach received a context that is not an AppCompatActivity;
        // the cast then requires the host activity itself to be one.
        if (this.activity == null) this.activity = (AppCompatActivity) this.getActivity();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the adjustment run once, on the first layout,
                // when the dialog's bottom-sheet view already exists.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout layout = (FrameLayout) ((BottomSheetDialog) ContextMenuDialogFragment.this.getDialog())
                        .findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                behavior.E(3);
                behavior.D(DEFAULT_OFFSET);
            }
        });

        // The fragment must be created with an argument bundle, because getArguments is
        // dereferenced directly. A missing "url" key only leaves the title unchanged.
        String url = this.getArguments().getString("url");
        if (url != null) this.binding.titleView.setText(url);
        // All three rows share the one listener instance created with this fragment.
        this.binding.shareView.setOnClickListener(this.clickListener);
        this.binding.downloadLinkView.setOnClickListener(this.clickListener);
        this.binding.copyLinkView.setOnClickListener(this.clickListener);
    }

}
