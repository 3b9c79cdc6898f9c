/*
 * Binds a delivery confirmation dialog's views to a view model and three click callbacks. Setters
 * and the two observed state flows set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. Clicks on the
 * bound buttons come back through _internalCallbackOnClick with a source id of 1, 2 or 3, and that
 * id picks the lambda to invoke at click time. The flag mapping comment at the end of the class
 * lists what each bit stands for.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

/**
 * Implements the click listener's Listener so each OnClickListener built in the constructor can
 * call back into this binding with its own source id.
 */
public class DialogDeliveryConfirmationBindingImpl extends DialogDeliveryConfirmationBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewTopHandle, 7);
        sViewsWithIds.put(R.id.txtOkTitle, 8);
        sViewsWithIds.put(R.id.txtOkDescription, 9);
        sViewsWithIds.put(R.id.errorImage, 10);
        sViewsWithIds.put(R.id.errorDesc, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives mCallback83 (source id 2), so a click on it invokes mOnCancelClicked.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Its visibility follows the loading flag of the confirm item status.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Source id 3, attached to refreshBtn in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Source id 1, attached to btnOk, invokes mOnConfirmClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    /**
     * mapBindings walks the root and fills a 13-slot array, indexes 0 to 12, which the private
     * constructor casts into the typed view fields.
     */
    public DialogDeliveryConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogDeliveryConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the confirm item status flow and
        // slot 1 the order conflict flow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears the tags the bound views carried when the layout was mapped, so those markers are
        // not left on the views.
        this.btnOk.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshBtn.setTag(null);
        this.viewError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        // Runs last so the first binding pass sees every view field and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Only 0x20 is set, and it lies inside
                // every mask executeBindings tests (0x2b, 0x29, 0x2a and 0x20), so the next pass
                // rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so both the all-ones starting value and the 0x20
            // from invalidateAll report true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // for a known id fails at the cast instead.
        boolean variableSet = true;
        if (BR.onCancelClicked == variableId) {
            setOnCancelClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel) variable);
        }
        else if (BR.onConfirmClicked == variableId) {
            setOnConfirmClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCancelClicked(@Nullable kotlin.jvm.functions.Function0 OnCancelClicked) {
        this.mOnCancelClicked = OnCancelClicked;
        synchronized(this) {
            // Bit 0x4 requests a rebind, but no branch of executeBindings tests it; the click
            // handler reads mOnCancelClicked when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCancelClicked);
        super.requestRebind();
    }
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies inside both 0x29 and 0x2a, so a new vm makes executeBindings read and
            // re-register both of its flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setOnConfirmClicked(@Nullable kotlin.jvm.functions.Function0 OnConfirmClicked) {
        this.mOnConfirmClicked = OnConfirmClicked;
        synchronized(this) {
            // Like 0x4, bit 0x10 is never tested in executeBindings; the confirm click reads
            // mOnConfirmClicked at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onConfirmClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration: 0 for the confirm item
        // status, 1 for the order conflict error. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfirmItemUiStatus((kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus>) object, fieldId);
            case 1 :
                return onChangeVmOrderConflictError((kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfirmItemUiStatus(kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> VmConfirmItemUiStatus, int fieldId) {
        // Any other fieldId is ignored and returns false, so no dirty bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderConflictError(kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse> VmOrderConflictError, int fieldId) {
        // Same rule as for slot 0, but it sets bit 0x2, which feeds only the 0x2a branches.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock. A change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmConfirmItemUiStatusIsError = false;
        boolean vmOrderConflictErrorIsWaitingForCS = false;
        java.lang.String vmOrderConflictErrorIsWaitingForCSViewBtnOkAndroidStringErrorTitleDe = null;
        com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel vm = mVm;
        boolean vmConfirmItemUiStatusIsLoading = false;
        java.lang.String vmOrderConflictErrorIsWaitingForCSViewErrorAndroidStringSdOrderConflictCsActionAfterReject = null;
        com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse vmOrderConflictErrorValue = null;
        com.norravia.delivery.pl.impl.ui.models.UiStatus vmConfirmItemUiStatusValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> vmConfirmItemUiStatus = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse> vmOrderConflictError = null;
        boolean vmOrderConflictErrorValueJavaLangObjectNull = false;

        // 0x2b covers the two flows (0x1, 0x2), vm (0x8) and full invalidation (0x20). A change to
        // only the callbacks (0x4, 0x10) skips all reads.
        if ((dirtyFlags & 0x2bL) != 0) {
            // Example: a new value on the status flow sets 0x1. That matches 0x29 but not 0x2a, so
            // only this branch and the visibility updates run, and errorTitle keeps its text.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        vmConfirmItemUiStatus = vm.getConfirmItemUiStatus();
                    }
                    // Re-registers slot 0 on the current flow each pass, so after setVm swaps the
                    // view model the binding listens to the new model's flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmConfirmItemUiStatus);


                    if (vmConfirmItemUiStatus != null) {
                        vmConfirmItemUiStatusValue = vmConfirmItemUiStatus.getValue();
                    }

                    // With a null vm, flow or value, both flags stay false and are passed to the
                    // visibility adapter as false.
                    if (vmConfirmItemUiStatusValue != null) {
                        // read vm.confirmItemUiStatus.value.error
                        vmConfirmItemUiStatusIsError = vmConfirmItemUiStatusValue.isError();
                        // read vm.confirmItemUiStatus.value.loading
                        vmConfirmItemUiStatusIsLoading = vmConfirmItemUiStatusValue.isLoading();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        vmOrderConflictError = vm.getOrderConflictError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmOrderConflictError);


                    if (vmOrderConflictError != null) {
                        vmOrderConflictErrorValue = vmOrderConflictError.getValue();
                    }


                    // read vm.orderConflictError.value != null
                    vmOrderConflictErrorValueJavaLangObjectNull = (vmOrderConflictErrorValue) != (null);
                    if ((dirtyFlags & 0x2aL) != 0) {
                        if (vmOrderConflictErrorValueJavaLangObjectNull) {
                                // Bits 0x40 to 0x200 are set only on the local copy. They steer
                                // the rest of this pass and never reach mDirtyFlags.
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
        }
        // Runs only when a conflict value is present, so isWaitingForCS is never read from a null
        // value.
        if ((dirtyFlags & 0x200L) != 0) {

            if (vmOrderConflictErrorValue != null) {
                // read vm.orderConflictError.value.isWaitingForCS
                vmOrderConflictErrorIsWaitingForCS = vmOrderConflictErrorValue.isWaitingForCS();
            }
            // Bits 0x80 and 0x40 record the isWaitingForCS outcome on the local copy. The title
            // resource is then picked from the same boolean.
            if((dirtyFlags & 0x200L) != 0) {
                if(vmOrderConflictErrorIsWaitingForCS) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read vm.orderConflictError.value.isWaitingForCS ? @string/sd_order_conflict_cs_action_after_reject_title : @string/error_title_dead_end
            vmOrderConflictErrorIsWaitingForCSViewErrorAndroidStringSdOrderConflictCsActionAfterReject = errorTitle.getResources().getString((vmOrderConflictErrorIsWaitingForCS) ? (com.norravia.ui.R.string.sd_order_conflict_cs_action_after_reject_title) : (com.norravia.ui.R.string.error_title_dead_end));
        }

        // Example: a null value gives the error_title_dead_end string. A present value with
        // isWaitingForCS true gives the cs action after reject title; with false it gives
        // error_title_dead_end again.
        if ((dirtyFlags & 0x2aL) != 0) {

                // read vm.orderConflictError.value != null ? (previous title) : @string/error_title_dead_end
                vmOrderConflictErrorIsWaitingForCSViewBtnOkAndroidStringErrorTitleDe = ((vmOrderConflictErrorValueJavaLangObjectNull) ? (vmOrderConflictErrorIsWaitingForCSViewErrorAndroidStringSdOrderConflictCsActionAfterReject) : (errorTitle.getResources().getString(com.norravia.ui.R.string.error_title_dead_end)));
        }
        // Listeners are attached only on full invalidation, since the callback fields are final
        // and never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnOk.setOnClickListener(mCallback82);
            this.mboundView2.setOnClickListener(mCallback83);
            this.refreshBtn.setOnClickListener(mCallback84);
        }
        // errorTitle text changes only on a vm change, an order conflict flow change or full
        // invalidation.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, vmOrderConflictErrorIsWaitingForCSViewBtnOkAndroidStringErrorTitleDe);
        }
        // Both visibilities use flags read under the same 0x29 mask.
        if ((dirtyFlags & 0x29L) != 0) {

                com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView6, vmConfirmItemUiStatusIsLoading);
                com.norravia.databinding.OlxBindingAdaptersKt.visible(this.viewError, vmConfirmItemUiStatusIsError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the lambda field into a local before the null check, so a concurrent
        // setter cannot swap it between check and invoke. A null lambda makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onConfirmClicked
                kotlin.jvm.functions.Function0 onConfirmClicked = mOnConfirmClicked;
                if (onConfirmClicked != null) {
                    onConfirmClicked.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onCancelClicked
                kotlin.jvm.functions.Function0 onCancelClicked = mOnCancelClicked;
                if (onCancelClicked != null) {
                    onCancelClicked.invoke();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onCancelClicked
                kotlin.jvm.functions.Function0 onCancelClicked = mOnCancelClicked;
                if (onCancelClicked != null) {
                    onCancelClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.confirmItemUiStatus
        flag 1 (0x2L): vm.orderConflictError
        flag 2 (0x4L): onCancelClicked
        flag 3 (0x8L): vm
        flag 4 (0x10L): onConfirmClicked
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.orderConflictError.value.isWaitingForCS is false
        flag 7 (0x80L): vm.orderConflictError.value.isWaitingForCS is true
        flag 8 (0x100L): vm.orderConflictError.value == null
        flag 9 (0x200L): vm.orderConflictError.value != null
    flag mapping end*/

}
