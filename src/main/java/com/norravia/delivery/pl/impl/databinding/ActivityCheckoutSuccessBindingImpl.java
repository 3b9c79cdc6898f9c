/*
 * Binds the checkout success layout, a LinearLayout with one Button, to a single confirm-click
 * callback. The button's listener is installed on the first executeBindings after the
 * constructor's invalidateAll and forwards each click to mOnConfirmClick when one is set. Nothing
 * is observed, so onFieldChange always returns false.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class ActivityCheckoutSuccessBindingImpl extends ActivityCheckoutSuccessBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so both lookup tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;

    public ActivityCheckoutSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable values are watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.onConfirmClick == variableId) {
            setOnConfirmClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnConfirmClick(@Nullable kotlin.jvm.functions.Function0 OnConfirmClick) {
        this.mOnConfirmClick = OnConfirmClick;
        synchronized(this) {
            // Bit 0x1 triggers no view update; the click handler reads mOnConfirmClick at click
            // time, so the new callback applies at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onConfirmClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object is fixed, so it is installed only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback87);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onConfirmClick != null
        boolean onConfirmClickJavaLangObjectNull = false;
        // onConfirmClick
        kotlin.jvm.functions.Function0 onConfirmClick = mOnConfirmClick;



        // A null callback turns the click into a no-op.
        onConfirmClickJavaLangObjectNull = (onConfirmClick) != (null);
        if (onConfirmClickJavaLangObjectNull) {

            onConfirmClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onConfirmClick
        flag 1 (0x2L): null
    flag mapping end*/
}
