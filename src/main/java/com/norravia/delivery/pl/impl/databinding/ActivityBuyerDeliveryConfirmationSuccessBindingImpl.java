/*
 * Implements the buyer confirmation success binding. It locates the root scroll view, the button
 * and the two text views, installs one click listener on the button, and forwards each click to
 * the stored callback. A dirty-flag word guarded by the object's monitor records pending work:
 * invalidateAll and the setter set bits and request a rebind, and executeBindings takes and clears
 * the word. Bit 0x2 installs the listener. Bit 0x1 marks a new callback and needs no view update,
 * because the click handler reads the field at click time.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;

import kotlin.jvm.functions.Function0;

public class ActivityBuyerDeliveryConfirmationSuccessBindingImpl extends ActivityBuyerDeliveryConfirmationSuccessBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two text views are looked up by id, into slots 2 and 3. Slots 0 and 1, the root
        // and the button, are filled from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHeader, 2);
        sViewsWithIds.put(R.id.txtSuccessDescription, 3);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    @NonNull
    private final android.widget.Button mboundView1;

    /**
     * One listener serves for the binding's whole life; it calls _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the word.
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyerDeliveryConfirmationSuccessBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the number of slots, covering indices 0 to 3 read below.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBuyerDeliveryConfirmationSuccessBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback0 is assigned, so the first executeBindings installs a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the initial all-ones value with just the
            // listener bit.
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
        // Any other variable id returns false and changes nothing. A non-null value that is not a
        // Function0 fails the cast.
        if (com.norravia.delivery.pl.impl.BR.onNavigateToDeliveryOverviewClick == variableId) {
            setOnNavigateToDeliveryOverviewClick((kotlin.jvm.functions.Function0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists that could need a rebind.
        return false;
    }

    @Override
    public void setOnNavigateToDeliveryOverviewClick(
        @Nullable Function0 OnNavigateToDeliveryOverviewClick) {
        this.mOnNavigateToDeliveryOverviewClick = OnNavigateToDeliveryOverviewClick;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings acts on 0x2 alone. A new callback therefore
            // changes no view and takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norravia.delivery.pl.impl.BR.onNavigateToDeliveryOverviewClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so bits set by a concurrent setter
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the word is 0x2 and the listener is set. A later setter
        // leaves only 0x1, so this test fails and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onNavigateToDeliveryOverviewClick != null
        boolean OnNavigateToDeliveryOverviewClickJavaLangObjectNull = false;
        // onNavigateToDeliveryOverviewClick
        kotlin.jvm.functions.Function0 OnNavigateToDeliveryOverviewClick = mOnNavigateToDeliveryOverviewClick;


        // The field is read once into a local, so the null check and the call see the same
        // callback. With no callback set, a click does nothing, and sourceId is not consulted.
        OnNavigateToDeliveryOverviewClickJavaLangObjectNull = (OnNavigateToDeliveryOverviewClick) != (null);
        if (OnNavigateToDeliveryOverviewClickJavaLangObjectNull) {

            OnNavigateToDeliveryOverviewClick.invoke();
        }
    }

    /* flag mapping
        flag 0 (0x1L): onNavigateToDeliveryOverviewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
