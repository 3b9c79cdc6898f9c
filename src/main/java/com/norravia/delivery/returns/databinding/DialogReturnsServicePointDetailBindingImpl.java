/*
 * Concrete binding for the service point detail dialog. It mirrors three observables of the view
 * model (error, point and loading) into the views, and routes three taps to the select callback,
 * the close callback and the view model's fetchDetails. Setters and observable changes set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits, reads only the
 * parts of the view model whose bits are set (or whose vm or full-pass bits are set), derives
 * texts, then writes only the views tied to those bits. updateRegistration keeps listeners on the
 * current observables, so later changes come back through onFieldChange.
 */
package com.norravia.delivery.returns.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.returns.BR;
import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.generated.callback.OnClickListener;
import com.norravia.delivery.returns.model.ServicePointDetailed;
import com.norravia.delivery.returns.point.picker.detail.ReturnsServicePointDetailViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

public class DialogReturnsServicePointDetailBindingImpl extends DialogReturnsServicePointDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the error icon is found by id, in slot 12; slots 0 to 11 are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorIcon, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    public DialogReturnsServicePointDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogReturnsServicePointDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for vm.error, 1 for vm.point and 2 for vm.loading, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (Button) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[0]
            , (OlxIndefiniteProgressBar) bindings[11]
            , (TextView) bindings[6]
        );
        this.address.setTag(null);
        this.addressExtra.setTag(null);
        this.chooseBtn.setTag(null);
        this.closeBtn.setTag(null);
        // mboundView2, 3 and 4 have no public field: the panel toggled by vm.error, the button
        // whose tap calls fetchDetails, and the panel whose visibility follows the point.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.openingHoursTitle.setTag(null);
        this.openingHoursValue.setTag(null);
        this.pointDialogContainer.setTag(null);
        this.progress.setTag(null);
        this.zipAndCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        // Sets only flag 0x40; because the masks 0x49, 0x4a and 0x4c all include it, the first
        // pass reads all of vm and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setVm((ReturnsServicePointDetailViewModel) variable);
        }
        else if (BR.onSelectClicked == variableId) {
            setOnSelectClicked((Function0) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReturnsServicePointDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x8 is in all three observable masks, so a new view model rereads error, point
            // and loading and moves the registrations to its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnSelectClicked(@Nullable Function0 OnSelectClicked) {
        this.mOnSelectClicked = OnSelectClicked;
        synchronized(this) {
            // Flag 0x10 is in no mask checked by executeBindings; the click handler reads
            // mOnSelectClicked at tap time, so this rebind changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onSelectClicked);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            // The same holds for 0x20 and mOnCloseClicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so these casts rely on the slots
        // in executeBindings staying the same.
        switch (localFieldId) {
            case 0 :
                return onChangeVmError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmPoint((ObservableField<ServicePointDetailed>) object, fieldId);
            case 2 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmError(ObservableBoolean VmError, int fieldId) {
        // Only a whole-value change marks the flag; an ObservableBoolean or ObservableField
        // reports BR._all when set. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPoint(ObservableField<ServicePointDetailed> VmPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnsServicePointDetailViewModel vm = mVm;
        boolean vmErrorGet = false;
        boolean vmLoadingGet = false;
        ServicePointDetailed vmPointDetailed = null;
        boolean vmPointDetailedNotNull = false;
        String vmPointDetailedAttributesDescription = null;
        boolean vmPointDetailedAttributesDescriptionNotNull = false;
        String vmPointDetailedAttributesAddressStreet = null;
        String zipAndCityText = null;
        String descriptionInParentheses = null;
        String vmGetOpeningHours = null;
        String addressExtraText = null;
        String openingHoursText = null;

        // Mask 0x4f covers vm.error, vm.point, vm.loading, vm and the full-pass flag; when only a
        // callback changed, nothing from the view model is read.
        if ((dirtyFlags & 0x4fL) != 0) {

            // 0x49 means vm.error, vm or a full pass. For example, a change to vm.point alone sets
            // 0x2, which misses 0x49 and 0x4c but hits 0x4a, so only the point block runs and the
            // error panel and progress bar keep their state.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableBoolean vmError = null;
                if (vm != null) {
                    // read vm.error
                    vmError = vm.getError();
                }
                // This call is made even when vmError is null, so a dropped or replaced observable
                // is unregistered from slot 0.
                updateRegistration(0, vmError);

                if (vmError != null) {
                    // read vm.error.get()
                    vmErrorGet = vmError.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<ServicePointDetailed> vmPoint = null;
                if (vm != null) {
                    // read vm.point
                    vmPoint = vm.getPoint();
                }
                updateRegistration(1, vmPoint);

                if (vmPoint != null) {
                    // read vm.point.get()
                    vmPointDetailed = vmPoint.get();
                }

                ServicePointDetailed.DetailedAttributes vmPointDetailedAttributes = null;
                if (vmPointDetailed != null) {
                    // read vm.point.get().attributes
                    vmPointDetailedAttributes = vmPointDetailed.getAttributes();
                }

                // read vm.point.get() != null
                vmPointDetailedNotNull = vmPointDetailed != null;
                // Whether a point exists is recorded in the local bits 0x400 or 0x200; they never
                // reach mDirtyFlags and only control the opening hours lookup below.
                if (vmPointDetailedNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                ServicePointDetailed.ServicePointAddress vmPointDetailedAttributesAddress = null;
                if (vmPointDetailedAttributes != null) {
                    // read vm.point.get().attributes.description
                    vmPointDetailedAttributesDescription = vmPointDetailedAttributes.getDescription();
                    // read vm.point.get().attributes.address
                    vmPointDetailedAttributesAddress = vmPointDetailedAttributes.getAddress();
                }

                // read vm.point.get().attributes.description != null
                vmPointDetailedAttributesDescriptionNotNull = vmPointDetailedAttributesDescription != null;
                // Likewise 0x100 or 0x80 record whether a description exists, so the bracketed
                // text is built only when there is one.
                if (vmPointDetailedAttributesDescriptionNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // zipAndCity joins postal code and city with one space; for example, postal code
                // 0150 and city Oslo give "0150 Oslo".
                String vmPointDetailedAttributesAddressPostalCode = null;
                String vmPointDetailedAttributesAddressCity = null;
                if (vmPointDetailedAttributesAddress != null) {
                    // read vm.point.get().attributes.address.street
                    vmPointDetailedAttributesAddressStreet = vmPointDetailedAttributesAddress.getStreet();
                    // read vm.point.get().attributes.address.postalCode
                    vmPointDetailedAttributesAddressPostalCode = vmPointDetailedAttributesAddress.getPostalCode();
                    // read vm.point.get().attributes.address.city
                    vmPointDetailedAttributesAddressCity = vmPointDetailedAttributesAddress.getCity();
                }

                // read vm.point.get().attributes.address.postalCode + " " + vm.point.get().attributes.address.city
                zipAndCityText = vmPointDetailedAttributesAddressPostalCode + " " + vmPointDetailedAttributesAddressCity;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableBoolean vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateRegistration(2, vmLoading);

                if (vmLoading != null) {
                    // read vm.loading.get()
                    vmLoadingGet = vmLoading.get();
                }
            }
        }
        // Runs only when the point block saw a description; otherwise descriptionInParentheses
        // stays null and goes unused.
        if ((dirtyFlags & 0x100L) != 0) {
            // read "(" + vm.point.get().attributes.description + ")"
            descriptionInParentheses = "(" + vmPointDetailedAttributesDescription + ")";
        }
        // Opening hours need a Context, taken from the root view, and are fetched only when a
        // point exists, through the local 0x400 bit.
        if ((dirtyFlags & 0x400L) != 0) {
                if (vm != null) {
                    // read vm.getOpeningHours(getRoot().getContext())
                    vmGetOpeningHours = vm.getOpeningHours(getRoot().getContext());
                }
        }

        // For example, description "Gate B" gives addressExtra "(Gate B)", while no description
        // gives an empty string. With no point, the opening hours text is empty as well.
        if ((dirtyFlags & 0x4aL) != 0) {
            // read vm.point.get().attributes.description != null ? "(" + description + ")" : ""
            addressExtraText = vmPointDetailedAttributesDescriptionNotNull ? descriptionInParentheses : "";
            // read vm.point.get() != null ? vm.getOpeningHours(getRoot().getContext()) : ""
            openingHoursText = vmPointDetailedNotNull ? vmGetOpeningHours : "";
        }

        // All point-derived views are written together, and the details panel gets the point
        // object itself through visibleIfNotNull.
        if ((dirtyFlags & 0x4aL) != 0) {
                TextViewBindingAdapter.setText(this.address, vmPointDetailedAttributesAddressStreet);
                TextViewBindingAdapter.setText(this.addressExtra, addressExtraText);
                OlxBindingAdaptersKt.visibleIfNotNull(this.mboundView4, vmPointDetailed);
                TextViewBindingAdapter.setText(this.openingHoursValue, openingHoursText);
                TextViewBindingAdapter.setText(this.zipAndCity, zipAndCityText);
        }
        // Listeners and the fixed resource strings depend on no variable, so they are set only on
        // a full pass.
        if ((dirtyFlags & 0x40L) != 0) {
                this.chooseBtn.setOnClickListener(mCallback8);
                TextViewBindingAdapter.setText(this.chooseBtn, this.chooseBtn.getResources().getString(com.norravia.ui.R.string.dlv_point_select));
                this.closeBtn.setOnClickListener(mCallback6);
                this.mboundView3.setOnClickListener(mCallback7);
                TextViewBindingAdapter.setText(this.openingHoursTitle, this.openingHoursTitle.getResources().getString(com.norravia.ui.R.string.dlv_point_opening_hours_b));
        }
        // vmErrorGet stays false when vm or its error is null, and that false is what visible
        // receives.
        if ((dirtyFlags & 0x49L) != 0) {
                OlxBindingAdaptersKt.visible(this.mboundView2, vmErrorGet);
        }
        // The same default of false applies to the progress bar and vm.loading.
        if ((dirtyFlags & 0x4cL) != 0) {
                OlxBindingAdaptersKt.visible(this.progress, vmLoadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null callback or view model makes the tap do nothing; each case copies the field first
        // so the check and the call see the same reference.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                Function0 onSelectClicked = mOnSelectClicked;
                boolean onSelectClickedJavaLangObjectNull = false;

                onSelectClickedJavaLangObjectNull = (onSelectClicked) != (null);
                if (onSelectClickedJavaLangObjectNull) {
                    onSelectClicked.invoke();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                Function0 onCloseClicked = mOnCloseClicked;
                boolean onCloseClickedJavaLangObjectNull = false;

                onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
                if (onCloseClickedJavaLangObjectNull) {
                    onCloseClicked.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ReturnsServicePointDetailViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.fetchDetails();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.error
        flag 1 (0x2L): vm.point
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): onSelectClicked
        flag 5 (0x20L): onCloseClicked
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.point.get().attributes.description == null
        flag 8 (0x100L): vm.point.get().attributes.description != null
        flag 9 (0x200L): vm.point.get() == null
        flag 10 (0x400L): vm.point.get() != null
    flag mapping end*/
}
