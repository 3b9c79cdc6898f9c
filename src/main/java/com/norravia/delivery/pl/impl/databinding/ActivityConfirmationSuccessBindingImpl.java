/*
 * Implements the confirmation success binding for a root linear layout that holds one button. It
 * installs a single click listener on the button, and each click invokes the stored confirm
 * callback if one is set. Bound state is a dirty-flag word guarded by the object's monitor:
 * invalidateAll sets the listener bit 0x2, setOnConfirmClick sets 0x1, and executeBindings takes
 * and clears the word. Only 0x2 is acted on, because the click handler reads the callback fresh on
 * each click.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public class ActivityConfirmationSuccessBindingImpl extends ActivityConfirmationSuccessBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; both slots come from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.Button mboundView1;

    /**
     * Created once with source id 1 and routed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * All bits start set, so the binding reports pending work until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityConfirmationSuccessBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: index 0 is the root and index 1 is the button.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmationSuccessBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Called after mCallback0 exists, so the first pass installs a real listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves state unchanged.
        if (com.norravia.delivery.pl.impl.BR.onConfirmClick == variableId) {
            setOnConfirmClick((kotlin.jvm.functions.Function0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnConfirmClick(@Nullable Function0 OnConfirmClick) {
        this.mOnConfirmClick = OnConfirmClick;
        synchronized (this) {
            // This bit marks the change, but executeBindings does not act on it; the new callback
            // takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norravia.delivery.pl.impl.BR.onConfirmClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so bits set by a concurrent setter
            // carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onConfirmClick != null
        boolean OnConfirmClickJavaLangObjectNull = false;
        // onConfirmClick
        kotlin.jvm.functions.Function0 OnConfirmClick = mOnConfirmClick;


        // The field is read once into a local, so a concurrent setter cannot change it between the
        // check and the call. With no callback set, a click does nothing.
        OnConfirmClickJavaLangObjectNull = (OnConfirmClick) != (null);
        if (OnConfirmClickJavaLangObjectNull) {

            OnConfirmClick.invoke();
        }
    }

    /* flag mapping
        flag 0 (0x1L): onConfirmClick
        flag 1 (0x2L): null
    flag mapping end*/
}
