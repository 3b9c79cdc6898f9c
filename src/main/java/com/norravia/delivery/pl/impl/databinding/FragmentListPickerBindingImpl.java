/*
 * Binds a list-style service point picker screen to a ServicePointPickerViewModel using the
 * AndroidX data binding library. The constructor takes the views from the mapped bindings array.
 * setVm and LiveData change events set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits, re-reads the nearby-points ViewState, and passes its success,
 * empty, error and loading booleans to the visible adapter on five views. A click on the button
 * view goes through mCallback90 to _internalCallbackOnClick, which asks the view model to fetch
 * nearby points for the current autocomplete address.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class FragmentListPickerBindingImpl extends FragmentListPickerBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView6;
    /**
     * The single click callback, built with this binding as its Listener and source id 1. It is
     * attached to the button only on a pass that has the 0x4 bit set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    public FragmentListPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The array has seven slots, one per bound view. Slots 4, 5 and 1 go to the base class as the
     * label, recycler and empty view, and slots 0, 2, 3 and 6 are kept in this class's own fields.
     */
    private FragmentListPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the nearby-points LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.allOfficesLabel.setTag(null);
        this.closeByPointsRecycler.setTag(null);
        this.emptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so the library can find the binding from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback90 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // This call must come after mCallback90 is created, because the 0x4 bit it sets is the
        // only case in which executeBindings attaches that callback to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidation replaces any pending
                // bits with 0x4 alone. 0x4 still falls inside the 0x7 mask, so every visibility is
                // refreshed and the listener is reattached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit, such as one set by setVm or by a LiveData change, is
            // still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other id returns false, so the caller can tell
        // the value was not applied.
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
            // Bit 0x2 marks a new view model. For example, after setVm alone dirtyFlags is 0x2,
            // which passes the 0x7 check so visibilities are recomputed, but fails the 0x4 check
            // so the click listener is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot passed to updateLiveDataRegistration. No other slot exists, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNearByPointsLiveData((androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.domain.models.ServicePoint>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNearByPointsLiveData(androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.domain.models.ServicePoint>>> VmNearByPointsLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true reports that the
        // change needs a rebind.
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
        // The flags are copied and zeroed together under the lock. A change that lands during the
        // pass therefore sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel vm = mVm;
        boolean vmNearByPointsLiveDataGetValueIsSuccess = false;
        androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.domain.models.ServicePoint>>> vmNearByPointsLiveData = null;
        boolean vmNearByPointsLiveDataGetValueIsLoading = false;
        boolean vmNearByPointsLiveDataGetValueIsError = false;
        boolean vmNearByPointsLiveDataGetValueIsEmpty = false;
        com.norravia.delivery.pl.impl.domain.ViewState<java.util.List<com.norravia.delivery.pl.impl.domain.models.ServicePoint>> vmNearByPointsLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, and registration still runs with it.
                if (vm != null) {
                    // read vm.nearByPointsLiveData
                    vmNearByPointsLiveData = vm.getNearByPointsLiveData();
                }
                // Passing null for slot 0 drops any LiveData observed for an earlier view model.
                updateLiveDataRegistration(0, vmNearByPointsLiveData);


                if (vmNearByPointsLiveData != null) {
                    // read vm.nearByPointsLiveData.getValue()
                    vmNearByPointsLiveDataGetValue = vmNearByPointsLiveData.getValue();
                }


                // With no view model, no LiveData or no current value, all four booleans stay
                // false, so each of the five views gets visible(..., false).
                if (vmNearByPointsLiveDataGetValue != null) {
                    // read vm.nearByPointsLiveData.getValue().isSuccess()
                    vmNearByPointsLiveDataGetValueIsSuccess = vmNearByPointsLiveDataGetValue.isSuccess();
                    // read vm.nearByPointsLiveData.getValue().isLoading()
                    vmNearByPointsLiveDataGetValueIsLoading = vmNearByPointsLiveDataGetValue.isLoading();
                    // read vm.nearByPointsLiveData.getValue().isError()
                    vmNearByPointsLiveDataGetValueIsError = vmNearByPointsLiveDataGetValue.isError();
                    // read vm.nearByPointsLiveData.getValue().isEmpty()
                    vmNearByPointsLiveDataGetValueIsEmpty = vmNearByPointsLiveDataGetValue.isEmpty();
                }
        }
        // This uses the same mask as the read block, so visibilities are pushed exactly when the
        // values above were refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.allOfficesLabel, vmNearByPointsLiveDataGetValueIsSuccess);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.closeByPointsRecycler, vmNearByPointsLiveDataGetValueIsSuccess);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.emptyView, vmNearByPointsLiveDataGetValueIsEmpty);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView2, vmNearByPointsLiveDataGetValueIsError);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView6, vmNearByPointsLiveDataGetValueIsLoading);
        }
        // Only a full invalidation sets 0x4. The listener object never changes, so attaching it on
        // those passes is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback90);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getAutocompleteAddress()
        androidx.lifecycle.LiveData autocompleteAddress = null;
        // vm.getAutocompleteAddress() != null
        boolean autocompleteAddressJavaLangObjectNull = false;



        // sourceId is not checked because mCallback90 is the only callback built with this
        // binding. If the view model or its address LiveData is null, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            autocompleteAddress = vm.getAutocompleteAddress();

            autocompleteAddressJavaLangObjectNull = (autocompleteAddress) != (null);
            if (autocompleteAddressJavaLangObjectNull) {




                // The address's current value is cast to FocusAddress and passed as it is. It can
                // be null if the LiveData holds no value yet.
                vm.fetchNearbyServicePoints(((com.norravia.delivery.pl.impl.ui.point.picker.FocusAddress) autocompleteAddress.getValue()));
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
