/*
 * Binds the map picker layout to a ServicePointPickerViewModel and drives the progress view from
 * the points LiveData's loading state. setVm and changes to the observed LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads
 * vm.getPointsLiveData(), re-registers it in observable slot 0, and passes the value's isLoading()
 * to the visible adapter. The root FrameLayout is held but gets no bound values.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class FragmentMapPickerBindingImpl extends FragmentMapPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMapPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the progress view passed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMapPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the points LiveData.
        super(bindingComponent, root, 1
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass runs the whole 0x7 block, even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits. 0x4 has no branch of its own here,
                // but it passes the 0x7 mask and so forces a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids are reported as not set by returning false.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records a new view model. It needs no branch of its own because the single
            // 0x7 check already covers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPointsLiveData((androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.ui.point.MapItem>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPointsLiveData(androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.ui.point.MapItem>>> VmPointsLiveData, int fieldId) {
        // Only BR._all changes mark bit 0x1 and report true; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps changes that arrive mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.ui.point.MapItem>>> vmPointsLiveData = null;
        boolean vmPointsLiveDataGetValueIsLoading = false;
        com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.ui.point.MapItem>> vmPointsLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.pointsLiveData
                    vmPointsLiveData = vm.getPointsLiveData();
                }
                // Called even with a null LiveData, so switching to a null view model stops
                // observing the previous model's LiveData.
                updateLiveDataRegistration(0, vmPointsLiveData);


                if (vmPointsLiveData != null) {
                    // read vm.pointsLiveData.getValue()
                    vmPointsLiveDataGetValue = vmPointsLiveData.getValue();
                }


                // isLoading stays false when there is no view model, no LiveData or no value yet,
                // so the progress view then gets visible(..., false).
                if (vmPointsLiveDataGetValue != null) {
                    // read vm.pointsLiveData.getValue().isLoading()
                    vmPointsLiveDataGetValueIsLoading = vmPointsLiveDataGetValue.isLoading();
                }
        }
        // Every change this binding tracks falls under 0x7, so the progress view is updated on
        // each pass that had any pending bit.
        if ((dirtyFlags & 0x7L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progress, vmPointsLiveDataGetValueIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pointsLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
