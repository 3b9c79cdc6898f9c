/*
 * Concrete binding for the picker screen that wires one click: tapping the search field runs the
 * address search callback if one is set. The constructor maps the inflated views into an array,
 * keeps the root coordinator, clears the lookup tags and requests a full binding pass;
 * executeBindings then attaches the shared click listener. Only the callback setter sets a dirty
 * bit; the view model is stored but no view reads it. Dirty bits live in mDirtyFlags and are read
 * and cleared under the object's lock.
 */
package com.norravia.delivery.returns.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravia.delivery.returns.BR;
import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.generated.callback.OnClickListener;
import com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

public class ActivityMapReturnsPickerBindingImpl extends ActivityMapReturnsPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to their array slot; slot 0 is the root and
        // slot 1, the search field, is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.searchInputLayout, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityMapReturnsPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapReturnsPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OlxTextInputEditText) bindings[1]
            , (OlxTextInputLayout) bindings[3]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (ViewPager) bindings[5]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        // Tags are cleared once lookup is done, and the root is tagged so the binding can be found
        // again from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The listener is built before the first pass so executeBindings has something to attach;
        // id 1 is the sourceId the callback receives, which is ignored since there is only one
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4, the no-variable flag, is set, so the next executeBindings
                // attaches the click listener.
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
        if (BR.vm == variableId) {
            setVm((ServicePointPickerViewModel) variable);
        }
        else if (BR.onAddressSearchClick == variableId) {
            setOnAddressSearchClick((Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ServicePointPickerViewModel Vm) {
        // No dirty bit and no rebind, since executeBindings reads nothing from the view model.
        this.mVm = Vm;
    }
    @Override
    public void setOnAddressSearchClick(@Nullable Function0 OnAddressSearchClick) {
        this.mOnAddressSearchClick = OnAddressSearchClick;
        synchronized(this) {
            // Flag 0x2 is set, yet executeBindings acts only on 0x4; the click handler reads
            // mOnAddressSearchClick at tap time, so a new callback works without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onAddressSearchClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchInput.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Function0 onAddressSearchClick = mOnAddressSearchClick;
        boolean onAddressSearchClickJavaLangObjectNull = false;

        // With no callback set, the tap does nothing.
        onAddressSearchClickJavaLangObjectNull = (onAddressSearchClick) != (null);
        if (onAddressSearchClickJavaLangObjectNull) {
            onAddressSearchClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): onAddressSearchClick
        flag 2 (0x4L): null
    flag mapping end*/
}
