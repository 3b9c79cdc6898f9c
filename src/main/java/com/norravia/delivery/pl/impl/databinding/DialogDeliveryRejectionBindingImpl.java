/*
 * Wires the delivery rejection dialog's report button to a confirm lambda and a second button to a
 * cancel lambda. There are no observable fields (local field count 0), so onFieldChange always
 * returns false, and only the setters and invalidateAll change mDirtyFlags. executeBindings
 * attaches the two click listeners on full invalidation. Clicks come back through
 * _internalCallbackOnClick with source id 1 or 2, and the current lambda is read at click time.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class DialogDeliveryRejectionBindingImpl extends DialogDeliveryRejectionBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 6 are found by view id. Slots 0 to 2 are the root and the two buttons whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.viewTopHandle, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtDescription, 5);
        sViewsWithIds.put(R.id.termsAndConditions, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives mCallback74 (source id 2), so a click invokes mOnCancelClicked.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Source id 2, attached to mboundView2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Source id 1, attached to btnReport, invokes mOnConfirmClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public DialogDeliveryRejectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDeliveryRejectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so no state flow or observable is ever registered for this
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.btnReport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Called last so the first pass finds both listeners already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the single bit executeBindings tests before attaching listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two callbacks, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.onConfirmClicked == variableId) {
            setOnConfirmClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onCancelClicked == variableId) {
            setOnCancelClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCancelClicked(@Nullable kotlin.jvm.functions.Function0 OnCancelClicked) {
        this.mOnCancelClicked = OnCancelClicked;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but executeBindings only tests 0x4, so a new lambda
            // changes no view; the click handler picks it up on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCancelClicked);
        super.requestRebind();
    }
    public void setOnConfirmClicked(@Nullable kotlin.jvm.functions.Function0 OnConfirmClicked) {
        this.mOnConfirmClicked = OnConfirmClicked;
        synchronized(this) {
            // Same as the cancel setter: 0x1 is never tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onConfirmClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no observable can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the pass lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x4 and both listeners are set. A later
        // setOnConfirmClicked leaves only 0x1, so this branch is skipped and the listeners stay in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnReport.setOnClickListener(mCallback73);
            this.mboundView2.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onConfirmClicked
        flag 1 (0x2L): onCancelClicked
        flag 2 (0x4L): null
    flag mapping end*/

}
