/*
 * Binds a download-detail form to a DownloadViewModel through the androidx data binding runtime.
 * Three observables of the view model are registered under local ids 0, 1 and 2: canEdit,
 * linkInfoState and detailState. Their property changes arrive in onFieldChange, which sets bits
 * in mDirtyFlags. A rebind request later leads to executeBindings, which takes a snapshot of those
 * bits, clears them, and refreshes only the views whose masks they hit. Edits in the text fields
 * and check boxes flow back into linkInfoState through inverse listeners. Two click listeners lead
 * into onClick, which marks a calculation as running and starts a background task whose
 * subscription is kept in the view model's disposables.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.browser.core.DataLoadTask;
import app.browser.listeners.DetailClickHandler;
import app.menu.SizeCalculationTask;
import app.model.CalculationConsumer;
import app.model.CalculationHandler;
import app.model.DownloadDetailState;
import app.model.DownloadViewModel;
import app.model.LinkInfoState;
import util.DeviceUtils;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.ui.customview.FixHintTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Extends DownloadFormBinding, which receives the view references from the private constructor. It
 * is also the click target for the two DetailClickHandler instances created with ids 1 and 2.
 */
public class DownloadDetailBinding extends DownloadFormBinding implements DetailClickHandler.ClickHandler {

    /**
     * Maps layout view ids to slots 25 to 31 of the bindings array, so mapBindings places each of
     * these views at that slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Two-way binding for the link field: on each text change the current text goes to
     * linkInfoState through setLink. Nothing happens while no view model or link-info state is
     * set.
     */
    public InverseBindingListener linkTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(urlEditText);
            DownloadViewModel vm = viewModel;
            if (vm != null) {
                LinkInfoState viewModelLinkInfoState = vm.linkInfoState;

                if (viewModelLinkInfoState != null) {
                    viewModelLinkInfoState.setLink(newValue);
                }
            }
        }
    };
    /**
     * Stores the edited name and fires property id 2. onChangeViewModelLinkInfoState turns that id
     * into dirty bit 0x40, and the next pass rewrites nameEditText under mask 0x4004a. The
     * adapter's setText leaves an unchanged text alone, so this round trip does not loop.
     */
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(nameEditText);
            DownloadViewModel vm = viewModel;
            if (vm != null) {
                LinkInfoState viewModelLinkInfoState = vm.linkInfoState;

                if (viewModelLinkInfoState != null) {
                    viewModelLinkInfoState.name = newValue;
                    viewModelLinkInfoState.notifyPropertyChanged(2);
                }
            }
        }
    };
    /**
     * Writes the edited description through setDescription, with the same null guards as the other
     * inverse listeners.
     */
    public InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(descriptionEditText);
            DownloadViewModel vm = viewModel;
            if (vm != null) {
                LinkInfoState viewModelLinkInfoState = vm.linkInfoState;

                if (viewModelLinkInfoState != null) {
                    viewModelLinkInfoState.setDescription(newValue);
                }
            }
        }
    };
    /**
     * Stores the edited save path and fires id 9, which becomes dirty bit 0x20 and is applied
     * under mask 0x4002a.
     */
    public InverseBindingListener savePathTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(savePathEditText);
            DownloadViewModel vm = viewModel;
            if (vm != null) {
                LinkInfoState viewModelLinkInfoState = vm.linkInfoState;

                if (viewModelLinkInfoState != null) {
                    viewModelLinkInfoState.savePath = newValue;
                    viewModelLinkInfoState.notifyPropertyChanged(9);
                }
            }
        }
    };
    /**
     * Copies the referer check box state into refererChecked and fires id 15, which becomes bit
     * 0x100 and is applied under mask 0x4010a.
     */
    public InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newvalue = refererCheckBox.isChecked();
            DownloadViewModel vm = viewModel;
            if (vm != null) {
                LinkInfoState vmLinkInfoState = vm.linkInfoState;

                if (vmLinkInfoState != null) {
                    vmLinkInfoState.refererChecked = newvalue;
                    vmLinkInfoState.notifyPropertyChanged(15);
                }
            }
        }
    };
    /**
     * Copies the advanced check box state into advancedChecked and fires id 21, which becomes bit
     * 0x80 and is applied under mask 0x4008a.
     */
    public InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newvalue = advancedCheckBox.isChecked();
            DownloadViewModel vm = viewModel;
            if (vm != null) {
                LinkInfoState vmLinkInfoState = vm.linkInfoState;

                if (vmLinkInfoState != null) {
                    vmLinkInfoState.advancedChecked = newvalue;
                    vmLinkInfoState.notifyPropertyChanged(21);
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only inside synchronized (this). The all-ones start
     * value is overwritten by invalidateAll at the end of the constructor. 0x1, 0x2 and 0x4 mean
     * canEdit, linkInfoState or detailState changed as a whole. 0x8 means the view model was
     * replaced, and 0x40000 means full invalidation. Bits 0x10 to 0x20000 each mark one property.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both layouts share one visibility, shown only for a 2xx response. They are kept here rather
     * than passed to the superclass.
     */
    public final LinearLayout detailsLayoutA;
    public final LinearLayout detailsLayoutB;
    /**
     * Attached in executeBindings: folderClickListener to confirmButton and downloadClickListener
     * to cancelButton.
     */
    public final View.OnClickListener folderClickListener;
    public final View.OnClickListener downloadClickListener;

    static {
        // These slots follow slots 0 to 24, so the bindings array needs 32 entries, the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.layout_link, 25);
        sViewsWithIds.put(R.id.layout_name, 26);
        sViewsWithIds.put(R.id.layout_description, 27);
        sViewsWithIds.put(R.id.layout_save_path, 28);
        sViewsWithIds.put(R.id.folder_chooser_button, 29);
        sViewsWithIds.put(R.id.checksum_title, 30);
        sViewsWithIds.put(R.id.layout_checksum, 31);
    }

    /**
     * Collects the layout's views into a 32-slot array and hands it to the private constructor.
     */
    public DownloadDetailBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, mapBindings(bindable, root, 32, null, sViewsWithIds));
    }

    /**
     * Passes 3 as the number of tracked observables, matching local ids 0 to 2 used by
     * updateRegistration. The views follow in the order the superclass constructor expects, each
     * cast from its slot.
     */
    private DownloadDetailBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        super(bindable, root, 3
                , (MaterialButton) bindings[17]
                , (MaterialButton) bindings[21]
                , (FixHintTextInputEditText) bindings[14]
                , (ImageButton) bindings[15]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[13]
                , (TextInputEditText) bindings[6]
                , (TextView) bindings[11]
                , (ImageButton) bindings[29]
                , (TextView) bindings[8]
                , (ContentLoadingProgressBar) bindings[1]
                , (TextInputLayout) bindings[31]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[28]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[19]
                , (ContentLoadingProgressBar) bindings[18]
                , (TextInputEditText) bindings[5]
                , (TextView) bindings[12]
                , (CheckBox) bindings[10]
                , (TextInputEditText) bindings[7]
                , (TextView) bindings[23]
                , (ContentLoadingProgressBar) bindings[22]
                , (CheckBox) bindings[9]
                , (ImageButton) bindings[4]
                , (TextView) bindings[24]);

        // Resets the tag of each bound view to null once mapBindings has collected the views.
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        urlEditText.setTag(null);
        urlClipboardButton.setTag(null);
        afterFetchLayout.setTag(null);
        fileSizeText.setTag(null);
        nameEditText.setTag(null);
        partialSupportWarningText.setTag(null);
        storageStatusText.setTag(null);
        fetchProgressBar.setTag(null);
        descriptionEditText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        detailsLayoutA = (LinearLayout) bindings[16];
        detailsLayoutA.setTag(null);
        detailsLayoutB = (LinearLayout) bindings[20];
        detailsLayoutB.setTag(null);
        layoutDescriptionText.setTag(null);
        piecesProgressBar.setTag(null);
        savePathEditText.setTag(null);
        piecesNumberText.setTag(null);
        refererCheckBox.setTag(null);
        refererEditText.setTag(null);
        checksumTitleText.setTag(null);
        downloadProgressBar.setTag(null);
        advancedCheckBox.setTag(null);
        addUserAgentButton.setTag(null);
        userAgentTitleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can fetch it from
        // the root view.
        root.setTag(R.id.dataBinding, this);

        // The ints 2 and 1 are the ids onClick branches on. Id 2 marks checksumStatus as
        // calculating, and id 1 marks sizeStatus.
        folderClickListener = new DetailClickHandler(this, 2);
        downloadClickListener = new DetailClickHandler(this, 1);
        // Sets the dirty bits to 0x40000 and requests the first rebind, which fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Called for observables registered through updateRegistration, with localFieldId being the
     * slot used there. Returning true asks for a rebind. A slot other than 0, 1 or 2 returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanEdit((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelLinkInfoState((LinkInfoState) object, fieldId);
            case 2:
                return onChangeViewModelDetailState((DownloadDetailState) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts here; it sets 0x1, which belongs to mask 0x40009 for the two edit
     * buttons. Any other id returns false.
     */
    private boolean onChangeViewModelCanEdit(ObservableBoolean viewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each link-info property id gets its own bit: 22 description 0x10, 9 save path 0x20, 2 name
     * 0x40, 21 advanced 0x80, 15 referer check 0x100, 1 link 0x200. Id 0 sets 0x2, which every
     * link-info mask contains, so all six values are read again.
     */
    private boolean onChangeViewModelLinkInfoState(LinkInfoState viewModelLinkInfoState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the detail state: 6 download info 0x400, 4 referer 0x800, 18 free storage
     * 0x1000, 7 downloaded bytes 0x2000, 11 size status 0x4000, 10 file size 0x8000, 17 checksum
     * status 0x10000, 16 checksum 0x20000. Id 0 sets 0x4 for all of them.
     */
    private boolean onChangeViewModelDetailState(DownloadDetailState viewModelDetailState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the view model and sets 0x8, which every view-model mask contains. The next pass
     * therefore registers the three observables of the new model and refreshes every dependent
     * view.
     */
    @Override
    public void setViewModel(DownloadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Receives clicks from the DetailClickHandler listeners. Both branches do nothing without a
     * view model, and an id other than 1 or 2 is ignored.
     */
    @Override
    public final void onClick(int id, View eventView) {
        DownloadDetailState.CalculationStatus calculating = DownloadDetailState.CalculationStatus.CALCULATION;

        if (id != 1) {
            if (id == 2) {
                DownloadViewModel vm = viewModel;
                if (vm != null) {

                    DownloadDetailState detailState = vm.detailState;
                    // CALCULATION plus id 17 yields bit 0x10000. The next pass then shows
                    // downloadProgressBar and hides confirmButton and checksumTitleText.
                    detailState.checksumStatus = calculating;
                    detailState.notifyPropertyChanged(17);

                    CompositeDisposable disposables = vm.disposables;
                    SizeCalculationTask task = new SizeCalculationTask(vm);
                    // The task's call runs on the io scheduler. The subscription joins the view
                    // model's CompositeDisposable, so disposing that container also disposes it.
                    // Results reach CalculationConsumer and errors reach CalculationHandler, both
                    // built with tag 0.
                    disposables.add(new ObservableFromCallable<>(task).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                            .subscribe(new CalculationConsumer(vm, 0), new CalculationHandler(vm, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
            }
        } else {
            DownloadViewModel vm = viewModel;

            if (vm != null) {
                DownloadDetailState vmDetailState = vm.detailState;
                // CALCULATION plus id 11 yields bit 0x4000. The next pass then shows
                // piecesProgressBar and hides cancelButton and layoutDescriptionText.
                vmDetailState.sizeStatus = calculating;
                vmDetailState.notifyPropertyChanged(11);

                CompositeDisposable disposables = vm.disposables;
                DataLoadTask task = new DataLoadTask(vm);
                // Same pipeline with DataLoadTask. Here CalculationHandler is the result callback
                // and CalculationConsumer the error callback, both with tag 1.
                disposables.add(new ObservableFromCallable<>(task).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                        .subscribe(new CalculationHandler(vm, 1), new CalculationConsumer(vm, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
        }
    }

    /**
     * Each block runs only when the snapshot shares a bit with its mask. Each mask holds 0x40000,
     * the view-model bit 0x8, its observable's whole-object bit and its property bit. Example:
     * only the name changed, so the snapshot is 0x40. That passes the link-info check 0x403fa, and
     * of the inner masks only 0x4004a matches, so nameEditText alone is rewritten.
     */
    @Override
    public void executeBindings() {
        DownloadDetailState.CalculationStatus calculation = DownloadDetailState.CalculationStatus.CALCULATION;
        DownloadDetailState.CalculationStatus calculated = DownloadDetailState.CalculationStatus.CALCULATED;
        DownloadDetailState.CalculationStatus unknown = DownloadDetailState.CalculationStatus.UNKNOWN;
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a change that arrives while views are being
        // updated sets fresh bits for its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DownloadViewModel vm = viewModel;

        int canEditVisibility = 0;
        String linkInfoDescription = null;
        String linkInfoLink = null;
        boolean linkInfoRefererChecked = false;
        String linkInfoName = null;
        boolean linkInfoAdvancedChecked = false;
        String linkInfoSavePath = null;
        String detailReferer = null;
        String detailFileSize = null;
        boolean fileSizeMissing = false;
        int sizeUnknownVisibility = 0;
        int sizeCalculatedVisibility = 0;
        int sizeCalculationVisibility = 0;
        String detailChecksum = null;
        boolean checksumMissing = false;
        long detailStorageFree = 0L;
        int checksumUnknownVisibility = 0;
        int checksumCalculationVisibility = 0;
        int checksumCalculatedVisibility = 0;
        DownloadInfo downloadInfo = null;
        boolean hasDownloadInfo = false;
        int afterFetchVisibility = 0;
        int fetchProgressVisibility = 0;
        long dateAdded = 0L;
        String userAgent = null;
        String numPieces = null;
        String downloadedText = null;

        if ((dirtyFlags & 0x7ffffL) != 0L) {

            if ((dirtyFlags & 0x40009L) != 0L) {
                ObservableBoolean vmCanEdit = vm != null ? vm.canEdit : null;
                // Ties slot 0 to the current canEdit, replacing any earlier registration, so its
                // changes reach onFieldChange with local id 0.
                updateRegistration(0, vmCanEdit);

                // A missing canEdit counts as false, which hides urlClipboardButton and
                // addUserAgentButton.
                boolean canEdit = vmCanEdit != null ? vmCanEdit.get() : false;
                if ((dirtyFlags & 0x40009L) != 0L) {
                    if (canEdit) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                canEditVisibility = canEdit ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x403faL) != 0L) {
                LinkInfoState vmLinkInfo = vm != null ? vm.linkInfoState : null;
                // A new or missing linkInfoState is registered in slot 1. With a null state, every
                // field below keeps its null or false default.
                updateRegistration(1, vmLinkInfo);

                // Each field is read only under its own mask, so a single property change leaves
                // the other link-info views untouched.
                if ((dirtyFlags & 0x4001aL) != 0L && vmLinkInfo != null) {
                    linkInfoDescription = vmLinkInfo.description;
                }
                if ((dirtyFlags & 0x4020aL) != 0L && vmLinkInfo != null) {
                    linkInfoLink = vmLinkInfo.link;
                }
                if ((dirtyFlags & 0x4010aL) != 0L && vmLinkInfo != null) {
                    linkInfoRefererChecked = vmLinkInfo.refererChecked;
                }
                if ((dirtyFlags & 0x4004aL) != 0L && vmLinkInfo != null) {
                    linkInfoName = vmLinkInfo.name;
                }
                if ((dirtyFlags & 0x4008aL) != 0L && vmLinkInfo != null) {
                    linkInfoAdvancedChecked = vmLinkInfo.advancedChecked;
                }
                if ((dirtyFlags & 0x4002aL) != 0L && vmLinkInfo != null) {
                    linkInfoSavePath = vmLinkInfo.savePath;
                }
            }

            if ((dirtyFlags & 0x7fc0cL) != 0L) {
                DownloadDetailState vmDetail = vm != null ? vm.detailState : null;
                // Slot 2 follows detailState, and each value below is read only when its bit, 0x4,
                // 0x8 or 0x40000 is set.
                updateRegistration(2, vmDetail);

                if ((dirtyFlags & 0x4080cL) != 0L && vmDetail != null) {
                    detailReferer = vmDetail.referer;
                }

                if ((dirtyFlags & 0x4800cL) != 0L) {
                    if (vmDetail != null) {
                        detailFileSize = vmDetail.fileSize;
                    }
                    // A null file size, whether the state or the value is missing, is later
                    // replaced by the not_available string in fileSizeValue.
                    fileSizeMissing = detailFileSize == null;
                    if ((dirtyFlags & 0x4800cL) != 0L) {
                        if (fileSizeMissing) {
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x4400cL) != 0L) {
                    DownloadDetailState.CalculationStatus sizeStatus = vmDetail != null ? vmDetail.sizeStatus : null;

                    // Statuses are compared by identity with the enum constants. A null status
                    // matches none, so all three size views become GONE.
                    boolean sizeUnknown = sizeStatus == unknown;
                    boolean sizeCalculated = sizeStatus == calculated;
                    boolean sizeCalculation = sizeStatus == calculation;
                    if ((dirtyFlags & 0x4400cL) != 0L) {
                        if (sizeUnknown) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x4400cL) != 0L) {
                        if (sizeCalculated) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x4400cL) != 0L) {
                        if (sizeCalculation) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                    sizeUnknownVisibility = sizeUnknown ? View.VISIBLE : View.GONE;
                    sizeCalculatedVisibility = sizeCalculated ? View.VISIBLE : View.GONE;
                    sizeCalculationVisibility = sizeCalculation ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x6000cL) != 0L) {
                    if (vmDetail != null) {
                        detailChecksum = vmDetail.checksum;
                    }
                    // As with the file size, a missing checksum is replaced by the not_available
                    // string before it is shown.
                    checksumMissing = detailChecksum == null;
                    if ((dirtyFlags & 0x6000cL) != 0L) {
                        if (checksumMissing) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x4100cL) != 0L && vmDetail != null) {
                    detailStorageFree = vmDetail.storageFree;
                }

                if ((dirtyFlags & 0x5000cL) != 0L) {
                    DownloadDetailState.CalculationStatus checksumStatus = vmDetail != null ? vmDetail.checksumStatus : null;

                    boolean checksumUnknown = checksumStatus == unknown;
                    boolean checksumCalculation = checksumStatus == calculation;
                    boolean checksumCalculated = checksumStatus == calculated;
                    if ((dirtyFlags & 0x5000cL) != 0L) {
                        if (checksumUnknown) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5000cL) != 0L) {
                        if (checksumCalculation) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5000cL) != 0L) {
                        if (checksumCalculated) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    checksumUnknownVisibility = checksumUnknown ? View.VISIBLE : View.GONE;
                    checksumCalculationVisibility = checksumCalculation ? View.VISIBLE : View.GONE;
                    checksumCalculatedVisibility = checksumCalculated ? View.VISIBLE : View.GONE;
                }

                // The progress line needs downloaded bytes and download info. The fetch-state
                // views under 0x4040c depend on download info alone.
                if ((dirtyFlags & 0x4240cL) != 0L) {
                    long downloadedBytes = 0L;
                    if (vmDetail != null) {
                        downloadedBytes = vmDetail.downloadedBytes;
                        downloadInfo = vmDetail.downloadInfo;
                    }

                    if ((dirtyFlags & 0x4040cL) != 0L) {
                        boolean downloadInfoMissing = downloadInfo == null;
                        hasDownloadInfo = downloadInfo != null;
                        if (downloadInfoMissing) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000000L;
                        }
                        if ((dirtyFlags & 0x4040cL) != 0L) {
                            // Bit 0x100000000000 is set only when download info exists, and it
                            // gates the status-code check further down.
                            if (hasDownloadInfo) {
                                dirtyFlags |= 0x100000000000L;
                            } else {
                                dirtyFlags |= 0x80000000000L;
                            }
                        }

                        int pieces = 0;
                        if (downloadInfo != null) {
                            pieces = downloadInfo.numPieces;
                            dateAdded = downloadInfo.dateAdded;
                            userAgent = downloadInfo.userAgent;
                        }
                        // Without download info the fetch progress bar shows and the after-fetch
                        // layout hides; with it, the reverse.
                        afterFetchVisibility = downloadInfoMissing ? View.GONE : View.VISIBLE;
                        fetchProgressVisibility = downloadInfoMissing ? View.VISIBLE : View.GONE;
                        // With no download info the piece count shows as "0" and userAgent stays
                        // null.
                        numPieces = String.valueOf(pieces);
                    }

                    long totalBytes = downloadInfo != null ? downloadInfo.totalBytes : 0L;
                    Context context = getRoot().getContext();
                    String format = partialSupportWarningText.getResources()
                            .getString(R.string.detail_downloaded_format);
                    String downloaded = DeviceUtils.formatFileSize(context, downloadedBytes);
                    String total = DeviceUtils.formatFileSize(context, totalBytes);
                    // Percentage is 0 while the total size is unknown
                    int percent = totalBytes == 0L ? 0 : (int) (downloadedBytes * 100L / totalBytes);
                    // Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. The format receives
                    // the two sizes formatted by DeviceUtils and 25.
                    downloadedText = String.format(format, downloaded, total, percent);
                }
            }
        }

        // Details are shown only for a download that answered with a 2xx status code
        boolean successStatus = false;
        // Because the gate bit needs download info, statusCode is read only when info exists. A
        // code of 204 counts as success; 302 or 404 does not.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            int statusCode = downloadInfo != null ? downloadInfo.statusCode : 0;
            successStatus = statusCode >= 200 && statusCode < 300;
        }

        // The checksum view shows either the checksum or not_available, taken from
        // checksumTitleText's resources.
        String checksumText = null;
        if ((dirtyFlags & 0x6000cL) != 0L) {
            checksumText = checksumMissing
                    ? checksumTitleText.getResources().getString(R.string.not_available)
                    : detailChecksum;
        }

        String fileSizeValue = null;
        if ((dirtyFlags & 0x4800cL) != 0L) {
            fileSizeValue = fileSizeMissing
                    ? layoutDescriptionText.getResources().getString(R.string.not_available)
                    : detailFileSize;
        }

        // With no download info successStatus is forced false, so both detail layouts are hidden.
        int detailsVisibility = 0;
        if ((dirtyFlags & 0x4040cL) != 0L) {
            if (!hasDownloadInfo) {
                successStatus = false;
            }
            if ((dirtyFlags & 0x4040cL) != 0L) {
                if (successStatus) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            detailsVisibility = successStatus ? View.VISIBLE : View.GONE;
        }

        // This mask is 0x40000 alone, so the click and change listeners are attached only on a
        // full invalidation, not on every pass.
        if ((dirtyFlags & 0x40000L) != 0L) {
            cancelButton.setOnClickListener(downloadClickListener);
            confirmButton.setOnClickListener(folderClickListener);
            TextViewBindingAdapter.setTextWatcher(urlEditText, null, null, null, linkTextListener);
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(descriptionEditText, null, null, null, descriptionTextListener);
            TextViewBindingAdapter.setTextWatcher(savePathEditText, null, null, null, savePathTextListener);
            CompoundButtonBindingAdapter.setListeners(refererCheckBox, null, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(advancedCheckBox, null, secondCheckListener);
        }
        // When the size status equals one of the three constants, exactly one of these three views
        // is visible.
        if ((dirtyFlags & 0x4400cL) != 0L) {
            cancelButton.setVisibility(sizeUnknownVisibility);
            layoutDescriptionText.setVisibility(sizeCalculatedVisibility);
            piecesProgressBar.setVisibility(sizeCalculationVisibility);
        }
        // The checksum status works the same way: confirmButton, checksumTitleText or
        // downloadProgressBar shows for unknown, calculated or calculating.
        if ((dirtyFlags & 0x5000cL) != 0L) {
            confirmButton.setVisibility(checksumUnknownVisibility);
            checksumTitleText.setVisibility(checksumCalculatedVisibility);
            downloadProgressBar.setVisibility(checksumCalculationVisibility);
        }
        if ((0x4020aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(urlEditText, linkInfoLink);
        }
        if ((dirtyFlags & 0x40009L) != 0L) {
            urlClipboardButton.setVisibility(canEditVisibility);
            addUserAgentButton.setVisibility(canEditVisibility);
        }
        if ((dirtyFlags & 0x4040cL) != 0L) {
            afterFetchLayout.setVisibility(afterFetchVisibility);
            // dateAdded is in milliseconds and is formatted with the default locale's date-time
            // style. Without download info it stays 0, which formats as the epoch start.
            fileSizeText.setText(SimpleDateFormat.getDateTimeInstance().format(new Date(dateAdded)));
            fetchProgressBar.setVisibility(fetchProgressVisibility);
            detailsLayoutA.setVisibility(detailsVisibility);
            detailsLayoutB.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(piecesNumberText, numPieces);
            TextViewBindingAdapter.setText(userAgentTitleText, userAgent);
        }
        if ((dirtyFlags & 0x4004aL) != 0L) {
            TextViewBindingAdapter.setText(nameEditText, linkInfoName);
        }
        if ((dirtyFlags & 0x4240cL) != 0L) {
            TextViewBindingAdapter.setText(partialSupportWarningText, downloadedText);
        }
        // Free storage bytes go through DeviceUtils together with the storage_free_space string.
        if ((dirtyFlags & 0x4100cL) != 0L) {
            TextView view = storageStatusText;
            DeviceUtils.setFileSizeText(view, detailStorageFree,
                    view.getResources().getString(R.string.storage_free_space));
        }
        if ((0x4001aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(descriptionEditText, linkInfoDescription);
        }
        if ((dirtyFlags & 0x4800cL) != 0L) {
            TextViewBindingAdapter.setText(layoutDescriptionText, fileSizeValue);
        }
        if ((dirtyFlags & 0x4002aL) != 0L) {
            TextViewBindingAdapter.setText(savePathEditText, linkInfoSavePath);
        }
        if ((dirtyFlags & 0x4010aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(refererCheckBox, linkInfoRefererChecked);
        }
        if ((0x4080cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(refererEditText, detailReferer);
        }
        if ((dirtyFlags & 0x6000cL) != 0L) {
            TextViewBindingAdapter.setText(checksumTitleText, checksumText);
        }
        if ((dirtyFlags & 0x4008aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(advancedCheckBox, linkInfoAdvancedChecked);
        }
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings, checked under the same lock
     * that guards writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, because 0x40000 is in every mask and so already covers all other
     * bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        super.requestRebind();
    }

}
