/*
 * Binds the service point detail dialog's views to a ServicePointDetailViewModel and to two
 * close/select callbacks. Setters and observable change handlers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and recomputes just the view
 * groups they cover. Bits 0x1, 0x2 and 0x4 track the point, error and loading observables, 0x8 the
 * vm, 0x10 and 0x20 the two callbacks, and 0x40 a full invalidation. Bits 0x80 to 0x1000 exist
 * only inside executeBindings, recording which branch each conditional took. The three clickable
 * views share one dispatcher, _internalCallbackOnClick, which tells them apart by the ids 1 to 3.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator;
import com.norravia.delivery.pl.impl.domain.models.ServicePoint;
import com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailViewModel;

import kotlin.jvm.functions.Function0;

public class DialogServicePointDetailBindingImpl extends DialogServicePointDetailBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 of the bindings array is reserved for errorIcon, which is why mapBindings below
        // sizes the array at 14 (slots 0 to 13).
        sViewsWithIds.put(R.id.errorIcon, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // onDirty flags: 1 means that it has not been set and zero means that it has been set
    private long mDirtyFlags = -1L;

    public DialogServicePointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogServicePointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding watches; they match the registration ids
        // 0 (point), 1 (error) and 2 (loading) used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each view carried so mapBindings could place it in the bindings array;
        // the views are now held in fields.
        this.address.setTag(null);
        this.addressExtra.setTag(null);
        this.chooseBtn.setTag(null);
        this.closeBtn.setTag(null);
        // Despite its name this field holds slot 2, the view whose visibility follows the vm's
        // error flag.
        this.mboundView13 = (android.widget.LinearLayout) bindings[2];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.openingHoursTitle.setTag(null);
        this.openingHoursValue.setTag(null);
        this.pointDialogContainer.setTag(null);
        this.pointTitle.setTag(null);
        this.progress.setTag(null);
        this.zipAndCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; every mask tested in executeBindings includes 0x40, so
                // all sections run regardless of other pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L before invalidateAll runs, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, so the caller learns the
        // variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailViewModel) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onSelectClicked == variableId) {
            setOnSelectClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies in masks 0x49, 0x4a and 0x4c, so a new vm rereads and re-registers all
            // three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 onCloseClicked) {
        this.mOnCloseClicked = onCloseClicked;
        synchronized(this) {
            // No mask in executeBindings tests 0x10; click case 1 reads mOnCloseClicked at click
            // time, so a new callback works without changing any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }
    @Override
    public void setOnSelectClicked(@Nullable kotlin.jvm.functions.Function0 onSelectClicked) {
        this.mOnSelectClicked = onSelectClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onSelectClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 point, 1 error, 2 loading;
        // anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPoint((androidx.databinding.ObservableField<com.norravia.delivery.pl.impl.domain.models.ServicePoint>) object, fieldId);
            case 1 :
                return onChangeVmError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPoint(androidx.databinding.ObservableField<com.norravia.delivery.pl.impl.domain.models.ServicePoint> Vm, int fieldId) {
        // ObservableField and ObservableBoolean notify with BR._all when set, so that is the only
        // id that marks the point dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmError(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock; a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServicePointDetailViewModel vm = mVm;
        ServicePoint vmPointGet = null;
        boolean vmPointNotNull = false;
        boolean vmPointDescriptionNotNull = false;
        boolean notVmPointIsPocztaPolska = false;
        String zipAndCityText = null;
        boolean vmErrorGet = false;
        boolean vmLoadingGet = false;
        String vmPointOperator = null;
        String vmPointDescription = null;
        String vmPointOperatorSpecific = null;
        String vmPointAddressStreet = null;

        // 0x4f is 0x40 | 0x8 | 0x4 | 0x2 | 0x1: anything that needs a value read from the vm.
        if ((dirtyFlags & 0x4fL) != 0) {

            // 0x49 is 0x40 | 0x8 | 0x1, so the point section runs when the point value, the vm, or
            // everything changed.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<ServicePoint> vmPoint = null;
                ServicePoint.Address vmPointAddress = null;
                boolean vmPointIsPocztaPolska = false;
                String vmPointAddressPostalCode = null;
                String vmPointAddressCity = null;

                if (vm != null) {
                    // read vm.point
                    vmPoint = vm.getPoint();
                }
                // Passing null (no vm) drops the old listener; passing a new field moves the
                // listener onto it, so stale view models stop triggering rebinds.
                updateRegistration(0, vmPoint);

                if (vmPoint != null) {
                    // read vm.point.get()
                    vmPointGet = vmPoint.get();
                }

                if (vmPointGet != null) {
                    vmPointAddress = vmPointGet.getAddress();
                    vmPointOperator = vmPointGet.getOperator();
                    vmPointDescription = vmPointGet.getDescription();
                    vmPointIsPocztaPolska = vmPointGet.isPocztaPolska();
                    vmPointOperatorSpecific = vmPointGet.getOperatorSpecific();
                }

                // 0x400 marks a present point and later gates the opening-hours lookup; 0x200
                // marks its absence.
                vmPointNotNull = vmPointGet != null;
                if ((dirtyFlags & 0x49L) != 0) {
                    if (vmPointNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (vmPointAddress != null) {
                    vmPointAddressPostalCode = vmPointAddress.getPostalCode();
                    vmPointAddressStreet = vmPointAddress.getStreet();
                    vmPointAddressCity = vmPointAddress.getCity();
                }

                vmPointDescriptionNotNull = vmPointDescription != null;
                notVmPointIsPocztaPolska = !vmPointIsPocztaPolska;

            if((dirtyFlags & 0x49L) != 0) {
                // 0x100 gates building the parenthesised description below, so it is built only
                // when a description exists.
                if(vmPointDescriptionNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x49L) != 0) {
                // 0x1000 means the point is not Poczta Polska and gates building the id suffix for
                // the title.
                if(notVmPointIsPocztaPolska) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (vm.point.address.postalCode) + (" ") + (vm.point.address.city)
                zipAndCityText = vmPointAddressPostalCode + " " + vmPointAddressCity;
            }

            // 0x4a is 0x40 | 0x8 | 0x2: error section reruns on an error change, a new vm, or full
            // invalidation.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableBoolean vmError = null;

                if (vm != null) {
                    // read vm.error
                    vmError = vm.getError();
                }
                updateRegistration(1, vmError);

                if (vmError != null) {
                    vmErrorGet = vmError.get();
                }
            }

            // 0x4c is 0x40 | 0x8 | 0x4: same pattern for the loading observable.
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableBoolean vmLoading = null;

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateRegistration(2, vmLoading);

                if (vmLoading != null) {
                    vmLoadingGet = vmLoading.get();
                }
            }
        }

        boolean vmPointOperatorNotInpost = false;
        if ((dirtyFlags & 0x49L) != 0) {
            vmPointOperatorNotInpost = vmPointOperator != DeliveryOperator.INPOST.getValue();
        }
        String openingHours = null;
        // Opening hours are fetched only for a present point, using the root view's Context, and
        // skipped when no vm is set.
        if ((dirtyFlags & 0x400L) != 0 && vm != null) {
            openingHours = vm.getOpeningHours(getRoot().getContext());
        }
        String vmPointDescriptionInParens = null;
        if ((dirtyFlags & 0x100L) != 0) {
            // read ("(") + (vm.point.description) + (")")
            vmPointDescriptionInParens = "(" + vmPointDescription + ")";
        }
        String vmPointIdValueSuffix = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // For an id value "A12" this yields " A12", the leading space separating it from the
            // operator label.
            vmPointIdValueSuffix = " " + (vmPointGet != null ? vmPointGet.getIdValue() : null);
        }

        String addressExtraText = null;
        String openingHoursText = null;
        String pointTitleText = null;
        if ((dirtyFlags & 0x49L) != 0) {
            // A missing description shows as empty text rather than "(null)".
            addressExtraText = vmPointDescriptionNotNull ? vmPointDescriptionInParens : "";
            openingHoursText = vmPointNotNull ? openingHours : "";
            // Poczta Polska points get an empty suffix; all others get " " plus their id value.
            pointTitleText = DeliveryOperator.getOperatorLabelWithSuffix(vmPointOperatorSpecific, notVmPointIsPocztaPolska ? vmPointIdValueSuffix : "");
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            // Point-dependent views are written only when bit 0x1, 0x8 or 0x40 was set, sparing
            // unrelated updates.
            TextViewBindingAdapter.setText(this.address, vmPointAddressStreet);
            TextViewBindingAdapter.setText(this.addressExtra, addressExtraText);
            // The current point, possibly null, decides this container's visibility.
            OlxBindingAdaptersKt.visibleIfNotNull(this.mboundView4, vmPointGet);
            OlxBindingAdaptersKt.visible(this.openingHoursTitle, vmPointOperatorNotInpost);
            TextViewBindingAdapter.setText(this.openingHoursValue, openingHoursText);
            TextViewBindingAdapter.setText(this.pointTitle, pointTitleText);
            TextViewBindingAdapter.setText(this.zipAndCity, zipAndCityText);
        }
        // Listeners and resource strings depend on no variable, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            // chooseBtn uses id 3 (select), closeBtn id 1 (close), mboundView3 id 2 (fetch
            // details).
            this.chooseBtn.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setText(this.chooseBtn, chooseBtn.getResources().getString(com.norravia.ui.R.string.dlv_point_select));
            this.closeBtn.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.openingHoursTitle, openingHoursTitle.getResources().getString(com.norravia.ui.R.string.dlv_point_opening_hours_b));
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Visibility follows vm.error; with no vm it stays false.
            OlxBindingAdaptersKt.visible(this.mboundView13, vmErrorGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Visibility follows vm.loading; with no vm it stays false.
            OlxBindingAdaptersKt.visible(this.progress, vmLoadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies its field into a local first; a null callback or vm makes the click
        // do nothing.
        switch(sourceId) {
            case 1: {
                // onCloseClicked.invoke()
                Function0 onCloseClicked = mOnCloseClicked;
                if (onCloseClicked != null) {

                    onCloseClicked.invoke();
                }
                break;
            }
            case 2: {
                // vm.fetchDetails()
                ServicePointDetailViewModel vm = mVm;
                if (vm != null) {

                    // Asks the view model to load the point again; errors and loading then reach
                    // the views through the registered observables.
                    vm.fetchDetails();
                }
                break;
            }
            case 3: {
                // onSelectClicked.invoke()
                Function0 onSelectClicked = mOnSelectClicked;
                if (onSelectClicked != null) {

                    onSelectClicked.invoke();
                }
                break;
            }
        }
    }
}
