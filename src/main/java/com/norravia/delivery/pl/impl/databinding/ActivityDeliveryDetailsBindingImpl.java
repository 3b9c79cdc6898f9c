/*
 * Binds the delivery details screen: it maps the inflated view tree into fields, records which
 * inputs changed in one bitmask, and on each rebind pushes two view models into the views. Setters
 * and observed sources only set bits and request a rebind. executeBindings later takes and clears
 * the bits and recomputes only the outputs whose mask overlaps them. The details view model drives
 * the included content layout and its visibility, while the KYC retry view model and the details
 * view model's loading flag together decide the progress bar. The included content binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

/**
 * Slots in the bindings array are: 0 the root CoordinatorLayout, 1 the progress bar, 2 the
 * included content binding, and 3 to 6 the views found by id.
 */
public class ActivityDeliveryDetailsBindingImpl extends ActivityDeliveryDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the 7 passed to mapBindings; the include sits inside slot 0 (the root)
        // and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_delivery_details"},
            new int[] {2},
            new int[] {com.norravia.delivery.pl.impl.R.layout.content_delivery_details});
        // Views with ids go to slots 3 to 6, which the private constructor casts to the app bar,
        // collapsing toolbar, toolbar and compose view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.app_bar, 3);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.collapsingToolbar, 4);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.toolbar, 5);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.rejectionModal, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDeliveryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 7-entry array from the two tables above; the
        // private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one slot for each observed source, numbered as in
        // onFieldChange: content, kycViewModel.isLoading, vm.isLoading and vm.transaction.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.norravia.delivery.pl.impl.databinding.ContentDeliveryDetailsBinding) bindings[2]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the root and the
        // progress bar.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Links the included binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.content);
        setRootTag(root);
        // Starts from the all-inputs bit so the first pass computes every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 overlaps every mask tested in executeBindings (0x58, 0x76, 0x50), so the
                // next pass recomputes everything; bits 0x80 and 0x100 are only set inside that
                // pass.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well because its bindings run from executeBindingsOn at
        // the end of this binding's pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts, since this binding's executeBindings flushes it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException from the cast.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel) variable);
        }
        else if (BR.kycViewModel == variableId) {
            setKycViewModel((com.norravia.delivery.pl.impl.ui.KycRetryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x58, 0x76 and 0x50, so a new vm refreshes content
            // visibility, the progress bar and the include's vm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setKycViewModel(@Nullable com.norravia.delivery.pl.impl.ui.KycRetryViewModel KycViewModel) {
        this.mKycViewModel = KycViewModel;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x76, so a new KYC view model recomputes just the progress
            // bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.kycViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own observed sources follow this screen's
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 the content, 1 and 3 through
        // updateStateFlowRegistration, and 2 through updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.norravia.delivery.pl.impl.databinding.ContentDeliveryDetailsBinding) object, fieldId);
            case 1 :
                return onChangeKycViewModelIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmTransaction((kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.domain.models.Transaction>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.norravia.delivery.pl.impl.databinding.ContentDeliveryDetailsBinding Content, int fieldId) {
        // Only whole-object changes (BR._all) mark bit 0x1; no mask in executeBindings contains
        // 0x1, so this requests a rebind but recomputes no output here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKycViewModelIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> KycViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is part of mask 0x76, so a KYC loading change recomputes only the
                    // progress bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is also in 0x76; a vm.isLoading toggle recomputes the progress bar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransaction(kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.domain.models.Transaction> VmTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is only in 0x58, so a new transaction value updates just the content's
                    // visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass marks
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every output in this pass reads these locals, so a view model swapped meanwhile cannot
        // mix old and new values.
        com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel vm = mVm;
        com.norravia.delivery.pl.impl.ui.KycRetryViewModel kycViewModel = mKycViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxKycViewModelIsLoadingGetValue = false;
        kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.domain.models.Transaction> vmTransactionGetValue = null;
        boolean vmIsPresent = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> kycViewModelIsLoading = null;
        androidx.databinding.ObservableBoolean vmIsLoading = null;

        // 0x58 is all | vm | vm.transaction.
        if ((dirtyFlags & 0x58L) != 0) {


            {
                // read vm.transaction
                vmTransactionGetValue = (((vm) != null) ? vm.getTransaction() : null);

                // Re-registers slot 3 on the current flow and replaces any earlier one; with no vm
                // nothing is observed. Despite its name, the local holds the flow and not its
                // value. vmIsPresent is then true only when vm, the flow and the flow's current
                // value are all non-null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmTransactionGetValue);


                // read vm.transaction.getValue() != null
                vmIsPresent = ((vmTransactionGetValue != null) ? vmTransactionGetValue.getValue() : null) != null;
            }
        }
        // 0x76 is all | kycViewModel | vm | vm.isLoading | kycViewModel.isLoading.
        if ((dirtyFlags & 0x76L) != 0) {

                // read kycViewModel.isLoading
                kycViewModelIsLoading = (((kycViewModel) != null) ? kycViewModel.isLoading() : null);

                // Slot 1 observes the KYC loading flow; safeUnbox turns a missing flow or a null
                // value into false.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, kycViewModelIsLoading);


                // read safeUnbox(kycViewModel.isLoading.getValue())
                androidXDatabindingViewDataBindingSafeUnboxKycViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((kycViewModelIsLoading != null) ? kycViewModelIsLoading.getValue() : null);
            // Branch bits for this pass only: 0x100 when KYC is loading, 0x80 otherwise; they gate
            // the vm.isLoading read below.
            if((dirtyFlags & 0x76L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxKycViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        boolean vmIsLoadingGet = false;

        // Runs only when KYC is not loading. For example, with KYC true, 0x100 is set, this block
        // is skipped, vmIsLoadingGet stays false, and the ternary below still yields true.
        if ((dirtyFlags & 0x80L) != 0) {


            {
                // read vm.isLoading
                vmIsLoading = (((vm) != null) ? vm.isLoading() : null);
                // Slot 2 registers the ObservableBoolean so its toggles reach onChangeVmIsLoading;
                // with no vm the result is false.
                updateRegistration(2, vmIsLoading);
                // read vm.isLoading.get()
                vmIsLoadingGet = (vmIsLoading != null) ? vmIsLoading.get() : false;
            }
        }

        boolean progressBarVisible = false;
        // Examples: KYC false with vm.isLoading true gives true; KYC false with no vm gives false.
        if ((dirtyFlags & 0x76L) != 0) {

                // the KYC loading state wins; otherwise vm.isLoading decides
                progressBarVisible = (androidXDatabindingViewDataBindingSafeUnboxKycViewModelIsLoadingGetValue) ? (true) : (vmIsLoadingGet);
        }

        if ((dirtyFlags & 0x58L) != 0) {

                    // The content layout is shown only while a transaction value is present.
                    com.norravia.databinding.OlxBindingAdaptersKt.visible(this.content.getRoot(), vmIsPresent);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // Passes vm down only when vm changed or everything is invalid (mask 0x50); the
                // include applies it during executeBindingsOn below.
                this.content.setVm(vm);
        }
        if ((dirtyFlags & 0x76L) != 0) {

                    com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressBar, progressBarVisible);
        }
        // Runs the include's pending bindings last, so values set on it during this pass, such as
        // its vm, take effect in the same frame.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): kycViewModel.isLoading
        flag 2 (0x4L): vm.isLoading
        flag 3 (0x8L): vm.transaction
        flag 4 (0x10L): vm
        flag 5 (0x20L): kycViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(kycViewModel.isLoading.getValue()) is false
        flag 8 (0x100L): safeUnbox(kycViewModel.isLoading.getValue()) is true
    flag mapping end*/
}
