/*
 * Concrete map picker binding: it locates views by id into six slots, passes slots 1 to 5 to the
 * parent, and routes clicks on the search input to the stored address search callback.
 * mDirtyFlags, always changed under synchronized(this), records pending work. invalidateAll sets
 * bit 0x4 and requests a rebind. executeBindings then takes and clears the flags and, when 0x4 is
 * present, attaches the click listener to searchInput. A click enters _internalCallbackOnClick,
 * which reads the callback at that moment, so replacing the callback later needs no new listener.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class ActivityMapPickerBindingImpl extends ActivityMapPickerBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index in the bindings array; slots 0 and 1 (root and search input)
        // are not listed here and are still read from bindings[0] and bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.searchInputLayout, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMapPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array length, covering slot indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[1]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags used to locate these views once they are found.
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        // Attaches this binding to the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback117 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so older bits are dropped. 0x4 alone already drives the
                // only view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example 0x2 after a callback change, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel) variable);
        }
        else if (BR.onAddressSearchClick == variableId) {
            setOnAddressSearchClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setOnAddressSearchClick(@Nullable kotlin.jvm.functions.Function0 OnAddressSearchClick) {
        this.mOnAddressSearchClick = OnAddressSearchClick;
        synchronized(this) {
            // Bit 0x2 marks a callback change. Before the first pass the flags become 0x4 | 0x2 =
            // 0x6, and executeBindings clears both.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know the onAddressSearchClick property changed.
        notifyPropertyChanged(BR.onAddressSearchClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false tells the framework no rebind is
        // needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on full invalidation; bit 0x2 alone causes no view work
        // because the callback is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchInput.setOnClickListener(mCallback117);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onAddressSearchClick
        kotlin.jvm.functions.Function0 onAddressSearchClick = mOnAddressSearchClick;
        // onAddressSearchClick != null
        boolean onAddressSearchClickJavaLangObjectNull = false;



        // With no callback set, a click on the search input does nothing.
        onAddressSearchClickJavaLangObjectNull = (onAddressSearchClick) != (null);
        if (onAddressSearchClickJavaLangObjectNull) {




            onAddressSearchClick.invoke();
        }
    }
}
