/*
 * Abstract data binding for a download item row. It keeps the row's buttons, text inputs, check
 * boxes, progress views and spinner in final fields, next to a nullable DownloadItemViewModel. A
 * concrete subclass inflates the layout, passes every looked-up view positionally to the
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.customview.ExpansionHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import downloaditem.DownloadItemViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

abstract public class DownloadItemBaseBinding extends ViewDataBinding {

    // variables
    @Nullable
    public DownloadItemViewModel viewModel;
    // views
    @NonNull
    public final ImageButton downloadButton;
    /**
     * ExpandableLayout from the net.cachapa library, a container that can expand and collapse its
     * content.
     */
    @NonNull
    public final ExpandableLayout detailsLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextInputEditText urlInput;
    @NonNull
    public final ImageButton copyButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ExpansionHeader expansionHeader;
    /**
     * ContentLoadingProgressBar delays appearing and stays visible for a minimum time when show()
     * and hide() are used, which avoids a flash on short loads.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ImageButton cancelButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout sizeLayout;
    @NonNull
    public final TextInputLayout pathLayout;
    @NonNull
    public final TextInputEditText fileNameInput;
    @NonNull
    public final TextInputEditText folderInput;
    @NonNull
    public final RelativeLayout progressContainer;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextInputEditText speedInput;
    @NonNull
    public final TextInputEditText limitInput;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final CheckBox wifiOnlyCheck;
    @NonNull
    public final CheckBox resumableCheck;
    @NonNull
    public final TextInputEditText retriesInput;
    @NonNull
    public final TextView retriesLabel;
    @NonNull
    public final CheckBox notifyCheck;
    @NonNull
    public final ImageButton openButton;
    @NonNull
    public final Spinner categorySpinner;

    /**
     * Arguments are positional, and the caller's order must match this signature exactly. With
     * this many views of the same type, swapping two ImageButton or TextInputEditText arguments
     * still compiles but stores the wrong views in the fields.
     */
    public DownloadItemBaseBinding(Object bindingComponent, View view
            , int localFieldCount
            , ImageButton downloadButton, ExpandableLayout detailsLayout
            , LinearLayout actionsLayout, TextInputEditText urlInput
            , ImageButton copyButton, TextView copyLabel
            , TextInputEditText nameInput, ImageView thumbnail
            , ExpansionHeader expansionHeader, ContentLoadingProgressBar progressBar
            , ImageButton cancelButton, TextView statusText
            , TextInputLayout nameLayout, TextInputLayout speedLayout
            , TextInputLayout sizeLayout, TextInputLayout pathLayout
            , TextInputLayout connectionsLayout, TextInputLayout limitLayout
            , TextInputEditText fileNameInput, TextInputEditText folderInput
            , RelativeLayout progressContainer, ImageView speedIcon
            , TextView speedLabel, AppCompatSeekBar seekBar
            , TextInputEditText speedInput, TextView bpsLabel
            , TextInputEditText limitInput, ImageButton pauseButton
            , TextView rateLabel, CheckBox wifiOnlyCheck
            , CheckBox resumableCheck, TextInputEditText retriesInput
            , TextView retriesLabel, CheckBox notifyCheck
            , ImageButton openButton, Spinner categorySpinner
            , TextView categoryLabel) {
        // Passes the root view and the number of observed fields to ViewDataBinding, which sizes
        // its table of field listeners from that count.
        super(bindingComponent, view, localFieldCount);
        // @NonNull on these fields is a lint annotation only: a null argument is stored as null
        // with no runtime check.
        this.downloadButton = downloadButton;
        this.detailsLayout = detailsLayout;
        this.actionsLayout = actionsLayout;
        this.urlInput = urlInput;
        this.copyButton = copyButton;
        this.nameInput = nameInput;
        this.thumbnail = thumbnail;
        this.expansionHeader = expansionHeader;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.nameLayout = nameLayout;
        this.sizeLayout = sizeLayout;
        this.pathLayout = pathLayout;
        this.fileNameInput = fileNameInput;
        this.folderInput = folderInput;
        this.progressContainer = progressContainer;
        this.seekBar = seekBar;
        this.speedInput = speedInput;
        this.limitInput = limitInput;
        this.pauseButton = pauseButton;
        this.wifiOnlyCheck = wifiOnlyCheck;
        this.resumableCheck = resumableCheck;
        this.retriesInput = retriesInput;
        this.retriesLabel = retriesLabel;
        this.notifyCheck = notifyCheck;
        this.openButton = openButton;
        this.categorySpinner = categorySpinner;
    }

    /**
     * Declared abstract, so each concrete binding decides how a new model is stored and when the
     * views get refreshed.
     */
    public abstract void setViewModel(DownloadItemViewModel viewModel);
}
