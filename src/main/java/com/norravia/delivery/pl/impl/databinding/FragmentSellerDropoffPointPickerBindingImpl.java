/*
 * Binds the seller drop-off point picker layout, whose only bound behavior is a click on the
 * search input that invokes the onAddressSearchClick function. The constructor locates five views,
 * three of them only through sViewsWithIds. invalidateAll then sets bit 0x4, which makes
 * executeBindings attach mCallback99 to the search input. At click time _internalCallbackOnClick
 * reads mOnAddressSearchClick afresh, so a function set later takes effect without reattaching the
 * listener.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class FragmentSellerDropoffPointPickerBindingImpl extends FragmentSellerDropoffPointPickerBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are mapped to fixed slots 2, 3 and 4, so
        // the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchInputLayout, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.scrollable, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public FragmentSellerDropoffPointPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the search input, and 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSellerDropoffPointPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is watched, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[1]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // This call must follow creation of mCallback99, since the 0x4 bit it sets is what gets
        // the listener attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Two variables are recognised here; any other id returns false.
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
        // Only stores the view model. Neither executeBindings nor the click callback reads it, so
        // no flag is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setOnAddressSearchClick(@Nullable kotlin.jvm.functions.Function0 OnAddressSearchClick) {
        this.mOnAddressSearchClick = OnAddressSearchClick;
        synchronized(this) {
            // Bit 0x2 schedules a pass, but executeBindings has no branch for it. The new function
            // is still used because the click callback reads the field when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onAddressSearchClick);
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
            // Read and cleared under the lock so that bits set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. For a pass with just 0x2 pending, 0x2 &
        // 0x4 is 0 and nothing is done.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchInput.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onAddressSearchClick
        kotlin.jvm.functions.Function0 onAddressSearchClick = mOnAddressSearchClick;
        // onAddressSearchClick != null
        boolean onAddressSearchClickJavaLangObjectNull = false;



        // sourceId is ignored since mCallback99 is the only callback. With no function set, the
        // click is dropped.
        onAddressSearchClickJavaLangObjectNull = (onAddressSearchClick) != (null);
        if (onAddressSearchClickJavaLangObjectNull) {




            onAddressSearchClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onAddressSearchClick
        flag 2 (0x4L): null
    flag mapping end*/
}
