/*
 * Implements the checkout activity binding. It maps the inflated views into fields, wires the
 * confirm button to CheckoutViewModel.confirm, forwards vm to the included content binding, and
 * passes vm.addressLoading to the visible adapter for the progress bar. Changes are tracked as
 * bits in mDirtyFlags: setters and observed-field callbacks set bits and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock and updates only the views they
 * affect. The nested content binding receives the same invalidation and lifecycle owner as this
 * one, and its pending updates run at the end of each pass.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. Slot 1, the coordinator, includes content_checkout, and that
        // layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"content_checkout"},
            new int[] {4},
            new int[] {com.norravia.delivery.pl.impl.R.layout.content_checkout});
        // Views with ids but no expressions, mapped to slots 5 to 8 so the constructor can pass
        // them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.app_bar, 5);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.collapsingToolbar, 6);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.toolbar, 7);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.bottomContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView3;
    /**
     * Calls back into _internalCallbackOnClick with source id 1. It is created once in the
     * constructor and attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public ActivityCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 9 entries indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the observed slots that onFieldChange dispatches on: 0 for
        // content and 1 for vm.addressLoading.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (com.norravia.delivery.pl.impl.databinding.ContentCheckoutBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.confirmButton.setTag(null);
        // Registers content as a child of this binding so the two rebind together.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches the click listener and binds all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 has no dependency. Both masks in executeBindings (0xe and 0xc) include
                // it, so this single bit makes every block run.
                mDirtyFlags = 0x8L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the included content binding
            // does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled here; any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 matches both the 0xe and 0xc masks, so the next pass re-reads addressLoading
            // and hands the new vm to content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes lifecycle-aware values with
        // this owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.norravia.delivery.pl.impl.databinding.ContentCheckoutBinding) object, fieldId);
            case 1 :
                return onChangeVmAddressLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.norravia.delivery.pl.impl.databinding.ContentCheckoutBinding Content, int fieldId) {
        // Only a whole-object change (BR._all) marks content dirty; property-specific ids return
        // false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmAddressLoading, int fieldId) {
        // A new flow value arrives as BR._all and sets bit 0x2, which the 0xe mask picks up to
        // re-read the loading flag.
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
            // Snapshot and clear under the lock, so flags set while binding runs wait for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel vm = mVm;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmAddressLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAddressLoading0 = false;

        // Example: after setVm the flags are 0x4, and 0x4 & 0xe is 0x4, which is nonzero, so the
        // flow is read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.addressLoading
                    vmAddressLoading = vm.getAddressLoading();
                }
                // Points observation slot 1 at the current flow, which is null when vm is null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmAddressLoading);


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.addressLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmAddressLoading0 = androidx.databinding.ViewDataBinding.safeUnbox(vmAddressLoading != null ? vmAddressLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the initial 0x8 pass. The listener reads mVm at click time, so a
            // later vm change needs no reattachment.
            this.confirmButton.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on bit 0x4 or 0x8 and passes the current vm to the included layout, even when
            // it is null.
            this.content.setVm(vm);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmAddressLoading0);
        }
        // Runs the included binding's pending updates after its vm was set above.
        executeBindingsOn(content);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel vm = mVm;
        // A click with no vm bound does nothing.
        if (vm != null) {
            vm.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): vm.addressLoading
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
