/*
 * Implements the loyalty hub sheet binding: it maps the inflated view tree into the typed fields,
 * puts one click listener on the close button and forwards each click to the current
 * onCloseClicked callback. State lives in mDirtyFlags, where bit 0x1 marks a new callback and 0x2
 * a full invalidation. Setters and invalidateAll set bits under the object's lock and request a
 * rebind; executeBindings takes and clears them. Only the invalidation bit touches a view, because
 * the click handler reads mOnCloseClicked when the click happens.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class LoyaltyHubSheetBindingImpl extends LoyaltyHubSheetBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills, and each slot must match a
        // cast in the private constructor; for example, handle at 2 is read as bindings[2]. Slots
        // 0 (root) and 1 (close button) are not listed, so they are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.handle, 2);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_checkout_sheet_header, 3);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_money, 4);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_checkout_bullet_header_first, 5);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_checkout_bullet_first, 6);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_truck, 7);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_checkout_bullet_header_second, 8);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.loyalty_hub_checkout_bullet_second, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public LoyaltyHubSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, indices 0 to 9, from the view tree before the private
        // constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoyaltyHubSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags used to find the close button and root, then setRootTag marks the root
        // as belonging to this binding.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // The click listener above uses source id 1, the only one this class creates, so
        // _internalCallbackOnClick ignores sourceId. invalidateAll then sets the invalidation bit
        // so that the first executeBindings attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // executeBindings never reads that bit.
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
        // Any other id returns false, so generic callers can tell this layout lacks the variable;
        // a value that is not a Function0 fails the cast.
        if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            // executeBindings ignores this bit, but the requested rebind still runs and clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together under the lock, so a setter that runs during
        // binding sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A new callback alone (0x1) needs no view update, because the listener looks up
        // mOnCloseClicked on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback71);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onCloseClicked
        kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
        // onCloseClicked != null
        boolean onCloseClickedJavaLangObjectNull = false;



        // The field was read once into a local, so a concurrent setter cannot change it between
        // this check and invoke; a null callback makes the click a no-op.
        onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
        if (onCloseClickedJavaLangObjectNull) {


            onCloseClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
