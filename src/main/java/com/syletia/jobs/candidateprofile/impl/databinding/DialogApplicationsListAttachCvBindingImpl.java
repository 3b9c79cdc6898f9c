/*
 * Binds a dialog for attaching a CV or extra files to a job application: it takes a job
 * application, a CV-mode flag, a view model and six click callbacks. Each setter stores its value,
 * sets one bit in a shared dirty mask and requests a rebind. executeBindings later takes a
 * snapshot of that mask and clears it, works out visibility and text only for the parts whose
 * inputs changed, and writes the results to the views. The view model's CV UI state and CV
 * attachment LiveData are observed through two registration slots, and their changes come back
 * through onFieldChange as dirty bits. Clicks on six views go through one numbered dispatch, which
 * calls whatever callback is stored at click time.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.databinding.BindableAdapterKt;
import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;
import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.syletia.jobs.candidateprofile.impl.BR;
import com.syletia.jobs.candidateprofile.impl.R;
import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.JobsAttachment;
import com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener;
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobsApplication;
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * In CV mode (isCv true) the dialog shows either the attached-CV container or the upload-CV
 * controls, depending on whether the view model holds a CV attachment. Otherwise it shows the
 * attachments list, an add-attachment button limited by attachment count, and a save button that
 * depends on unsent attachments.
 */
public class DialogApplicationsListAttachCvBindingImpl extends DialogApplicationsListAttachCvBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 17 to 25, for views that are only looked up by id
        // and receive no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addAttachmentsTextView, 17);
        sViewsWithIds.put(R.id.documentImageView, 18);
        sViewsWithIds.put(R.id.addCvTextView, 19);
        sViewsWithIds.put(R.id.cvSubtitleTextView, 20);
        sViewsWithIds.put(R.id.groupDivider, 21);
        sViewsWithIds.put(R.id.attachmentImageView, 22);
        sViewsWithIds.put(R.id.addAttachmentTextView, 23);
        sViewsWithIds.put(R.id.attachmentsSubtitleLabel, 24);
        sViewsWithIds.put(R.id.attachmentsSubtitleTwoTextView, 25);
    }
    // views
    @NonNull
    private final Group mboundView12;
    /**
     * Progress bar from slot 16, made visible while the CV UI state reports loading.
     */
    @NonNull
    private final OlxIndefiniteProgressBar mboundView16;
    /**
     * Group from slot 3, whose visibility follows isCv directly.
     */
    @NonNull
    private final Group mboundView3;
    /**
     * Each callback wraps this binding with a numeric id, and _internalCallbackOnClick switches on
     * that id. They are created once, so the same instances are attached on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback22;

    /**
     * Bits 0x1 and 0x2 mark LiveData changes (CV UI state, CV attachment). Bits 0x4 to 0x400 mark
     * the setters, and 0x800 marks a full rebind. Bits from 0x1000 upward are set only inside
     * executeBindings to record which branch a value took. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogApplicationsListAttachCvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: slots 0 to 16 hold views that receive bound
        // values, and slots 17 to 25 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private DialogApplicationsListAttachCvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observation slots used by updateLiveDataRegistration: 0
        // for the CV UI state and 1 for the CV attachment. The cast order must match the parameter
        // order of the base constructor.
        super(bindingComponent, root, 2, (TextView) bindings[23], (TextView) bindings[17], (TextView) bindings[19], (LinearLayout) bindings[7],
                (ImageView) bindings[22], (RecyclerView) bindings[13], (TextView) bindings[24], (TextView) bindings[25], (Button) bindings[14],
                (Button) bindings[11], (ImageView) bindings[2], (TextView) bindings[20], (TextView) bindings[10], (ConstraintLayout) bindings[1],
                (ImageView) bindings[18], (TextView) bindings[8], (View) bindings[21], (CoordinatorLayout) bindings[0], (Button) bindings[9],
                (TextView) bindings[5], (Button) bindings[15], (TextView) bindings[6], (TextView) bindings[4]);
        // Clears the layout tags that mapBindings used to find each bound view.
        this.attachmentCvContainer.setTag(null);
        this.attachmentsRecyclerView.setTag(null);
        this.chooseFileAttachmentTextViewButton.setTag(null);
        this.chooseFileTextViewButton.setTag(null);
        this.closeButton.setTag(null);
        this.cvSubtitleTextView2.setTag(null);
        this.dialogContainer.setTag(null);
        this.filename.setTag(null);
        this.mainDialogContainer.setTag(null);
        // Group from slot 12, shown in attachment mode through attachmentsGroupVisible.
        this.mboundView12 = (Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (OlxIndefiniteProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.removeBtn.setTag(null);
        this.replaceCvLabelNew.setTag(null);
        this.saveButton.setTag(null);
        this.sizeCvLabel.setTag(null);
        this.uploadCvLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 6);
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 4);
        mCallback26 = new OnClickListener(this, 5);
        mCallback22 = new OnClickListener(this, 1);
        // Sets the mask to 0x800, so the first executeBindings computes every view and installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        JobsApplication jobApplication = mJobApplication;
        Boolean isCv = mIsCv;
        ApplicationsListViewModel viewModel = mViewModel;
        List<JobsAttachment> jobApplicationAttachments;
        // 0x840 means a full rebind or a new job application. A null application yields a null
        // list.
        if ((dirtyFlags & 0x840L) != 0L && jobApplication != null) {
            jobApplicationAttachments = jobApplication.getAttachments();
        } else {
            jobApplicationAttachments = null;
        }
        // 0xb42 covers full rebind, view model, isCv, job application and CV attachment changes,
        // which are all the inputs of the CV section and the save button.
        long isCvDirtyFlags = dirtyFlags & 0xb42L;
        boolean cvContainerVisible = false;
        boolean isCvBoolean;
        boolean isNegIsCv;
        boolean attachmentsGroupVisible;
        if (isCvDirtyFlags != 0L) {
            // safeUnbox turns a null isCv into false, so a dialog with no isCv set behaves as
            // attachment mode.
            isCvBoolean = ViewDataBinding.safeUnbox(isCv);
            if (isCvDirtyFlags != 0L) {
                // 0x2000 or 0x1000 records the isCv branch. Only 0x2000 (CV mode) later makes the
                // CV attachment value count toward cvAttached.
                if (isCvBoolean) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0x200000 records CV mode for the upload-CV visibility, which is computed only when
            // the mask includes full rebind, view model, isCv or CV attachment changes.
            if ((dirtyFlags & 0xb02L) != 0L) {
                if (isCvBoolean) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // 0x940 covers full rebind, isCv and job application, the inputs of the add-attachment
            // button.
            if ((dirtyFlags & 0x940L) != 0L) {
                isNegIsCv = !isCvBoolean;
                if ((dirtyFlags & 0x10000L) != 0L) {
                    if (isNegIsCv) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x940L) != 0L) {
                    if (isNegIsCv) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The attachments group is visible exactly when not in CV mode, but only in passes
                // that include isCv or full rebind, the same passes that apply it.
                attachmentsGroupVisible = (dirtyFlags & 0x900L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(isNegIsCv)) : false;
            } else {
                isNegIsCv = false;
                attachmentsGroupVisible = false;
            }
        } else {
            isCvBoolean = false;
            isNegIsCv = false;
            attachmentsGroupVisible = false;
        }
        boolean loading;
        JobsAttachment viewModelCvAttachmentValue;
        LiveData<JobsAttachment> viewModelCvAttachment;
        String cvFileName;
        // 0xa03 selects passes where the view model or either of its LiveData changed, or a full
        // rebind.
        if ((dirtyFlags & 0xa03L) != 0L) {
            if ((dirtyFlags & 0xa01L) != 0L) {
                LiveData<ApplicationsListViewModel.UiState> viewModelCvUiState;
                if (viewModel != null) {
                    viewModelCvUiState = viewModel.getCvUiState();
                } else {
                    viewModelCvUiState = null;
                }
                // Registering slot 0 makes later changes of the UI state arrive through
                // onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelCvUiState);
                ApplicationsListViewModel.UiState viewModelCvUiStateValue;
                if (viewModelCvUiState != null) {
                    viewModelCvUiStateValue = viewModelCvUiState.getValue();
                } else {
                    viewModelCvUiStateValue = null;
                }
                if (viewModelCvUiStateValue != null) {
                    // loading stays false when the view model, its LiveData or the current value
                    // is null.
                    loading = viewModelCvUiStateValue.isLoading();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xa02L) != 0L) {
                if (viewModel != null) {
                    viewModelCvAttachment = viewModel.getCvAttachment();
                } else {
                    viewModelCvAttachment = null;
                }
                // Slot 1 observes the CV attachment, so a new or removed CV triggers onFieldChange
                // with local id 1.
                updateLiveDataRegistration(1, viewModelCvAttachment);
                if (viewModelCvAttachment != null) {
                    viewModelCvAttachmentValue = viewModelCvAttachment.getValue();
                } else {
                    viewModelCvAttachmentValue = null;
                }
                if (viewModelCvAttachmentValue != null) {
                    cvFileName = viewModelCvAttachmentValue.getFileName();
                } else {
                    cvFileName = null;
                }
            } else {
                cvFileName = null;
                viewModelCvAttachmentValue = null;
                viewModelCvAttachment = null;
            }
        } else {
            loading = false;
            cvFileName = null;
            viewModelCvAttachmentValue = null;
            viewModelCvAttachment = null;
        }
        boolean uploadCvVisible;
        boolean cvAttached;
        // Runs only in CV mode. When the view model is null it falls back to the LiveData already
        // fetched above, which is also null in that case.
        if ((dirtyFlags & 0x202000L) != 0L) {
            LiveData<JobsAttachment> cvAttachment = viewModel != null ? viewModel.getCvAttachment() : viewModelCvAttachment;
            updateLiveDataRegistration(1, cvAttachment);
            if (cvAttachment != null) {
                viewModelCvAttachmentValue = cvAttachment.getValue();
            }
            // Example: in CV mode with no CV attachment value, uploadCvVisible becomes true and
            // cvAttached false. With a value present the two swap, so the upload controls and the
            // attached-CV views are never both shown.
            if ((dirtyFlags & 0x200000L) != 0L && viewModelCvAttachmentValue == null) {
                uploadCvVisible = true;
            } else {
                uploadCvVisible = false;
            }
            if ((dirtyFlags & 0x2000L) != 0L && viewModelCvAttachmentValue != null) {
                cvAttached = true;
            } else {
                cvAttached = false;
            }
        } else {
            uploadCvVisible = false;
            cvAttached = false;
        }
        long cvContainerDirtyFlags = dirtyFlags & 0xb42L;
        if (cvContainerDirtyFlags != 0L) {
            // Outside CV mode any CV attachment is ignored for the container and save button.
            if (!isCvBoolean) {
                cvAttached = false;
            }
            if (cvContainerDirtyFlags != 0L) {
                // 0x10000 (no CV shown) makes the save button depend on unsent attachments in the
                // steps below.
                if (cvAttached) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            cvContainerVisible = cvAttached;
        }
        // The upload controls are hidden unless in CV mode.
        if ((dirtyFlags & 0xb02L) == 0L || !isCvBoolean) {
            uploadCvVisible = false;
        }
        // When no CV is shown, 0x8000 marks attachment mode, where unsent attachments decide the
        // save button, and 0x4000 marks CV mode. 0x80000 marks that the add-attachment button must
        // be counted.
        long notSentDirtyFlags = dirtyFlags & 0x10000L;
        if (notSentDirtyFlags != 0L) {
            isNegIsCv = !isCvBoolean;
            if (notSentDirtyFlags != 0L) {
                if (isNegIsCv) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x940L) != 0L) {
                if (isNegIsCv) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        boolean canAddAttachment;
        boolean saveButtonVisible;
        // 0x88000 selects passes needing either attachment-mode decision.
        if ((dirtyFlags & 0x88000L) != 0L) {
            if ((dirtyFlags & 0x80000L) != 0L) {
                // Example: 3 attachments gives 3 < 5, so the button is shown. 5 hides it. A null
                // application or list counts as 0, so the button is shown.
                if (jobApplication != null) {
                    jobApplicationAttachments = jobApplication.getAttachments();
                }
                // at most five attachments can be added
                if ((jobApplicationAttachments != null ? jobApplicationAttachments.size() : 0) < 5) {
                    canAddAttachment = true;
                } else {
                    canAddAttachment = false;
                }
            } else {
                canAddAttachment = false;
            }
            // In attachment mode the save button appears only when the application reports
            // attachments not yet sent. A null application gives false.
            saveButtonVisible = (dirtyFlags & 0x8000L) != 0L && jobApplication != null ? jobApplication.isAttachmentsNotSent()
                    : false;
        } else {
            saveButtonVisible = false;
            canAddAttachment = false;
        }
        // Forces false unless the no-CV branch was taken in attachment mode.
        if ((dirtyFlags & 0x10000L) == 0L || !isNegIsCv) {
            saveButtonVisible = false;
        }
        long chooseAttachmentDirtyFlags = dirtyFlags & 0x940L;
        // The add-attachment button is hidden in CV mode, and the value is only applied in passes
        // that touch its inputs.
        if (chooseAttachmentDirtyFlags == 0L || !isNegIsCv) {
            canAddAttachment = false;
        }
        // Final save-button rule. In CV mode it is visible with a CV attached. In attachment mode
        // it is visible with unsent attachments. Otherwise it is hidden.
        long saveButtonDirtyFlags = 0xb42L & dirtyFlags;
        if (saveButtonDirtyFlags != 0L) {
            if (cvContainerVisible) {
                saveButtonVisible = true;
            }
        } else {
            saveButtonVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0xb02L) != 0L) {
            OlxBindingAdaptersKt.visible(this.attachmentCvContainer, cvContainerVisible);
            OlxBindingAdaptersKt.visible(this.chooseFileTextViewButton, uploadCvVisible);
            OlxBindingAdaptersKt.visible(this.replaceCvLabelNew, cvContainerVisible);
            OlxBindingAdaptersKt.visible(this.uploadCvLabel, uploadCvVisible);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            BindableAdapterKt.setRecyclerViewProperties(this.attachmentsRecyclerView, jobApplicationAttachments);
        }
        // Only on a full rebind: listeners and the subtitle text are set once. Each listener reads
        // its callback field at click time, so replacing a callback needs no reinstall.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.chooseFileAttachmentTextViewButton.setOnClickListener(mCallback26);
            this.chooseFileTextViewButton.setOnClickListener(mCallback25);
            this.closeButton.setOnClickListener(mCallback22);
            this.cvSubtitleTextView2.setOnClickListener(mCallback24);
            TextView cvSubtitleTextView2 = this.cvSubtitleTextView2;
            // The subtitle is rendered as HTML from one string resource formatted with a second
            // string resource as its argument.
            TextViewBindingAdapterKt.setHtmlText(cvSubtitleTextView2,
                    cvSubtitleTextView2.getResources()
                    .getString(com.norravia.ui.R.string.cv_attach_file_desc_3,
                    this.cvSubtitleTextView2.getResources().getString(com.norravia.ui.R.string.by_olx_group)));
            this.removeBtn.setOnClickListener(mCallback23);
            this.saveButton.setOnClickListener(mCallback27);
        }
        if (chooseAttachmentDirtyFlags != 0L) {
            OlxBindingAdaptersKt.visible(this.chooseFileAttachmentTextViewButton, canAddAttachment);
        }
        // While loading, the dialog container goes through the invisible adapter and the progress
        // bar is shown. Both are cleared when loading is false.
        if ((dirtyFlags & 0xa01L) != 0L) {
            OlxBindingAdaptersKt.invisible(this.dialogContainer, loading);
            OlxBindingAdaptersKt.visible(this.mboundView16, loading);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            TextViewBindingAdapter.setText(this.filename, cvFileName);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            // Group 3 and the size label follow isCv directly, while group 12 follows its
            // negation.
            OlxBindingAdaptersKt.visible(this.mboundView12, attachmentsGroupVisible);
            OlxBindingAdaptersKt.visible(this.mboundView3, isCvBoolean);
            OlxBindingAdaptersKt.visible(this.sizeCvLabel, isCvBoolean);
        }
        if (saveButtonDirtyFlags != 0L) {
            OlxBindingAdaptersKt.visible(this.saveButton, saveButtonVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids match the callbacks built in the constructor: 1 close, 2 remove CV, 3 privacy
        // subtitle, 4 choose CV file, 5 choose attachment, 6 save. A callback that is unset is
        // skipped, so the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Function0<Unit> onCloseClicked = mOnCloseClicked;
                if (onCloseClicked != null) {
                    onCloseClicked.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Function0<Unit> onDeleteCvClicked = mOnDeleteCvClicked;
                if (onDeleteCvClicked != null) {
                    onDeleteCvClicked.invoke();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                Function0<Unit> openPrivacyPoliticsWebsiteClicked = mOpenPrivacyPoliticsWebsiteClicked;
                if (openPrivacyPoliticsWebsiteClicked != null) {
                    openPrivacyPoliticsWebsiteClicked.invoke();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                Function0<Unit> onUploadCvClicked = mOnUploadCvClicked;
                if (onUploadCvClicked != null) {
                    onUploadCvClicked.invoke();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                Function0<Unit> onUploadAttachmentClicked = mOnUploadAttachmentClicked;
                if (onUploadAttachmentClicked != null) {
                    onUploadAttachmentClicked.invoke();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                Function0<Unit> onAddCvClicked = mOnAddCvClicked;
                if (onAddCvClicked != null) {
                    onAddCvClicked.invoke();
                }
                break;
            }
            default:
                break;
        }
    }
    // Setters
    @Override
    public void setOnAddCvClicked(@Nullable Function0<Unit> OnAddCvClicked) {
        // The save button's listener reads this field when clicked, so the new callback applies to
        // the next click. Bit 0x8 only keeps hasPendingBindings true until the rebind runs.
        this.mOnAddCvClicked = OnAddCvClicked;


        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onAddCvClicked);
        super.requestRebind();
    }
    @Override
    public void setOnUploadAttachmentClicked(@Nullable Function0<Unit> OnUploadAttachmentClicked) {
        this.mOnUploadAttachmentClicked = OnUploadAttachmentClicked;


        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onUploadAttachmentClicked);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable Function0<Unit> OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;


        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }
    @Override
    public void setIsCv(@Nullable Boolean IsCv) {
        this.mIsCv = IsCv;


        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isCv);
        super.requestRebind();
    }
    @Override
    public void setOpenPrivacyPoliticsWebsiteClicked(@Nullable Function0<Unit> OpenPrivacyPoliticsWebsiteClicked) {
        this.mOpenPrivacyPoliticsWebsiteClicked = OpenPrivacyPoliticsWebsiteClicked;


        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.openPrivacyPoliticsWebsiteClicked);
        super.requestRebind();
    }
    @Override
    public void setOnUploadCvClicked(@Nullable Function0<Unit> OnUploadCvClicked) {
        // Bit 0x400 feeds no computed view value. The choose-CV listener reads this field at click
        // time.
        this.mOnUploadCvClicked = OnUploadCvClicked;


        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onUploadCvClicked);
        super.requestRebind();
    }
    @Override
    public void setOnDeleteCvClicked(@Nullable Function0<Unit> OnDeleteCvClicked) {
        this.mOnDeleteCvClicked = OnDeleteCvClicked;


        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onDeleteCvClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ApplicationsListViewModel ViewModel) {
        this.mViewModel = ViewModel;


        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setJobApplication(@Nullable JobsApplication JobApplication) {
        this.mJobApplication = JobApplication;


        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.jobApplication);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.openPrivacyPoliticsWebsiteClicked == variableId) {
            setOpenPrivacyPoliticsWebsiteClicked((Function0<Unit>) variable);
        }
        else if (BR.onAddCvClicked == variableId) {
            setOnAddCvClicked((Function0<Unit>) variable);
        }
        else if (BR.onUploadAttachmentClicked == variableId) {
            setOnUploadAttachmentClicked((Function0<Unit>) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((Function0<Unit>) variable);
        }
        else if (BR.jobApplication == variableId) {
            setJobApplication((JobsApplication) variable);
        }
        else if (BR.onDeleteCvClicked == variableId) {
            setOnDeleteCvClicked((Function0<Unit>) variable);
        }
        else if (BR.isCv == variableId) {
            setIsCv((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ApplicationsListViewModel) variable);
        }
        else if (BR.onUploadCvClicked == variableId) {
            setOnUploadCvClicked((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCvUiState((LiveData<ApplicationsListViewModel.UiState>) object, fieldId);
            case 1 :
                return onChangeViewModelCvAttachment((LiveData<JobsAttachment>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets 0x1, which recomputes loading. Returning true lets
     * the base class schedule the rebind.
     */
    private boolean onChangeViewModelCvUiState(LiveData<ApplicationsListViewModel.UiState> ViewModelCvUiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which recomputes the file name, the CV section and the save button in the next
     * pass.
     */
    private boolean onChangeViewModelCvAttachment(LiveData<JobsAttachment> ViewModelCvAttachment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
