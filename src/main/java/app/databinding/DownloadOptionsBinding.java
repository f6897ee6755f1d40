/*
 * Binds a download item's options screen to a DownloadItemViewModel in both directions. Changes to
 * the model's state object, its showExpandOptions flag and its speedMax counter arrive in
 * onFieldChange, which turns each into a bit in mDirtyFlags; setViewModel and invalidateAll also
 * set bits and request a rebind. executeBindings takes and clears those bits under the lock, reads
 * only the values whose masks match, and pushes them into the views. In the other direction, the
 * InverseBindingListener fields, attached on a full rebind, copy what the user types or checks
 * back into the state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.customview.ExpansionHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import downloaditem.DownloadItemState;
import downloaditem.DownloadItemViewModel;
import util.DeviceUtils;

/**
 * The views passed to the super call become the inherited fields used below, such as urlInput,
 * seekBar and notifyCheck.
 */
public class DownloadOptionsBinding extends DownloadItemBaseBinding {

    /**
     * Maps layout view ids to slots 16 to 37 of the array filled by mapBindings. Slot 0 holds the
     * root NestedScrollView, and the other low slots hold the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    /**
     * Reads urlInput's text and stores it as the state's referer, then fires property id 1, which
     * onFieldChange turns into bit 0x4000 so the next rebind writes referer back into urlInput.
     * Does nothing while the view model or its state is null, so edits made before setViewModel
     * are not kept.
     */
    public InverseBindingListener urlCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(DownloadOptionsBinding.this.urlInput);
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.referer = text;
                    state.notifyPropertyChanged(1);
                }
            }
        }
    };

    /**
     * Copies nameInput's text into state.fileName and fires id 2, which becomes dirty bit 0x1000
     * and matches mask 0x11009 in executeBindings. Skipped when the view model or state is null.
     */
    public InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(DownloadOptionsBinding.this.nameInput);
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.fileName = text;
                    state.notifyPropertyChanged(2);
                }
            }
        }
    };

    /**
     * Stores fileNameInput's text as the title through setTitle rather than a direct field write,
     * so any change notification comes from that setter. Uses the same null guard as the other
     * listeners.
     */
    public InverseBindingListener descriptionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(DownloadOptionsBinding.this.fileNameInput);
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.setTitle(text);
                }
            }
        }
    };

    /**
     * Writes folderInput's text into the state via setFolder, guarded against a null view model or
     * state.
     */
    public InverseBindingListener savePathCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(DownloadOptionsBinding.this.folderInput);
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.setFolder(text);
                }
            }
        }
    };

    /**
     * Reads limitInput and passes its text to setSpeedLimit. executeBindings fills limitInput from
     * state.speedLimit, so this listener is the reverse path for that field.
     */
    public InverseBindingListener refererCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(DownloadOptionsBinding.this.limitInput);
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.setSpeedLimit(text);
                }
            }
        }
    };

    /**
     * Copies wifiOnlyCheck's checked value into state.wifiOnly and fires id 14, which sets dirty
     * bit 0x400 so the box is re-checked from the same value.
     */
    public InverseBindingListener refererCheckCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = DownloadOptionsBinding.this.wifiOnlyCheck.isChecked();
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.wifiOnly = checked;
                    state.notifyPropertyChanged(14);
                }
            }
        }
    };

    /**
     * Copies resumableCheck into state.resumable and fires id 15, which sets dirty bit 0x200.
     */
    public InverseBindingListener checksumCheckCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = DownloadOptionsBinding.this.resumableCheck.isChecked();
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.resumable = checked;
                    state.notifyPropertyChanged(15);
                }
            }
        }
    };

    /**
     * Copies notifyCheck into state.notifyEnabled and fires id 21, which sets dirty bit 0x800.
     */
    public InverseBindingListener advancedCheckCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = DownloadOptionsBinding.this.notifyCheck.isChecked();
            DownloadItemViewModel downloadItemViewModel = DownloadOptionsBinding.this.viewModel;
            if (downloadItemViewModel != null) {
                DownloadItemState state = downloadItemViewModel.state;
                if (state != null) {
                    state.notifyEnabled = checked;
                    state.notifyPropertyChanged(21);
                }
            }
        }
    };

    /**
     * Bit set of pending work. 0x1 means the state object changed, 0x2 showExpandOptions, 0x4
     * speedMax and 0x8 the view model was replaced. 0x10 through 0x8000 hold one bit per watched
     * state property, and 0x10000 requests a full rebind. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x10000, which every mask in executeBindings
     * contains.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor; for example,
        // add_user_agent goes to slot 33, which is cast to ImageButton and passed as the first
        // view argument.
        sViewIdToIndex.put(R.id.dowimgz, 16);
        sViewIdToIndex.put(R.id.playidz, 17);
        sViewIdToIndex.put(R.id.layout_name, 18);
        sViewIdToIndex.put(R.id.layout_link, 19);
        sViewIdToIndex.put(R.id.fetch_progress, 20);
        sViewIdToIndex.put(R.id.url_clipboard_button, 21);
        sViewIdToIndex.put(R.id.layout_save_path, 22);
        sViewIdToIndex.put(R.id.folder_chooser_button, 23);
        sViewIdToIndex.put(R.id.after_fetch_layout, 24);
        sViewIdToIndex.put(R.id.partial_support_warning, 25);
        sViewIdToIndex.put(R.id.partial_support_warning_img, 26);
        sViewIdToIndex.put(R.id.expansion_header, 27);
        sViewIdToIndex.put(R.id.advanced_layout, 28);
        sViewIdToIndex.put(R.id.layout_description, 29);
        sViewIdToIndex.put(R.id.pieces_number, 30);
        sViewIdToIndex.put(R.id.user_agent_title, 31);
        sViewIdToIndex.put(R.id.user_agent, 32);
        sViewIdToIndex.put(R.id.add_user_agent, 33);
        sViewIdToIndex.put(R.id.checksum_title, 34);
        sViewIdToIndex.put(R.id.layout_checksum, 35);
        sViewIdToIndex.put(R.id.referer_title, 36);
        sViewIdToIndex.put(R.id.layout_referer, 37);
    }

    /**
     * mapBindings walks root and fills a 38-element array for indices 0 to 37, using
     * sViewIdToIndex for id lookups; the private constructor then unpacks it.
     */
    public DownloadOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewIdToIndex));
    }

    private DownloadOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one for each observable registered in
        // executeBindings: the state in slot 0, showExpandOptions in slot 1 and speedMax in slot
        // 2.
        super(bindingComponent, root, 3, (ImageButton) bindings[33], (ExpandableLayout) bindings[28], (LinearLayout) bindings[24], (TextInputEditText) bindings[12], (ImageButton) bindings[13], (TextView) bindings[34], (TextInputEditText) bindings[9], (ImageView) bindings[16], (ExpansionHeader) bindings[27], (ContentLoadingProgressBar) bindings[20], (ImageButton) bindings[23], (TextView) bindings[5], (TextInputLayout) bindings[35], (TextInputLayout) bindings[29], (TextInputLayout) bindings[19], (TextInputLayout) bindings[18], (TextInputLayout) bindings[37], (TextInputLayout) bindings[22], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (RelativeLayout) bindings[25], (ImageView) bindings[26], (TextView) bindings[30], (AppCompatSeekBar) bindings[10], (TextInputEditText) bindings[11], (TextView) bindings[17], (TextInputEditText) bindings[14], (ImageButton) bindings[15], (TextView) bindings[36], (CheckBox) bindings[7], (CheckBox) bindings[6], (TextInputEditText) bindings[4], (TextView) bindings[1], (CheckBox) bindings[8], (ImageButton) bindings[21], (Spinner) bindings[32], (TextView) bindings[31]);
        // Clears the binding tags on the views that were found by tag, including the root scroll
        // view from slot 0.
        this.urlInput.setTag(null);
        this.copyButton.setTag(null);
        this.nameInput.setTag(null);
        this.statusText.setTag(null);
        this.fileNameInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.folderInput.setTag(null);
        this.seekBar.setTag(null);
        this.speedInput.setTag(null);
        this.limitInput.setTag(null);
        this.pauseButton.setTag(null);
        this.wifiOnlyCheck.setTag(null);
        this.resumableCheck.setTag(null);
        this.retriesInput.setTag(null);
        this.retriesLabel.setTag(null);
        this.notifyCheck.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x10000 and requests a rebind, so the first executeBindings attaches every listener
        // and fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean valueChanged;
        switch (localFieldId) {
            case 0:
                DownloadItemState downloadItemState = (DownloadItemState) object;
                // fieldId 0 marks the whole state as changed. Bit 0x1 is part of every state mask,
                // so all state-backed views refresh.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else if (fieldId == 19) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10;
                    }
                } else if (fieldId == 9) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20;
                    }
                } else if (fieldId == 22) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40;
                    }
                } else if (fieldId == 4) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80;
                    }
                } else if (fieldId == 18) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100;
                    }
                } else if (fieldId == 15) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200;
                    }
                } else if (fieldId == 14) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400;
                    }
                } else if (fieldId == 21) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800;
                    }
                } else if (fieldId == 2) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000;
                    }
                } else if (fieldId == 12) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000;
                    }
                } else if (fieldId == 1) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000;
                    }
                } else if (fieldId == 13) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000;
                    }
                } else {
                    // Any other property id from the state sets no bit and is reported as not
                    // handled.
                    return false;
                }
                return true;
            // showExpandOptions only reports fieldId 0, which sets bit 0x2; that bit drives the
            // visibility of copyButton and pauseButton.
            case 1:
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // speedMax likewise accepts only fieldId 0 and sets bit 0x4, which updates the seek
            // bar maximum.
            case 2:
                ObservableInt observableInt = (ObservableInt) object;
                if (fieldId == 0) {
                    valueChanged = true;
                } else {
                    valueChanged = false;
                }
                if (!valueChanged) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DownloadItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DownloadItemViewModel downloadItemViewModel = this.viewModel;
        String viewModelFileNameVMJavaLangString = null;
        String viewModelFolderFolderVMJavaLangString = null;
        String viewModelRefererRefererEVMJavaLangString = null;
        String viewModelRetriesRetriesEVMJavaLangString = null;
        boolean viewModelResumableResumableEVMBooleanR = false;
        long viewModelSize = 0;
        String viewModelTitleTitleEVMJavaLangString = null;
        long viewModelFreeSpace = 0;
        String viewModelSpeedLimitSpeedLimitEVMJavaLangString = null;
        String viewModelSpeedVMJavaLangIntegerR = null;
        boolean viewModelWifiWifiEVMBooleanR = false;
        int viewModelSpeedInternalInternalVMJavaLangIntegerR = 0;
        int viewModelShowExpandOptionsVMJavaLangBooleanR = 0;
        int seekBarMax = 0;
        boolean viewModelNotifyEnabled = false;
        // 0x1ffff covers all seventeen defined bits. The inner test, 0x1fff9, leaves out 0x2 and
        // 0x4, which only concern the two other observables.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x1fff9L) != 0) {
                DownloadItemState state = null;
                if (downloadItemViewModel != null) {
                    state = downloadItemViewModel.state;
                }
                // Re-registers slot 0 on the current state object, so a replaced state stops
                // delivering onFieldChange calls and the new one starts.
                updateRegistration(0, state);
                // Each read tests the full-rebind bit, the view model bit 0x8, the state bit 0x1
                // and its own property bit; here 0x10049 adds 0x40 for title.
                if ((dirtyFlags & 0x10049L) != 0 && state != null) {
                    viewModelTitleTitleEVMJavaLangString = state.title;
                }
                if ((dirtyFlags & 0x14009L) != 0 && state != null) {
                    viewModelRefererRefererEVMJavaLangString = state.referer;
                }
                if ((dirtyFlags & 0x10089L) != 0 && state != null) {
                    viewModelRetriesRetriesEVMJavaLangString = state.retries;
                }
                if ((dirtyFlags & 0x10209L) != 0 && state != null) {
                    viewModelResumableResumableEVMBooleanR = state.resumable;
                }
                if ((dirtyFlags & 0x10809L) != 0 && state != null) {
                    viewModelNotifyEnabled = state.notifyEnabled;
                }
                if ((dirtyFlags & 0x10029L) != 0 && state != null) {
                    viewModelFolderFolderVMJavaLangString = state.folder;
                }
                if ((dirtyFlags & 0x10019L) != 0 && state != null) {
                    viewModelSize = state.size;
                }
                if ((dirtyFlags & 0x10109L) != 0 && state != null) {
                    viewModelFreeSpace = state.freeSpace;
                }
                if ((dirtyFlags & 0x11009L) != 0 && state != null) {
                    viewModelFileNameVMJavaLangString = state.fileName;
                }
                if ((dirtyFlags & 0x10409L) != 0 && state != null) {
                    viewModelWifiWifiEVMBooleanR = state.wifiOnly;
                }
                if ((dirtyFlags & 0x18009L) != 0 && state != null) {
                    viewModelSpeedLimitSpeedLimitEVMJavaLangString = state.speedLimit;
                }
                // Speed feeds two views: its decimal text and a seek bar position one lower. For
                // example, speed 4 gives the text "4" and progress 3, while no state gives "0" and
                // -1.
                if ((dirtyFlags & 0x12009L) != 0) {
                    int viewModelSpeedSpeedEIntegerR = 0;
                    if (state != null) {
                        viewModelSpeedSpeedEIntegerR = state.speed;
                    }
                    viewModelSpeedVMJavaLangIntegerR = String.valueOf(viewModelSpeedSpeedEIntegerR);
                    viewModelSpeedInternalInternalVMJavaLangIntegerR = viewModelSpeedSpeedEIntegerR - 1;
                }
            }
            // Visibility comes from showExpandOptions: 0 (View.VISIBLE) when true, and 8
            // (View.GONE) when false or when there is no view model.
            if ((dirtyFlags & 0x1000aL) != 0) {
                ObservableBoolean observableBoolean;
                if (downloadItemViewModel != null) {
                    observableBoolean = downloadItemViewModel.showExpandOptions;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                boolean viewModelShowExpandOptionsVMJavaLangBoolean = observableBoolean != null ? observableBoolean.get() : false;
                if ((dirtyFlags & 0x1000aL) != 0) {
                    dirtyFlags |= viewModelShowExpandOptionsVMJavaLangBoolean ? 262144L : 131072L;
                }
                if (viewModelShowExpandOptionsVMJavaLangBoolean) {
                    viewModelShowExpandOptionsVMJavaLangBooleanR = 0;
                } else {
                    viewModelShowExpandOptionsVMJavaLangBooleanR = 8;
                }
            }
            // The seek bar maximum is speedMax minus one, matching the shifted progress. For
            // example, speedMax 8 gives the range 0 to 7 for speeds 1 to 8, and a missing view
            // model gives -1.
            if ((dirtyFlags & 0x1000cL) != 0) {
                ObservableInt observableInt;
                if (downloadItemViewModel != null) {
                    observableInt = downloadItemViewModel.speedMax;
                } else {
                    observableInt = null;
                }
                updateRegistration(2, observableInt);
                seekBarMax = (observableInt != null ? observableInt.get() : 0) - 1;
            }
        }
        // urlInput shows state.referer. It is refreshed on referer changes (0x4000) as well as on
        // full, view model or state rebinds.
        if ((dirtyFlags & 0x14009L) != 0) {
            TextViewBindingAdapter.setText(this.urlInput, viewModelRefererRefererEVMJavaLangString);
        }
        // The text watchers, check listeners and limitInput hint are set only when 0x10000 is
        // present, as after invalidateAll, because they do not depend on model values.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, this.urlCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.fileNameInput, null, null, null, this.descriptionCallback);
            TextViewBindingAdapter.setTextWatcher(this.folderInput, null, null, null, this.savePathCallback);
            // The hint is the referer_description string formatted with the referer string as its
            // single argument.
            this.limitInput.setHint(this.limitInput.getResources().getString(R.string.referer_description, new Object[]{this.limitInput.getResources().getString(R.string.referer)}));
            TextViewBindingAdapter.setTextWatcher(this.limitInput, null, null, null, this.refererCallback);
            CompoundButtonBindingAdapter.setListeners(this.wifiOnlyCheck, null, this.refererCheckCallback);
            CompoundButtonBindingAdapter.setListeners(this.resumableCheck, null, this.checksumCheckCallback);
            CompoundButtonBindingAdapter.setListeners(this.notifyCheck, null, this.advancedCheckCallback);
        }
        // copyButton and pauseButton share the visibility worked out from showExpandOptions.
        if ((dirtyFlags & 0x1000aL) != 0) {
            this.copyButton.setVisibility(viewModelShowExpandOptionsVMJavaLangBooleanR);
            this.pauseButton.setVisibility(viewModelShowExpandOptionsVMJavaLangBooleanR);
        }
        if ((dirtyFlags & 0x11009L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelFileNameVMJavaLangString);
        }
        // statusText shows state.freeSpace, formatted by DeviceUtils.setFileSizeText with the
        // storage_free_space string.
        if ((dirtyFlags & 0x10109L) != 0) {
            DeviceUtils.setFileSizeText(this.statusText, viewModelFreeSpace, this.statusText.getResources().getString(R.string.storage_free_space));
        }
        if ((dirtyFlags & 0x10049L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameInput, viewModelTitleTitleEVMJavaLangString);
        }
        if ((dirtyFlags & 0x10029L) != 0) {
            TextViewBindingAdapter.setText(this.folderInput, viewModelFolderFolderVMJavaLangString);
        }
        if ((dirtyFlags & 0x12009L) != 0) {
            // Sets the progress only when it differs from the current one, which skips a redundant
            // update.
            if (viewModelSpeedInternalInternalVMJavaLangIntegerR != this.seekBar.getProgress()) {
                this.seekBar.setProgress(viewModelSpeedInternalInternalVMJavaLangIntegerR);
            }
            TextViewBindingAdapter.setText(this.speedInput, viewModelSpeedVMJavaLangIntegerR);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {
            this.seekBar.setMax(seekBarMax);
        }
        if ((dirtyFlags & 0x18009L) != 0) {
            TextViewBindingAdapter.setText(this.limitInput, viewModelSpeedLimitSpeedLimitEVMJavaLangString);
        }
        if ((dirtyFlags & 0x10409L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.wifiOnlyCheck, viewModelWifiWifiEVMBooleanR);
        }
        if ((dirtyFlags & 0x10209L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.resumableCheck, viewModelResumableResumableEVMBooleanR);
        }
        if ((dirtyFlags & 0x10089L) != 0) {
            TextViewBindingAdapter.setText(this.retriesInput, viewModelRetriesRetriesEVMJavaLangString);
        }
        // retriesLabel shows state.size, formatted with the download_size string; the retries
        // value goes to retriesInput above.
        if ((dirtyFlags & 0x10019L) != 0) {
            DeviceUtils.setFileSizeText(this.retriesLabel, viewModelSize, this.retriesLabel.getResources().getString(R.string.download_size));
        }
        // notifyCheck is set from notifyEnabled, and advancedCheckCallback, attached to the same
        // box, writes user changes back.
        if ((dirtyFlags & 0x10809L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notifyCheck, viewModelNotifyEnabled);
        }
    }
}
