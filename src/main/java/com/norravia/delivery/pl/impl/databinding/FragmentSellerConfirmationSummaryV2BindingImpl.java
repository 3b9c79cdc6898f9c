/*
 * Binds the seller order summary screen. A progress bar follows the view model's ObservableBoolean
 * isLoading, an included content layout receives the view model, and a confirm button calls the
 * onConfirmClick function. Setters record dirty bits and request a rebind; executeBindings takes
 * the bits under the lock, updates only the views whose masks match, then runs the included
 * binding. onConfirmClick is read at click time instead of being pushed into views, so no mask in
 * executeBindings matches its bit 0x8.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;

public class FragmentSellerConfirmationSummaryV2BindingImpl extends FragmentSellerConfirmationSummaryV2Binding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the progress bar, 2 the confirm button, 3 the included
        // content layout attached directly to the root, and 4 a view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"content_confirm_order_summary_v2"}, new int[] {3}, new int[] {R.layout.content_confirm_order_summary_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FragmentSellerConfirmationSummaryV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSellerConfirmationSummaryV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included content binding and slot 1 is
        // vm.isLoading.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.norravia.delivery.pl.impl.databinding.ContentConfirmOrderSummaryV2Binding) bindings[3]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[1]
            );
        this.confirmButton.setTag(null);
        setContainedBinding(this.content);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the full-invalidation bit 0x10 and
        // schedules the first rebind. The views must already be assigned, because executeBindings
        // touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown id; a value of the wrong type throws ClassCastException from
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel) variable);
        }
        else if (BR.onConfirmClick == variableId) {
            setOnConfirmClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which masks 0x16 and 0x14 pick up to reread isLoading and pass the vm to the
     * content.
     */
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8 and requests a rebind even though no view depends on it; the new function is
     * used from the next click on.
     */
    @Override
    public void setOnConfirmClick(@Nullable kotlin.jvm.functions.Function0 OnConfirmClick) {
        this.mOnConfirmClick = OnConfirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onConfirmClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.norravia.delivery.pl.impl.databinding.ContentConfirmOrderSummaryV2Binding) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.norravia.delivery.pl.impl.databinding.ContentConfirmOrderSummaryV2Binding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the ObservableBoolean sets bit 0x2 so the next pass rereads it. onChangeContent
     * does the same with bit 0x1 for the included binding.
     */
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoad, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel vm = mVm;
        boolean vmLoadGet = false;
        androidx.databinding.ObservableBoolean vmLoad = null;

        // Mask 0x16 means isLoading (0x2), vm (0x4) or full invalidation (0x10). Example:
        // setVm(null) sets 0x4, vmLoad stays null, the slot-1 registration is dropped and the
        // progress bar is bound with false.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    vmLoad = vm.isLoading();
                }
            // Keeps the slot-1 observer on the current ObservableBoolean, so its changes call
            // onChangeVmIsLoading.
            updateRegistration(1, vmLoad);


            if (vmLoad != null) {
                // read vm.isLoading.get()
                vmLoadGet = vmLoad.get();
            }
        }
        // The click listener only needs setting once, on full invalidation, because it reads the
        // callback when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirmButton.setOnClickListener(mCallback48);
        }
        // Mask 0x14 pushes the vm into the included binding when the vm changes or on full
        // invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            this.content.setVm(vm);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progress, vmLoadGet);
        }
        // Runs the included binding after its vm was set above, so it binds with the current
        // value.
        executeBindingsOn(content);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onConfirmClick
        kotlin.jvm.functions.Function0 onConfirmClick = mOnConfirmClick;
        // onConfirmClick != null
        boolean onConfirmClickJavaLangObjectNull = false;



        // Reads the callback into a local before the null check. When no callback is set, the
        // click is ignored.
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
        flag 2 (0x4L): vm
        flag 3 (0x8L): onConfirmClick
        flag 4 (0x10L): null
    flag mapping end*/
}
