package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.view.ProgressBar;

/**
 * Base for the progress layout binding. A subclass passes in the four views, and each is fixed for
 * the binding's lifetime.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, FrameLayout contentFrame, LinearLayout topLayout, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    public final ProgressBar progressBar;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

}
