/*
 * Drives the map picker's progress view from the view model. setVm, or a new value from the
 * observed points LiveData, sets a dirty bit and schedules a pass. executeBindings then reads only
 * the current state's loading check to show or hide the progress view. The points themselves are
 * not bound here.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.returns.BR;

public class ReturnsFragmentMapPickerBindingImpl extends ReturnsFragmentMapPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // vm.pointsLiveData
    private static final int BINDING_0 = 0;


    public ReturnsFragmentMapPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 sizes the view array: the root frame layout at 0 and the progress view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReturnsFragmentMapPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot for the points LiveData observed under BINDING_0.
        super(bindingComponent, root, 1
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x4. That bit alone meets the 0x7
                // mask, so the first pass always reads the view model and sets the progress view.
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
        // Any variable id other than vm is ignored and reported with false.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case BINDING_0 : {
                return onChangeVmPointsLiveData((androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.point.ReturnsMapItem>>>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmPointsLiveData(androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.point.ReturnsMapItem>>> VmPointsLiveData, int fieldId) {
        // Only a whole-value change of the LiveData marks bit 0x1 and returns true to request a
        // rebind; other field ids are ignored.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass
            // schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel vm = mVm;
        boolean vmPointsLiveDataValueIsLoading = false;
        androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.point.ReturnsMapItem>>> vmPointsLiveData = null;
        com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.point.ReturnsMapItem>> vmPointsLiveDataValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.pointsLiveData
                    vmPointsLiveData = vm.getPointsLiveData();
                }
                // Re-registering on each pass follows a replaced view model or LiveData; null
                // drops the old observer.
                updateLiveDataRegistration(BINDING_0, vmPointsLiveData);


                if (vmPointsLiveData != null) {
                    // read vm.pointsLiveData.value
                    vmPointsLiveDataValue = vmPointsLiveData.getValue();
                }


                // A null view model, LiveData or value leaves loading false, so the progress view
                // is passed false.
                if (vmPointsLiveDataValue != null) {
                    // read vm.pointsLiveData.value.loading
                    vmPointsLiveDataValueIsLoading = vmPointsLiveDataValue.isLoading();
                }
        }
        // Any of the three bits triggers this; for example, setVm alone (0x2) still refreshes the
        // progress view.
        if ((dirtyFlags & 0x7L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progress, vmPointsLiveDataValueIsLoading);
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
