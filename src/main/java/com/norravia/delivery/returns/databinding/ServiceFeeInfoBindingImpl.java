/*
 * Implements the service_fee_info binding. It finds the layout's views by slot, and it routes
 * close-button clicks to whichever onCloseClicked callback is stored at the moment of the click.
 * Pending work is tracked in mDirtyFlags under a lock on this object. Bit 0x4 means "rebind
 * everything" and bit 0x2 means the close callback changed. executeBindings acts only on 0x4,
 * where it attaches mCallback1 to closeButton once. Because _internalCallbackOnClick reads
 * mOnCloseClicked each time, a later setOnCloseClicked takes effect without reattaching the
 * listener.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.returns.BR;
import com.norravia.delivery.returns.R;

public class ServiceFeeInfoBindingImpl extends ServiceFeeInfoBinding implements com.norravia.delivery.returns.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the bindings array for each view found by id. The root (slot 0) and
        // closeButton (slot 1) are not listed; they are found through their binding tags, which
        // the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 2);
        sViewsWithIds.put(R.id.sf_service_fee_sheet_title, 3);
        sViewsWithIds.put(R.id.sf_service_fee_desc, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ServiceFeeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array for slots 0 to 4. mapBindings fills it by walking the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServiceFeeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false. Note
        // the slot order: slot 4 becomes the description and slot 3 the title, as sViewsWithIds
        // assigns.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norravia.delivery.returns.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x2 is dropped; a full rebind already
                // covers it.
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
        boolean variableSet = true;
        // An unknown variableId returns false so the caller can tell the variable doesn't belong
        // to this layout.
        if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickableItem(@Nullable java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
    }
    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            // Example: flags become 0x2, and executeBindings then tests 0x2 & 0x4 = 0, so nothing
            // is reattached. The click still uses the new callback because it is read at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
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
            // The flags are read and cleared in one locked step. A setter that runs during binding
            // therefore sets fresh bits and requests a new pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
        boolean onCloseClickedJavaLangObjectNull = false;



        // When no close callback is set, a click does nothing.
        onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
        if (onCloseClickedJavaLangObjectNull) {


            onCloseClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
