/*
 * Binds the delivery-rejection form screen to a DeliveryRejectionViewModel and to five click
 * lambdas. The constructor looks up the layout's views, wires five click listeners and marks
 * everything dirty. Setters and observable callbacks OR bits into a shared dirty mask and ask for
 * a rebind. executeBindings then takes and clears the mask under the object's lock, reads only the
 * view-model values whose bits are set, re-subscribes to those observables, and pushes the results
 * into the views. Clicks go through _internalCallbackOnClick, which reads the current lambda field
 * at the moment of the click.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionTypeSpinner;
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionViewModel;
import com.norravia.delivery.pl.impl.ui.models.UiStatus;
import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Also acts as the OnClickListener.Listener for its own click wrappers, so every button click
 * comes back to _internalCallbackOnClick with a numeric source id.
 */
public class ActivityDeliveryRejectionFormBindingImpl extends ActivityDeliveryRejectionFormBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null and resolves every view from this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 13 to 32 of the bindings array; slots 0 to 12 are the views found
        // through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.collapsingToolbar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.header_image_view, 16);
        sViewsWithIds.put(R.id.txtHeader, 17);
        sViewsWithIds.put(R.id.txtDescription, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.delivery_rejection_report_reason, 20);
        sViewsWithIds.put(R.id.spinnerReason, 21);
        sViewsWithIds.put(R.id.return_might_needed_hint_image, 22);
        sViewsWithIds.put(R.id.return_might_needed_hint_text, 23);
        sViewsWithIds.put(R.id.delivery_rejection_reason_text, 24);
        sViewsWithIds.put(R.id.edtMessage, 25);
        sViewsWithIds.put(R.id.recyclerAttachments, 26);
        sViewsWithIds.put(R.id.imgUpload, 27);
        sViewsWithIds.put(R.id.imgInfo, 28);
        sViewsWithIds.put(R.id.delivery_rejection_info_text, 29);
        sViewsWithIds.put(R.id.errorImage, 30);
        sViewsWithIds.put(R.id.errorDesc, 31);
        sViewsWithIds.put(R.id.progress, 32);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Button in slot 10; its visibility follows the order-conflict state, and clicks on it run
     * onContactUsClicked (callback id 4).
     */
    @NonNull
    private final Button mboundView10;
    /**
     * FrameLayout in slot 12, shown only while the form's UiStatus reports loading.
     */
    @NonNull
    private final FrameLayout mboundView12;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;
    /**
     * Each wrapper holds this binding and a source id (1 to 5). The ids, not the field names,
     * decide which lambda a click runs.
     */
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback46;

    /**
     * Public entry point. mapBindings fills an array of 33 view slots from the root before the
     * private constructor runs.
     */
    public ActivityDeliveryRejectionFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observed local fields. It matches localFieldId 0 to 7
     * in onFieldChange and the registration indices used in executeBindings.
     */
    private ActivityDeliveryRejectionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[13]
            , (Button) bindings[5]
            , (CollapsingToolbarLayout) bindings[14]
            , (Button) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[19]
            , (OlxTextInputEditText) bindings[25]
            , (TextView) bindings[31]
            , (ImageView) bindings[30]
            , (TextView) bindings[9]
            , (ImageView) bindings[16]
            , (ImageView) bindings[28]
            , (ImageView) bindings[27]
            , (OlxTextInputLayout) bindings[2]
            , (OlxIndefiniteProgressBar) bindings[32]
            , (RecyclerView) bindings[26]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            , (DeliveryRejectionTypeSpinner) bindings[21]
            , (Toolbar) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[8]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // the tags are free for other code.
        this.btnUpload.setTag(null);
        this.deliveryRejectionCancelButton.setTag(null);
        this.deliveryRejectionFromTickThickErrorImage.setTag(null);
        this.deliveryRejectionSubmit.setTag(null);
        this.deliveryRejectionUploadError.setTag(null);
        this.errorTitle.setTag(null);
        // The root CoordinatorLayout, the contact button and the loading frame have no public
        // field in the parent class, so they are kept here.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.messageInputLayout.setTag(null);
        this.refreshBtn.setTag(null);
        this.returnMightNeededHintContainer.setTag(null);
        this.viewError.setTag(null);
        // Tags the root with this binding so that it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 3);
        // Ids 3 and 5 both lead to onCancelClick in _internalCallbackOnClick, so the cancel button
        // and refreshBtn run the same lambda.
        mCallback48 = new OnClickListener(this, 4);
        mCallback49 = new OnClickListener(this, 5);
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        // Runs last so that the first executeBindings sees every view field assigned.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2000, the bit that every group mask in executeBindings
     * includes (for example 0x2204, or 0x22ff for the view-model reads). The next pass therefore
     * recomputes all values and sets the click listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. This includes the four lambda bits that executeBindings never
     * tests on their own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id. A known id with a value of the wrong type fails at
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onContactUsClicked == variableId) {
            setOnContactUsClicked((Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((DeliveryRejectionViewModel) variable);
        }
        else if (BR.onCancelClick == variableId) {
            setOnCancelClick((Function0) variable);
        }
        else if (BR.onAddAttachmentClick == variableId) {
            setOnAddAttachmentClick((Function0) variable);
        }
        else if (BR.onSendClick == variableId) {
            setOnSendClick((Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the lambda and sets 0x100. No view update depends on this bit alone, because the
     * click callback reads mOnContactUsClicked at click time, so a new lambda takes effect without
     * a rebind. The other three lambda setters work the same way with 0x400, 0x800 and 0x1000.
     */
    @Override
    public void setOnContactUsClicked(@Nullable Function0 OnContactUsClicked) {
        this.mOnContactUsClicked = OnContactUsClicked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onContactUsClicked);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of all eight group masks in executeBindings. Setting a new view model (or
     * null) therefore re-reads, re-registers and rebinds every observable field. With null, each
     * observable is unregistered and every value falls back to false or null.
     */
    @Override
    public void setVm(@Nullable DeliveryRejectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnCancelClick(@Nullable Function0 OnCancelClick) {
        this.mOnCancelClick = OnCancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onCancelClick);
        super.requestRebind();
    }
    @Override
    public void setOnAddAttachmentClick(@Nullable Function0 OnAddAttachmentClick) {
        this.mOnAddAttachmentClick = OnAddAttachmentClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onAddAttachmentClick);
        super.requestRebind();
    }
    @Override
    public void setOnSendClick(@Nullable Function0 OnSendClick) {
        this.mOnSendClick = OnSendClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.onSendClick);
        super.requestRebind();
    }

    /**
     * The switch index is the registration slot chosen in executeBindings (0 formValid, 1
     * orderConflictError, and so on). A mismatch would set the wrong dirty bit. Returning true
     * tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFormValidLiveData((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmOrderConflictError((MutableStateFlow<OrderConflictErrorResponse>) object, fieldId);
            case 2 :
                return onChangeVmUploadAvailable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmUploadErrorVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmMessageInputErrorLiveData((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmRejectionFormUiStatus((MutableStateFlow<UiStatus>) object, fieldId);
            case 6 :
                return onChangeVmMessageValidLiveData((MutableStateFlow<Boolean>) object, fieldId);
            case 7 :
                return onChangeVmReturnMightNeededHintVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field dirty; other field ids return false and
     * cause no rebind. The seven handlers below follow the same rule with bits 0x2 through 0x80.
     */
    private boolean onChangeVmFormValidLiveData(MutableStateFlow<Boolean> VmFormValidLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderConflictError(MutableStateFlow<OrderConflictErrorResponse> VmOrderConflictError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadAvailable(ObservableBoolean VmUploadAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadErrorVisible(ObservableBoolean VmUploadErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageInputErrorLiveData(MutableStateFlow<Boolean> VmMessageInputErrorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRejectionFormUiStatus(MutableStateFlow<UiStatus> VmRejectionFormUiStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageValidLiveData(MutableStateFlow<Boolean> VmMessageValidLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReturnMightNeededHintVisibility(ObservableBoolean VmReturnMightNeededHintVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request. Every "get" below is a read of current state, so a value that
     * changes after its read and during this pass only sets its bit again for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the mask under the lock means a change that arrives during this
        // pass is kept for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryRejectionViewModel vm = mVm;
        boolean vmFormValidLiveDataGetValue = false;
        MutableStateFlow<OrderConflictErrorResponse> vmOrderConflictError = null;
        OrderConflictErrorResponse vmOrderConflictErrorGetValue = null;
        boolean vmOrderConflictErrorGetValueNotNull = false;
        boolean vmUploadAvailableGet = false;
        boolean vmUploadErrorVisibleGet = false;
        String messageInputLayoutError = null;
        boolean vmRejectionFormUiStatusGetValueIsLoading = false;
        boolean vmRejectionFormUiStatusGetValueIsError = false;
        boolean vmMessageValidLiveDataGetValue = false;
        boolean vmReturnMightNeededHintVisibilityGet = false;
        boolean vmOrderConflictErrorGetValueIsWaitingForCS = false;
        boolean vmOrderConflictErrorGetValueIsMadePayoutError = false;
        String conflictErrorTitle = null;
        String errorTitleText = null;

        // 0x22ff covers the eight observable bits, the view-model bit 0x200 and the
        // full-invalidate bit 0x2000. Example: only uploadAvailable changed, so the mask is 0x4,
        // only the 0x2204 group runs, and only btnUpload's enabled state is touched later.
        if ((dirtyFlags & 0x22ffL) != 0) {
            if ((dirtyFlags & 0x2201L) != 0) {
                MutableStateFlow<Boolean> vmFormValidLiveData = null;
                if (vm != null) {
                    // read vm.formValidLiveData
                    vmFormValidLiveData = vm.getFormValidLiveData();
                }
                // Re-registering in slot 0 drops the listener on any previous flow. A new view
                // model therefore stops the old flow from marking this binding dirty.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmFormValidLiveData);
                // A null flow or a null value unboxes to false, so the submit button stays
                // disabled until the flow emits true.
                vmFormValidLiveDataGetValue = safeUnbox(vmFormValidLiveData != null ? vmFormValidLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                if (vm != null) {
                    // read vm.orderConflictError
                    vmOrderConflictError = vm.getOrderConflictError();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmOrderConflictError);
                if (vmOrderConflictError != null) {
                    // read vm.orderConflictError.getValue()
                    vmOrderConflictErrorGetValue = vmOrderConflictError.getValue();
                }
                vmOrderConflictErrorGetValueNotNull = vmOrderConflictErrorGetValue != null;
                // These bits choose which conflict details are worked out later. Non-null sets
                // 0x20000 (waiting-for-CS check) and 0x200000 (payout check); null sets 0x10000
                // and 0x100000, which nothing later tests, so the generic title is used.
                if (vmOrderConflictErrorGetValueNotNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                ObservableBoolean vmUploadAvailable = null;
                if (vm != null) {
                    // read vm.uploadAvailable
                    vmUploadAvailable = vm.getUploadAvailable();
                }
                // ObservableBoolean uses the classic observable registration, not the StateFlow
                // one; the slot index still has to match onFieldChange.
                updateRegistration(2, vmUploadAvailable);
                if (vmUploadAvailable != null) {
                    // read vm.uploadAvailable.get()
                    vmUploadAvailableGet = vmUploadAvailable.get();
                }
            }
            if ((dirtyFlags & 0x2208L) != 0) {
                ObservableBoolean vmUploadErrorVisible = null;
                if (vm != null) {
                    // read vm.uploadErrorVisible
                    vmUploadErrorVisible = vm.getUploadErrorVisible();
                }
                updateRegistration(3, vmUploadErrorVisible);
                if (vmUploadErrorVisible != null) {
                    // read vm.uploadErrorVisible.get()
                    vmUploadErrorVisibleGet = vmUploadErrorVisible.get();
                }
            }
            if ((dirtyFlags & 0x2210L) != 0) {
                MutableStateFlow<Boolean> vmMessageInputErrorLiveData = null;
                if (vm != null) {
                    // read vm.messageInputErrorLiveData
                    vmMessageInputErrorLiveData = vm.getMessageInputErrorLiveData();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmMessageInputErrorLiveData);
                boolean vmMessageInputErrorLiveDataGetValue = safeUnbox(vmMessageInputErrorLiveData != null ? vmMessageInputErrorLiveData.getValue() : null);
                // Sets 0x80000 or 0x40000 to record the chosen branch; no later step tests either
                // bit.
                if (vmMessageInputErrorLiveDataGetValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // When there is no error, messageInputLayoutError stays null. Passing null to
                // setError later clears a message shown earlier.
                if (vmMessageInputErrorLiveDataGetValue) {
                    messageInputLayoutError = messageInputLayout.getResources().getString(com.norravia.ui.R.string.sd_rejection_form_description_error_message);
                }
            }
            if ((dirtyFlags & 0x2220L) != 0) {
                MutableStateFlow<UiStatus> vmRejectionFormUiStatus = null;
                if (vm != null) {
                    // read vm.rejectionFormUiStatus
                    vmRejectionFormUiStatus = vm.getRejectionFormUiStatus();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmRejectionFormUiStatus);
                UiStatus vmRejectionFormUiStatusGetValue = null;
                if (vmRejectionFormUiStatus != null) {
                    // read vm.rejectionFormUiStatus.getValue()
                    vmRejectionFormUiStatusGetValue = vmRejectionFormUiStatus.getValue();
                }
                // A null status leaves both loading and error false, so the loading frame and the
                // error view are both hidden.
                if (vmRejectionFormUiStatusGetValue != null) {
                    vmRejectionFormUiStatusGetValueIsLoading = vmRejectionFormUiStatusGetValue.isLoading();
                    vmRejectionFormUiStatusGetValueIsError = vmRejectionFormUiStatusGetValue.isError();
                }
            }
            if ((dirtyFlags & 0x2240L) != 0) {
                MutableStateFlow<Boolean> vmMessageValidLiveData = null;
                if (vm != null) {
                    // read vm.messageValidLiveData
                    vmMessageValidLiveData = vm.getMessageValidLiveData();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmMessageValidLiveData);
                vmMessageValidLiveDataGetValue = safeUnbox(vmMessageValidLiveData != null ? vmMessageValidLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x2280L) != 0) {
                ObservableBoolean vmReturnMightNeededHintVisibility = null;
                if (vm != null) {
                    // read vm.returnMightNeededHintVisibility
                    vmReturnMightNeededHintVisibility = vm.getReturnMightNeededHintVisibility();
                }
                updateRegistration(7, vmReturnMightNeededHintVisibility);
                if (vmReturnMightNeededHintVisibility != null) {
                    // read vm.returnMightNeededHintVisibility.get()
                    vmReturnMightNeededHintVisibilityGet = vmReturnMightNeededHintVisibility.get();
                }
            }
        }
        // Only reached when the conflict group ran with a non-null value. The flow is read and
        // registered again here so that both detail checks use the same value.
        if ((dirtyFlags & 0x220000L) != 0) {
            if (vm != null) {
                // read vm.orderConflictError
                vmOrderConflictError = vm.getOrderConflictError();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmOrderConflictError);
            if (vmOrderConflictError != null) {
                // read vm.orderConflictError.getValue()
                vmOrderConflictErrorGetValue = vmOrderConflictError.getValue();
            }
            // The result picks the title path: waiting for CS sets 0x800000, otherwise 0x400000
            // sends the payout check on to the title step below.
            if ((dirtyFlags & 0x20000L) != 0) {
                if (vmOrderConflictErrorGetValue != null) {
                    vmOrderConflictErrorGetValueIsWaitingForCS = vmOrderConflictErrorGetValue.isWaitingForCS();
                }
                if (vmOrderConflictErrorGetValueIsWaitingForCS) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // isMadePayoutError is read whenever a conflict exists, not only on the not-waiting
            // path. The contact button's visibility also depends on it.
            if ((dirtyFlags & 0x200000L) != 0) {
                if (vmOrderConflictErrorGetValue != null) {
                    vmOrderConflictErrorGetValueIsMadePayoutError = vmOrderConflictErrorGetValue.isMadePayoutError();
                }
                // The 0x8000 and 0x4000 bits record the payout branch; nothing later reads them,
                // and the title is chosen directly from the boolean.
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (vmOrderConflictErrorGetValueIsMadePayoutError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // the "contact us" button is shown only for a conflict with a made payout
        boolean mboundView10Visible = (dirtyFlags & 0x2202L) != 0 && vmOrderConflictErrorGetValueNotNull && vmOrderConflictErrorGetValueIsMadePayoutError;
        // Not-waiting path. A conflict with a made payout gets the made-payout title; any other
        // conflict gets the dead-end title. Example: waiting false and payout true give
        // sd_order_conflict_made_payout_title.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (vmOrderConflictErrorGetValue != null) {
                vmOrderConflictErrorGetValueIsMadePayoutError = vmOrderConflictErrorGetValue.isMadePayoutError();
            }
            if (vmOrderConflictErrorGetValueIsMadePayoutError) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            conflictErrorTitle = vmOrderConflictErrorGetValueIsMadePayoutError
                    ? errorTitle.getResources().getString(com.norravia.ui.R.string.sd_order_conflict_made_payout_title)
                    : errorTitle.getResources().getString(com.norravia.ui.R.string.error_title_dead_end);
        }
        // The waiting-for-CS title wins over the one set above. When the conflict is null, 0x20000
        // is never set and the title is cleared here, so the fallback below applies.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (vmOrderConflictErrorGetValueIsWaitingForCS) {
                conflictErrorTitle = errorTitle.getResources().getString(com.norravia.ui.R.string.sd_order_conflict_cs_action_after_reject_title);
            }
        }
        else {
            conflictErrorTitle = null;
        }
        // The final title choice. A null conflict always shows error_title_dead_end. A non-null
        // conflict uses the title chosen above, which can only be one of three strings.
        if ((dirtyFlags & 0x2202L) != 0) {
            errorTitleText = vmOrderConflictErrorGetValueNotNull
                    ? conflictErrorTitle
                    : errorTitle.getResources().getString(com.norravia.ui.R.string.error_title_dead_end);
        }

        if ((dirtyFlags & 0x2204L) != 0) {
            this.btnUpload.setEnabled(vmUploadAvailableGet);
        }
        // Listeners are set only on a full invalidate, which means once after construction. They
        // never need resetting, because each wrapper looks up the current lambda when clicked.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.btnUpload.setOnClickListener(mCallback45);
            this.deliveryRejectionCancelButton.setOnClickListener(mCallback47);
            this.deliveryRejectionSubmit.setOnClickListener(mCallback46);
            this.mboundView10.setOnClickListener(mCallback48);
            this.refreshBtn.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x2240L) != 0) {
            // The tick-and-error image follows messageValid directly: a valid message shows it,
            // and a missing or false value hides it.
            OlxBindingAdaptersKt.visible(this.deliveryRejectionFromTickThickErrorImage, vmMessageValidLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.deliveryRejectionSubmit.setEnabled(vmFormValidLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            OlxBindingAdaptersKt.visible(this.deliveryRejectionUploadError, vmUploadErrorVisibleGet);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            TextViewBindingAdapter.setText(this.errorTitle, errorTitleText);
            OlxBindingAdaptersKt.visible(this.mboundView10, mboundView10Visible);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            OlxBindingAdaptersKt.visible(this.mboundView12, vmRejectionFormUiStatusGetValueIsLoading);
            OlxBindingAdaptersKt.visible(this.viewError, vmRejectionFormUiStatusGetValueIsError);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            // Uses the string resolved from the input layout's own resources, or null to clear the
            // message.
            this.messageInputLayout.setError(messageInputLayoutError);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            OlxBindingAdaptersKt.visible(this.returnMightNeededHintContainer, vmReturnMightNeededHintVisibilityGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies the field into a local before the null check. A missing lambda makes
        // the click do nothing. Ids without a case are ignored.
        switch(sourceId) {
            case 1: {
                Function0 onAddAttachmentClick = mOnAddAttachmentClick;
                if (onAddAttachmentClick != null) {
                    onAddAttachmentClick.invoke();
                }
                break;
            }
            case 2: {
                Function0 onSendClick = mOnSendClick;
                if (onSendClick != null) {
                    onSendClick.invoke();
                }
                break;
            }
            case 3: {
                Function0 onCancelClick = mOnCancelClick;
                if (onCancelClick != null) {
                    onCancelClick.invoke();
                }
                break;
            }
            case 4: {
                Function0 onContactUsClicked = mOnContactUsClicked;
                if (onContactUsClicked != null) {
                    onContactUsClicked.invoke();
                }
                break;
            }
            // Id 5 belongs to refreshBtn but runs the same onCancelClick lambda as the cancel
            // button (id 3).
            case 5: {
                Function0 onCancelClick = mOnCancelClick;
                if (onCancelClick != null) {
                    onCancelClick.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
