/*
 * Keeps the list screen's views in step with the view model through a bit mask of dirty flags:
 * setVm marks the view-model bit, the LiveData observer registered during binding marks the
 * LiveData bit when a new value arrives, and invalidateAll marks the bit that also wires the retry
 * button. Each change schedules a pass, and executeBindings reads the current nearby-points state
 * to pick which state views are shown. A retry click passes through the click callback into
 * _internalCallbackOnClick, which asks the view model to fetch nearby points again for the current
 * autocomplete address.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.returns.BR;

public class FragmentReturnsPointPickerListBindingImpl extends FragmentReturnsPointPickerListBinding implements com.norravia.delivery.returns.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout errorView;
    @NonNull
    private final android.widget.Button retryButton;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar progressBar;
    /**
     * Created once in the constructor with source id 1. It is attached to the retry button when
     * bit 0x4 is set and forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // vm.nearByPointsLiveData
    private static final int BINDING_0 = 0;



    public FragmentReturnsPointPickerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the view array that mapBindings fills: root at 0, empty view at 1,
        // error view at 2, retry button at 3, label at 4, recycler at 5 and progress bar at 6,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReturnsPointPickerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.allOfficesLabel.setTag(null);
        this.closeByPointsRecycler.setTag(null);
        this.emptyView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (android.widget.LinearLayout) bindings[2];
        this.errorView.setTag(null);
        this.retryButton = (android.widget.Button) bindings[3];
        this.retryButton.setTag(null);
        this.progressBar = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.norravia.delivery.returns.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by bit 0x4
                // alone. That bit still meets the 0x7 mask in executeBindings, so every state view
                // is rebound and the retry listener is set.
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
        // Only the vm variable is accepted; any other id returns false so the caller can see it
        // was ignored.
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
                return onChangeVmNearByPointsLiveData((androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.model.ServicePointDetailed>>>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmNearByPointsLiveData(androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.model.ServicePointDetailed>>> VmNearByPointsLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true tells the base
        // class to rebind. Any other field id changes nothing.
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel vm = mVm;
        boolean vmNearByPointsLiveDataValueIsLoading = false;
        androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.model.ServicePointDetailed>>> vmNearByPointsLiveData = null;
        boolean vmNearByPointsLiveDataValueIsSuccess = false;
        boolean vmNearByPointsLiveDataValueIsError = false;
        com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.returns.model.ServicePointDetailed>> vmNearByPointsLiveDataValue = null;
        boolean vmNearByPointsLiveDataValueIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.nearByPointsLiveData
                    vmNearByPointsLiveData = vm.getNearByPointsLiveData();
                }
                // Re-registers on every pass so a replaced view model or LiveData is followed; a
                // null LiveData drops the old observer.
                updateLiveDataRegistration(BINDING_0, vmNearByPointsLiveData);


                if (vmNearByPointsLiveData != null) {
                    // read vm.nearByPointsLiveData.value
                    vmNearByPointsLiveDataValue = vmNearByPointsLiveData.getValue();
                }


                // If the view model, its LiveData or the current value is null, all four checks
                // stay false, so every state view below is passed false.
                if (vmNearByPointsLiveDataValue != null) {
                    // read vm.nearByPointsLiveData.value.success
                    vmNearByPointsLiveDataValueIsSuccess = vmNearByPointsLiveDataValue.isSuccess();
                    // read vm.nearByPointsLiveData.value.loading
                    vmNearByPointsLiveDataValueIsLoading = vmNearByPointsLiveDataValue.isLoading();
                    // read vm.nearByPointsLiveData.value.error
                    vmNearByPointsLiveDataValueIsError = vmNearByPointsLiveDataValue.isError();
                    // read vm.nearByPointsLiveData.value.empty
                    vmNearByPointsLiveDataValueIsEmpty = vmNearByPointsLiveDataValue.isEmpty();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Label and recycler follow success, the empty view follows empty, the error view
            // follows error, and the progress bar follows loading. For example, a value whose
            // isLoading is true and whose other checks are false passes true only to the progress
            // bar.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.allOfficesLabel, vmNearByPointsLiveDataValueIsSuccess);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.closeByPointsRecycler, vmNearByPointsLiveDataValueIsSuccess);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.emptyView, vmNearByPointsLiveDataValueIsEmpty);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.errorView, vmNearByPointsLiveDataValueIsError);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressBar, vmNearByPointsLiveDataValueIsLoading);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached at construction and
        // after later invalidations, but not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.retryButton.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm.autocompleteAddress
        androidx.lifecycle.LiveData<com.norravia.delivery.returns.point.picker.FocusAddress> vmAutocompleteAddress = null;
        // vm.autocompleteAddress != null
        boolean vmAutocompleteAddressJavaLangObjectNull = false;
        // vm
        com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.autocompleteAddress
        vmAutocompleteAddress = vm != null ? vm.getAutocompleteAddress() : null;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm.autocompleteAddress != null
        vmAutocompleteAddressJavaLangObjectNull = (vmAutocompleteAddress) != (null);


        // With no view model or no autocomplete LiveData the click does nothing. The LiveData's
        // value is passed on without a check and may be null. sourceId is not examined because the
        // retry button is the only callback source here.
        if (vmJavaLangObjectNull) {


            if (vmAutocompleteAddressJavaLangObjectNull) {


                // vm.fetchNearbyServicePoints(vm.autocompleteAddress.value)
                vm.fetchNearbyServicePoints(vmAutocompleteAddress.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.nearByPointsLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
