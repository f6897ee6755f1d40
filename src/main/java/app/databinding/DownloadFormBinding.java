/*
 * Declares the abstract binding for a download form layout. A subclass passes the inflated views
 * to the constructor, which stores them in final public fields for callers to read. The subclass
 * also implements setViewModel to attach a DownloadViewModel, which is held in the viewModel
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.customview.FixHintTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.DownloadViewModel;

/**
 * Callers reach the form's widgets through these public fields. Each is assigned exactly once in
 * the constructor and can never be replaced.
 */
public abstract class DownloadFormBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final FixHintTextInputEditText urlEditText;

    public final ImageButton urlClipboardButton;

    public final LinearLayout afterFetchLayout;

    public final TextView fileSizeText;

    public final TextInputEditText nameEditText;

    public final TextView partialSupportWarningText;

    public final ImageButton folderChooserButton;

    public final TextView storageStatusText;

    public final ContentLoadingProgressBar fetchProgressBar;

    public final TextInputLayout layoutName;

    public final TextInputLayout layoutLink;

    public final TextInputLayout layoutSavePath;

    /**
     * The first three arguments go straight to ViewDataBinding, where the local field count sizes
     * the table of observables a subclass can register. The remaining arguments are the layout's
     * views. Fields declared below this constructor are still assigned here, because Java requires
     * every final field to be set in each constructor wherever it is declared.
     */
    public DownloadFormBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton cancelButton, MaterialButton confirmButton, FixHintTextInputEditText urlEditText, ImageButton urlClipboardButton, TextView fileNameText, LinearLayout afterFetchLayout, TextView fileSizeText, TextInputEditText nameEditText, TextView partialSupportWarningText, ImageButton folderChooserButton, TextView storageStatusText, ContentLoadingProgressBar fetchProgressBar, TextInputLayout layoutName, TextInputLayout layoutFileName, TextInputLayout layoutLink, TextInputLayout layoutSavePath, TextInputLayout layoutZip, TextInputEditText descriptionEditText, TextView layoutDescriptionText, ContentLoadingProgressBar piecesProgressBar, TextInputEditText savePathEditText, TextView piecesNumberText, CheckBox refererCheckBox, TextInputEditText refererEditText, TextView checksumTitleText, ContentLoadingProgressBar downloadProgressBar, CheckBox advancedCheckBox, ImageButton addUserAgentButton, TextView userAgentTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.urlEditText = urlEditText;
        this.urlClipboardButton = urlClipboardButton;
        this.afterFetchLayout = afterFetchLayout;
        this.fileSizeText = fileSizeText;
        this.nameEditText = nameEditText;
        this.partialSupportWarningText = partialSupportWarningText;
        this.folderChooserButton = folderChooserButton;
        this.storageStatusText = storageStatusText;
        this.fetchProgressBar = fetchProgressBar;
        this.layoutName = layoutName;
        this.layoutLink = layoutLink;
        this.layoutSavePath = layoutSavePath;
        this.descriptionEditText = descriptionEditText;
        this.layoutDescriptionText = layoutDescriptionText;
        this.piecesProgressBar = piecesProgressBar;
        this.savePathEditText = savePathEditText;
        this.piecesNumberText = piecesNumberText;
        this.refererCheckBox = refererCheckBox;
        this.refererEditText = refererEditText;
        this.checksumTitleText = checksumTitleText;
        this.downloadProgressBar = downloadProgressBar;
        this.advancedCheckBox = advancedCheckBox;
        this.addUserAgentButton = addUserAgentButton;
        this.userAgentTitleText = userAgentTitleText;
    }

    public final TextInputEditText descriptionEditText;

    public final TextView layoutDescriptionText;

    public final ContentLoadingProgressBar piecesProgressBar;

    public final TextInputEditText savePathEditText;

    public final TextView piecesNumberText;

    public final CheckBox refererCheckBox;

    public final TextInputEditText refererEditText;

    public final TextView checksumTitleText;

    public final ContentLoadingProgressBar downloadProgressBar;

    public final CheckBox advancedCheckBox;

    public final ImageButton addUserAgentButton;

    public final TextView userAgentTitleText;

    /**
     * Not final, so it can change after construction; it stays null until something assigns it.
     */
    public DownloadViewModel viewModel;

    /**
     * A subclass implements this to attach the given model to the form's views.
     */
    public abstract void setViewModel(DownloadViewModel viewModel);

}
