/*
 * Wires the error page's refresh button to a retry function. setOnRetry stores the function and
 * marks it dirty. A single click listener, attached during a full binding pass, reads mOnRetry
 * when the button is clicked and invokes it if set. Because the function is looked up on each
 * click, replacing onRetry takes effect without reattaching the listener. Dirty bits in
 * mDirtyFlags are read and written under the instance lock.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class LayoutErrorPageBindingImpl extends LayoutErrorPageBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // errorImage, errorTitle and errorDesc are found by id into slots 2 to 4; slots 0 and 1
        // hold the root FrameLayout and the refresh button.
        sViewsWithIds.put(R.id.errorImage, 2);
        sViewsWithIds.put(R.id.errorTitle, 3);
        sViewsWithIds.put(R.id.errorDesc, 4);
    }

    public LayoutErrorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutErrorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[1]
        );
        this.contentError.setTag(null);
        this.refreshBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings checks, so invalidation is what attaches the
            // click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onRetry == variableId) {
            setOnRetry((kotlin.jvm.functions.Function0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnRetry(@Nullable kotlin.jvm.functions.Function0 OnRetry) {
        this.mOnRetry = OnRetry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onRetry);
        // Only bit 0x1 is set, and executeBindings ignores it; the new function is picked up by
        // the next click rather than by rebinding.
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set on each full invalidation, always reusing the same mCallback81 instance.
            this.refreshBtn.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onRetry = mOnRetry;
        // mOnRetry is copied to a local once, so the null check and the call see the same value
        // even if setOnRetry runs meanwhile.
        boolean onRetryJavaLangObjectNull = false;
        // onRetry != null
        onRetryJavaLangObjectNull = (onRetry) != (null);
        // With no retry function set, a click does nothing; the callback id and view arguments are
        // not used.
        if (onRetryJavaLangObjectNull) {
            onRetry.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
