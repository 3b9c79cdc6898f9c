/*
 * Binds the seller personal-data confirmation screen: an included content layout, a proceed button
 * whose label depends on edit mode, and a progress bar driven by the view model's loading state.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks match them. The included content binding receives the header, view model and date-picker
 * callback, and is invalidated, given the lifecycle owner and executed together with this binding.
 * A click on the proceed button calls the view model's proceed method.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;

public class FragmentSellerConfirmationPersonalDataBindingImpl extends FragmentSellerConfirmationPersonalDataBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the included content layout goes into slot 4 inside the view at
        // slot 1, and slots 5 and 6 are views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"content_confirmation_personal_data"}, new int[] {4}, new int[] {R.layout.content_confirmation_personal_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollable, 5);
        sViewsWithIds.put(R.id.bottomContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public FragmentSellerConfirmationPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the seven-slot array, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSellerConfirmationPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the included content binding
        // and slot 1 for vm.isLoading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.norravia.delivery.pl.impl.databinding.ContentConfirmationPersonalDataBinding) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Registers the included binding as local field 0, so its changes reach onChangeContent.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.proceedButton.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        // Must run after every view field is assigned. The field initializer set all bits; this
        // call narrows them to the full-invalidation bit 0x40 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Marks everything dirty by setting only 0x40, which every mask in executeBindings includes,
     * and also invalidates the included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        content.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set; otherwise the answer comes from the
     * included content binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setters and returns false for an id this layout does not
     * declare. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isEditMode == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (BR.adHeaderUI == variableId) {
            setAdHeaderUI((com.norravia.delivery.pl.impl.ui.models.AdHeaderUI) variable);
        }
        else if (BR.pickDate == variableId) {
            setPickDate((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, set its own bit under the lock
     * (isEditMode 0x4, adHeaderUI 0x8, pickDate 0x10, vm 0x20), notify property observers, then
     * schedule a rebind.
     */
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    @Override
    public void setAdHeaderUI(@Nullable com.norravia.delivery.pl.impl.ui.models.AdHeaderUI AdHeaderUI) {
        this.mAdHeaderUI = AdHeaderUI;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adHeaderUI);
        super.requestRebind();
    }
    @Override
    public void setPickDate(@Nullable kotlin.jvm.functions.Function0 PickDate) {
        this.mPickDate = PickDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pickDate);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Gives the included binding the same lifecycle owner, so its observed values follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes: slot 0 is the included binding and slot 1 the
     * isLoading StateFlow. Returning true means a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.norravia.delivery.pl.impl.databinding.ContentConfirmationPersonalDataBinding) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
     * false.
     */
    private boolean onChangeContent(com.norravia.delivery.pl.impl.databinding.ContentConfirmationPersonalDataBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 so the next executeBindings rereads isLoading, because mask 0x62 includes this
     * bit.
     */
    private boolean onChangeVmIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setter that races with
            // this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        com.norravia.delivery.pl.impl.ui.models.AdHeaderUI adHeaderUI = mAdHeaderUI;
        kotlin.jvm.functions.Function0 pickDate = mPickDate;
        boolean safeUnboxIsEditMode = false;
        java.lang.String proceedButtonAndroidStringDlvConfirmSellerPersonalDataSaveProceedButtonAndroidStringDlvConfirmSellerPersonalDataConfirm = null;
        com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel vm = mVm;

        boolean vmIsLoadingGetValueBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsLoading = null;
        // Mask 0x44 means isEditMode (0x4) or full invalidation (0x40). Example: after
        // setIsEditMode(true) only 0x4 is set, so this block picks the save label and the 0x62,
        // 0x48, 0x60 and 0x50 blocks are skipped. safeUnbox turns a null Boolean into false, which
        // gives the confirm label.
        if ((dirtyFlags & 0x44L) != 0) {
                // read isEditMode
                safeUnboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);


                // Records the outcome of the edit-mode choice: bit 0x100 for true, 0x80 for false.
                if ((dirtyFlags & 0x44L) != 0) {
                    if(safeUnboxIsEditMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // "save" label in edit mode, "confirm" label otherwise
                proceedButtonAndroidStringDlvConfirmSellerPersonalDataSaveProceedButtonAndroidStringDlvConfirmSellerPersonalDataConfirm = ((boolean) safeUnboxIsEditMode) ? this.proceedButton.getResources().getString(com.norravia.ui.R.string.dlv_confirm_seller_personal_data_save) : this.proceedButton.getResources().getString(com.norravia.ui.R.string.dlv_confirm_seller_personal_data_confirm);
        }
        // Mask 0x62 covers a new isLoading value (0x2), a new vm (0x20) or full invalidation. A
        // null vm leaves vmIsLoading null, so the loading value stays false.
        if ((dirtyFlags & 0x62L) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
            // Moves the slot-1 observer from the previous flow to the current one, or drops it
            // when vmIsLoading is null, so later emissions call onChangeVmIsLoading.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsLoading);


            if (vmIsLoading != null) {
                // read vm.isLoading.getValue()
                vmIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoading.getValue());
            }
        }
        // The included binding gets each variable only when that variable's bit or the
        // full-invalidation bit is set: adHeaderUI 0x48, vm 0x60, pickDate 0x50.
        if ((dirtyFlags & 0x48L) != 0) {

            this.content.setAdHeaderUI(adHeaderUI);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.content.setVm(vm);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.content.setPickDate(pickDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView3, vmIsLoadingGetValueBoolean);
        }
        // The click listener stays the same for the life of the binding, so it is set only on full
        // invalidation. It reads mVm when clicked, so a later vm change needs no rebind here.
        if ((dirtyFlags & 0x40L) != 0) {

            this.proceedButton.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proceedButton, proceedButtonAndroidStringDlvConfirmSellerPersonalDataSaveProceedButtonAndroidStringDlvConfirmSellerPersonalDataConfirm);
        }
        // Runs the included binding's pending work after its variables were pushed above, so it
        // binds with current values.
        executeBindingsOn(content);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The vm is read once into a local, so a concurrent setVm cannot null it between the check
        // and the call. When there is no vm, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.proceed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): vm.isLoading
        flag 2 (0x4L): isEditMode
        flag 3 (0x8L): adHeaderUI
        flag 4 (0x10L): pickDate
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(isEditMode) is false
        flag 8 (0x100L): safeUnbox(isEditMode) is true
    flag mapping end*/
}
