/*
 * Binds the checkout confirmation screen to a CheckoutConfirmationViewModel and a confirm-click
 * callback. Setters and observed changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock and updates only the views
 * whose bits are set. The confirm button is enabled, and the progress bar hidden, exactly when
 * vm.isLoading is false; the view model is passed to the included content binding. Button clicks
 * reach onConfirmClick through _internalCallbackOnClick, and the included binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class ActivityCheckoutConfirmationBindingImpl extends ActivityCheckoutConfirmationBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the layout's nine view slots; slot 1, the CoordinatorLayout, holds the
        // content_checkout_confirmation include, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"content_checkout_confirmation"},
            new int[] {4},
            new int[] {com.norravia.delivery.pl.impl.R.layout.content_checkout_confirmation});
        // Views with ids but no expressions get fixed slots 5 to 8, so mapBindings can place them
        // for the superclass fields.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityCheckoutConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-element array indexed by the slot numbers
        // used in the static tables and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the included content binding and 1 is vm.isLoading,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (com.norravia.delivery.pl.impl.databinding.ContentCheckoutConfirmationBinding) bindings[4]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.confirmButton.setTag(null);
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the listener, enabled state,
        // progress visibility and the content vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x10 instead of ORing it; every mask in executeBindings (0x1a, 0x10,
                // 0x18) contains 0x10, so all branches run on the next pass.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.onConfirmClick == variableId) {
            setOnConfirmClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnConfirmClick(@Nullable kotlin.jvm.functions.Function0 OnConfirmClick) {
        this.mOnConfirmClick = OnConfirmClick;
        synchronized(this) {
            // Bit 0x4 is in no executeBindings mask: the click handler reads mOnConfirmClick at
            // click time, so a new lambda takes effect without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onConfirmClick);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls in both mask 0x1a and mask 0x18, so a new vm re-reads isLoading and is
            // also passed to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.norravia.delivery.pl.impl.databinding.ContentCheckoutConfirmationBinding) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.norravia.delivery.pl.impl.databinding.ContentCheckoutConfirmationBinding Content, int fieldId) {
        // Only a whole-object notification marks the content bit; specific property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No executeBindings mask tests bit 0x1; it only makes hasPendingBindings
                    // true, and the included layout itself is updated by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving while views update set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingGet = false;
        boolean vmIsLoadingGetBoolean = false;
        com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsLoading = null;

        // Mask 0x1a is vm.isLoading (0x2), vm (0x8) and full refresh (0x10); e.g. setVm yields
        // 0x8, 0x8 & 0x1a is 0x8, so isLoading is read again.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
                // Moves the observer on local field 1 to the current ObservableBoolean, so a
                // replaced vm stops reporting through the old one; null leaves it unobserved.
                updateRegistration(1, vmIsLoading);


                // With a null vm or null isLoading, vmIsLoadingGet stays false: button enabled,
                // progress hidden.
                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading().get())
            vmIsLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGet);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading().get())
            vmIsLoadingGetBoolean = !vmIsLoadingGetBoolean;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: isLoading true gives vmIsLoadingGetBoolean false, so the button is disabled
            // while the progress bar shows.
            this.confirmButton.setEnabled(vmIsLoadingGetBoolean);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progress, vmIsLoadingGet);
        }
        // mCallback18 never changes, so only a full invalidation installs it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirmButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.content.setVm(vm);
        }
        // Runs after content.setVm so the included layout binds the new view model in this same
        // pass.
        executeBindingsOn(content);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onConfirmClick != null
        boolean onConfirmClickJavaLangObjectNull = false;
        // onConfirmClick
        kotlin.jvm.functions.Function0 onConfirmClick = mOnConfirmClick;



        // A null callback makes the click a no-op.
        onConfirmClickJavaLangObjectNull = (onConfirmClick) != (null);
        if (onConfirmClickJavaLangObjectNull) {

            onConfirmClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): vm.isLoading
        flag 2 (0x4L): onConfirmClick
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
