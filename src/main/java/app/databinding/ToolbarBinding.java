package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.view.ProgressBar;

/**
 * Base for the toolbar layout binding (tab bar, toolbar, progress bar). A subclass passes in the four views, and each is fixed for
 * the binding's lifetime.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, FrameLayout contentFrame, LinearLayout topLayout, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.topLayout = topLayout;
        this.rootLayout = rootLayout;
    }

    public final ProgressBar progressBar;

    public final LinearLayout topLayout;

    public final LinearLayout rootLayout;

}
