/*
 * Shows the progress bar while the view model's reject-order status reports loading, and passes
 * clicks on the close and confirm buttons to two Kotlin callbacks. The status is a
 * MutableStateFlow registered as local field 0. Its changes arrive through onFieldChange, which
 * sets bit 0x1 and triggers a rebind, while the setters set bits 0x2, 0x4 and 0x8. executeBindings
 * takes a snapshot of the bits and clears them under the lock. It reads the flow again only for
 * bits 0x1, 0x8 or 0x10, and attaches the listeners only for 0x10.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;

public class DialogRejectOrderBindingImpl extends DialogRejectOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views looked up by id take slots 4 to 6. The bound views take slots 0 to 3, so the array
        // needs 7 slots.
        sViewsWithIds.put(R.id.handle, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.details, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public DialogRejectOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRejectOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field, the status flow, which is held in local field slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.close.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x10 & 0x19 is nonzero, the first pass both reads the status flow and
                // attaches the listeners.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onConfirmClicked == variableId) {
            setOnConfirmClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        /**
         * Bits 0x2 and 0x4 are not tested in executeBindings, because the callbacks are read when
         * a click happens.
         */
        public void setOnConfirmClicked(@Nullable kotlin.jvm.functions.Function0 OnConfirmClicked) {
            this.mOnConfirmClicked = OnConfirmClicked;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.onConfirmClicked);
            super.requestRebind();
        }
        public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
            this.mOnCloseClicked = OnCloseClicked;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.onCloseClicked);
            super.requestRebind();
        }
        /**
         * Bit 0x8 makes the next pass read the flow from the new view model and register it again
         * in slot 0.
         */
        public void setViewModel(@Nullable com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other localFieldId returns false and marks nothing
                // dirty.
                return onChangeViewModelRejectOrderUiStatus((kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRejectOrderUiStatus(kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> ViewModelRejectOrderUiStatus, int fieldId) {
        // Only a BR._all change counts. Any other field id leaves the flags unchanged and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> viewModelRejectOrderUiStatus = null;
        com.norravia.delivery.pl.impl.ui.models.UiStatus viewModelRejectOrderUiStatusGetValue = null;
        boolean viewModelRejectOrderUiStatusValueLoading = false;

        // 0x19 is the sum of 0x10, 0x8 and 0x1. For example, setViewModel alone gives 0x8, and 0x8
        // & 0x19 is 8, so the flow is read again. Because 0x8 & 0x10 is 0, the listeners are left
        // alone.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rejectOrderUiStatus
                    viewModelRejectOrderUiStatus = viewModel.getRejectOrderUiStatus();
                }
            // This call runs even when the flow is null, so a replaced view model's old flow no
            // longer holds slot 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelRejectOrderUiStatus);
                if (viewModelRejectOrderUiStatus != null) {
                    // read viewModel.rejectOrderUiStatus.getValue()
                    viewModelRejectOrderUiStatusGetValue = viewModelRejectOrderUiStatus.getValue();
                }
                // If either the flow or its value is null, loading stays false.
                if (viewModelRejectOrderUiStatusGetValue != null) {
                    // read viewModel.rejectOrderUiStatus.getValue().isLoading()
                    viewModelRejectOrderUiStatusValueLoading = viewModelRejectOrderUiStatusGetValue.isLoading();
                }
        }
        // Only a full refresh attaches the two listeners. The mCallback35/36 names do not match
        // their source ids, as noted above.
        if ((dirtyFlags & 0x10L) != 0) {
            this.close.setOnClickListener(mCallback35);
            this.confirm.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs under the same 0x19 mask as the read above, so the progress bar always receives
            // the value computed in that pass.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressbar, viewModelRejectOrderUiStatusValueLoading);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids match no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
                if (onCloseClicked != null) {
                    onCloseClicked.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0 onConfirmClicked = mOnConfirmClicked;
                if (onConfirmClicked != null) {
                    onConfirmClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rejectOrderUiStatus
        flag 1 (0x2L): onConfirmClicked
        flag 2 (0x4L): onCloseClicked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
