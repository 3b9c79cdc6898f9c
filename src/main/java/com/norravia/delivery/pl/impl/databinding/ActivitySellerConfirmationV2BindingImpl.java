/*
 * Binds the seller confirmation screen's views to a ConfirmOrderViewModel and to two step
 * counters. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind. The
 * base ViewDataBinding later calls executeBindings, which takes and clears the flags under the
 * object lock and updates only the views whose inputs are dirty. The view model's isLoading and
 * isLoadingPrefill StateFlows are observed through local field slots 0 and 1, so an emitted value
 * reaches onFieldChange, sets bit 0x1 or 0x2 and causes another pass. The progress bar, the step
 * view and the pager's visibility are derived from these two flags.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

/**
 * Bit meanings used below: 0x1 isLoading emitted, 0x2 isLoadingPrefill emitted, 0x8 vm replaced,
 * 0x20 currentStep set, 0x40 stepsCount set, 0x80 full invalidation. 0x100 and 0x200 are set only
 * inside executeBindings, to record whether isLoading was false or true.
 */
public class ActivitySellerConfirmationV2BindingImpl extends ActivitySellerConfirmationV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to fixed slots 4 to 7 of the array
        // mapBindings fills. Slots 0 to 3 hold the root, step view, pager and progress bar, which
        // are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secureNotice, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.collapsingToolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar progressBar;
    // old state
    private long mDirtyFlags = -1L;
    public ActivitySellerConfirmationV2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 8 covers slots 0 to 7: four tagged views plus the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySellerConfirmationV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, one each for the isLoading and
        // isLoadingPrefill flows.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.norravia.ui.widget.StepView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.progressBar = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.step.setTag(null);
        this.stepsPager.setTag(null);
        // Attaches this binding to the root view, so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Forces a first full pass, because no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x80 is part of every input mask
                // tested in executeBindings, so every view is recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or flow change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id, and a mismatched object type fails at the cast. Unknown ids return
        // false, so the caller knows this layout has no such variable.
        if (BR.onConfirmClick == variableId) {
            setOnConfirmClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel) variable);
        }
        else if (BR.onCancelClick == variableId) {
            setOnCancelClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.currentStep == variableId) {
            setCurrentStep((java.lang.Integer) variable);
        }
        else if (BR.stepsCount == variableId) {
            setStepsCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnConfirmClick(@androidx.annotation.Nullable kotlin.jvm.functions.Function0 OnConfirmClick) {
        // Marks no dirty bit and requests no rebind, because executeBindings never reads
        // mOnConfirmClick. The same holds for onCancelClick.
        this.mOnConfirmClick = OnConfirmClick;
    }
    @Override
    public void setVm(@androidx.annotation.Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read both flows from the new view model and move the
            // StateFlow registrations onto them.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's bindable vm property react; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnCancelClick(@androidx.annotation.Nullable kotlin.jvm.functions.Function0 OnCancelClick) {
        this.mOnCancelClick = OnCancelClick;
    }
    @Override
    public void setCurrentStep(@androidx.annotation.Nullable java.lang.Integer CurrentStep) {
        this.mCurrentStep = CurrentStep;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.currentStep);
        super.requestRebind();
    }
    @Override
    public void setStepsCount(@androidx.annotation.Nullable java.lang.Integer StepsCount) {
        this.mStepsCount = StepsCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.stepsCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers slot 0 to vm.isLoading and slot 1 to
                // vm.isLoadingPrefill. Any other slot number falls through and returns false.
                return onChangeVmIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsLoadingPrefill((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only a whole-value notification (BR._all) marks the flag. Returning true makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoadingPrefill(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsLoadingPrefill, int fieldId) {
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
            // Flags are read and zeroed under the lock, so a setter that runs during this pass
            // marks its bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel vm = mVm;
        java.lang.Integer currentStep = mCurrentStep;
        java.lang.Integer stepsCount = mStepsCount;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = false;
        java.lang.Boolean vmIsLoadingPrefillValue1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsLoadingPrefill = null;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentStep = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingPrefill = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsLoadingPrefill1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxStepsCount = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsLoading = null;
        boolean vmIsLoadingVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmIsLoading = false;
        java.lang.Boolean vmIsLoadingValue1 = null;
        java.lang.Boolean vmIsLoadingValue2 = null;
        java.lang.Boolean vmIsLoadingPrefillValue = null;

        // 0x8b is 0x80 | 0x8 | 0x2 | 0x1. A full pass, a new vm, or either flow emitting all
        // require isLoading to be re-read.
        if ((dirtyFlags & 0x8bL) != 0) {
            if (vm != null) {
                // read vm.isLoading
                vmIsLoading = vm.isLoading();
            }
            // Registers slot 0 on the current flow. When vm is null, null is passed and any
            // earlier registration is dropped.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmIsLoading);


            if (vmIsLoading != null) {
                // read vm.isLoading.getValue()
                vmIsLoadingValue1 = vmIsLoading.getValue();
                // read vm.isLoading.getValue() != null ? vm.isLoading.getValue() : null
                vmIsLoadingValue2 = vmIsLoadingValue1;
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue() != null ? vm.isLoading.getValue() : null)
            androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingValue2);

            if ((dirtyFlags & 0x8bL) != 0) {
                // Records which branch isLoading took: 0x200 when true, 0x100 when false. Only
                // 0x100 is tested later, to fetch isLoadingPrefill for the OR.
                if (androidxDatabindingViewDataBindingSafeUnboxVmIsLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // 0x8a leaves out 0x1, so when only isLoading emitted, prefill is not re-read here.
            // For example, flags 0x1 with isLoading false become 0x101: this block is skipped and
            // the 0x100 block below runs.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (vm != null) {
                    // read vm.isLoadingPrefill
                    vmIsLoadingPrefill = vm.isLoadingPrefill();
                }
                // Keeps slot 1 on the current vm's isLoadingPrefill flow; null unregisters it.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsLoadingPrefill);


                if (vmIsLoadingPrefill != null) {
                    // read vm.isLoadingPrefill.getValue()
                    vmIsLoadingPrefillValue1 = vmIsLoadingPrefill.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoadingPrefill.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingPrefill = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingPrefillValue1);
            }
        }
        // safeUnbox turns a null Integer into 0, so an unset currentStep reaches the step view as
        // 0.
        if ((dirtyFlags & 0xa0L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(currentStep)
            androidxDatabindingViewDataBindingSafeUnboxCurrentStep = androidx.databinding.ViewDataBinding.safeUnbox(currentStep);
        }
        // When isLoading is true, the OR below is true whatever prefill holds, so prefill is
        // needed only in the false case.
        if ((dirtyFlags & 0x100L) != 0) {
                // vm.isLoading is false here, so the result depends on vm.isLoadingPrefill

                if (vm != null) {
                    // read vm.isLoadingPrefill
                    vmIsLoadingPrefill1 = vm.isLoadingPrefill();
                }
                // Either this block or the 0x8a block may be the only one that reaches prefill in
                // a pass, so both keep slot 1 registered.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsLoadingPrefill1);


                if (vmIsLoadingPrefill1 != null) {
                    // read vm.isLoadingPrefill.getValue()
                    vmIsLoadingPrefillValue = vmIsLoadingPrefill1.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoadingPrefill.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingPrefill = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingPrefillValue);
        }
        // A null stepsCount likewise becomes 0.
        if ((dirtyFlags & 0xc0L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(stepsCount)
            androidxDatabindingViewDataBindingSafeUnboxStepsCount = androidx.databinding.ViewDataBinding.safeUnbox(stepsCount);
        }
        // Example: isLoading false and prefill true give true; both false give false.
        if ((dirtyFlags & 0x8bL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue())) || (androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoadingPrefill.getValue()))
                vmIsLoadingVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmIsLoading = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLoading) || (androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingPrefill));
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // Both adapters receive this one boolean, so the progress bar and the step view always
            // switch together.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressBar, vmIsLoadingVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmIsLoading);
            com.norravia.databinding.OlxBindingAdaptersKt.gone(this.step, vmIsLoadingVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmIsLoading);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.step.setCurrentStep(androidxDatabindingViewDataBindingSafeUnboxCurrentStep);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.step.setStepsCount(androidxDatabindingViewDataBindingSafeUnboxStepsCount);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The pager's visibility depends on isLoadingPrefill alone, not on isLoading.
            com.norravia.databinding.OlxBindingAdaptersKt.gone(this.stepsPager, androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingPrefill);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Depends on no variable, so it is applied only on a full invalidation, which the
            // constructor always performs. It turns off user swiping between pages.
            this.stepsPager.setUserInputEnabled(false);
        }
    }
}
