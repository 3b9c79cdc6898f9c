/*
 * Binds a seller invoice-address form to an AddressUI model in both directions and shows a
 * validation error under each checked input. The five setters and onFieldChange only raise bits in
 * mDirtyFlags, under a lock on this. executeBindings later takes and clears those bits, derives
 * extra branch bits from shouldValidate, copyFromShippingAddress and a server-side post code
 * match, reads the model, calls the Validator and writes text, errors and visibility to the views.
 * User edits travel back through the InverseBindingListener fields into the model's
 * ObservableFields, whose notifications raise the bits again. Focus changes reach the model's
 * focus listener through _internalCallbackOnFocusChange, which passes each input's field key.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

/**
 * Implements the focus Listener interface so each of the seven focus wrappers built in the
 * constructor can call back into this object with its own source id, which
 * _internalCallbackOnFocusChange then turns into a field key.
 */
public class ServiceFeeInvoiceSellerFormBindingImpl extends ServiceFeeInvoiceSellerFormBinding implements com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here and only walks this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its array index; only mapBindings in the public constructor reads it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression get fixed indexes 30 to 39, after the
        // bound views at 0 to 29, so mapBindings can place them in the same 40-entry array that
        // the private constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.copyFromShippingAddressLabel, 30);
        sViewsWithIds.put(R.id.guideHalf, 31);
        sViewsWithIds.put(R.id.buldingFlatLabels, 32);
        sViewsWithIds.put(R.id.slash, 33);
        sViewsWithIds.put(R.id.flatNumberInputLabel, 34);
        sViewsWithIds.put(R.id.houseAndFlatNumber, 35);
        sViewsWithIds.put(R.id.guideOneThird, 36);
        sViewsWithIds.put(R.id.zipAndCityLabels, 37);
        sViewsWithIds.put(R.id.zipAndCityInputs, 38);
        sViewsWithIds.put(R.id.countryInput, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group's visibility follows copyFromShippingAddress in executeBindings: GONE when the
     * switch is on, VISIBLE otherwise, so the views it groups change together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback67;
    /**
     * There is one focus wrapper per focused input, and each forwards to
     * _internalCallbackOnFocusChange with the id it was built with: 1 first name, 2 last name, 3
     * street name, 4 building number, 5 flat number, 6 zip, 7 city. They are final and created
     * once, so the setup pass can attach them without rebuilding them.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback70;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback68;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback71;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback65;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback66;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback69;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener buildingNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The building number input's text watcher runs this after each edit, copying the view's
        // text into the model.
        @Override
        public void onChange() {
            // Inverse of Address.streetNumberInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buildingNumberInput);
            // mAddress is read once into a local, so the null check and the write use the same
            // object even if setAddress runs in between.
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // With no address bound, or with a null field below, the typed text is not stored: the
            // view keeps showing it and no dirty bit is raised.
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressStreetNumberInvoice = address.getStreetNumberInvoice();
                if (addressStreetNumberInvoice != null) {
                    // set notifies with BR._all, onFieldChange maps slot 8 to bit 0x100, and the
                    // next pass rewrites the input's text. While shouldValidate is true, that pass
                    // also recomputes the building number error from the new value.
                    addressStreetNumberInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cityInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This is the same copy-back as for the building number, but for the city input. The
        // resulting bit 0x10 feeds both the city text mask 0x12010 and the city error mask
        // 0x1b010.
        @Override
        public void onChange() {
            // Inverse of Address.cityInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressCityInvoice = address.getCityInvoice();
                if (addressCityInvoice != null) {
                    addressCityInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener companyNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The company name field is observed in slot 10 (bit 0x400), which only drives the input's
        // text. No validator call and no focus wrapper involve this input.
        @Override
        public void onChange() {
            // Inverse of Address.companyNameInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyNameInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressCompanyNameInvoice = address.getCompanyNameInvoice();
                if (addressCompanyNameInvoice != null) {
                    addressCompanyNameInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener copyFromShippingAddressSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CopyFromShippingAddress
            boolean checked = copyFromShippingAddressSwitch.isChecked();
            // This goes through the public setter rather than the field, so the switch's own
            // change raises bit 0x4000, notifies BR.copyFromShippingAddress and schedules a pass
            // just as an outside call would. In that pass, CompoundButtonBindingAdapter.setChecked
            // leaves the switch untouched because its state already matches, so the round trip
            // stops there.
            setCopyFromShippingAddress(checked);
        }
    };
    private androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // First name edits land in slot 6 (bit 0x40), which drives both its text mask 0x12040 and
        // its error mask 0x1b040.
        @Override
        public void onChange() {
            // Inverse of Address.firstNameInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressFirstNameInvoice = address.getFirstNameInvoice();
                if (addressFirstNameInvoice != null) {
                    addressFirstNameInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener flatNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The flat number input writes apartmentNumberInvoice, the one model field watched in two
        // slots.
        @Override
        public void onChange() {
            // Inverse of Address.apartmentNumberInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(flatNumberInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressApartmentNumberInvoice = address.getApartmentNumberInvoice();
                if (addressApartmentNumberInvoice != null) {
                    // Slot 1 watches this field for the text (bit 0x2). While the error branch has
                    // registered it, slot 0 also watches it for the error (bit 0x1). One set can
                    // therefore raise both bits, and each drives its own write block near the end
                    // of executeBindings.
                    addressApartmentNumberInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Last name edits land in slot 2 (bit 0x4), which both the text mask 0x12004 and the error
        // mask 0x1b004 include.
        @Override
        public void onChange() {
            // Inverse of Address.lastNameInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressLastNameInvoice = address.getLastNameInvoice();
                if (addressLastNameInvoice != null) {
                    addressLastNameInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener streetNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Street name edits land in slot 3 (bit 0x8), which both the text mask 0x12008 and the
        // error mask 0x1b008 include.
        @Override
        public void onChange() {
            // Inverse of Address.streetNameInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetNameInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressStreetNameInvoice = address.getStreetNameInvoice();
                if (addressStreetNameInvoice != null) {
                    addressStreetNameInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Zip edits land in slot 5 (bit 0x20). The post code error mask 0x1b0a0 includes it, so
        // editing the code also reruns the server-match check and, if needed, the local
        // validation.
        @Override
        public void onChange() {
            // Inverse of Address.postCodeInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressPostCodeInvoice = address.getPostCodeInvoice();
                if (addressPostCodeInvoice != null) {
                    addressPostCodeInvoice.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vatNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // VAT edits land in slot 9 (bit 0x200), which only the text mask 0x12200 reads; no error
        // is computed for this input.
        @Override
        public void onChange() {
            // Inverse of Address.vatNumberInvoice.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vatNumberInput);
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            if (address != null) {
                androidx.databinding.ObservableField<java.lang.String> addressVatNumberInvoice = address.getVatNumberInvoice();
                if (addressVatNumberInvoice != null) {
                    addressVatNumberInvoice.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an Object array of 40 entries: indexes 0 to 29 for bound
     * views and 30 to 39 from sViewsWithIds. The private constructor then casts these entries into
     * typed fields.
     */
    public ServiceFeeInvoiceSellerFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ServiceFeeInvoiceSellerFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching the ids 0 to 10 that onFieldChange
        // switches on and that updateRegistration uses. The casts must follow the parameter order
        // of the superclass constructor; a wrong index gives a ClassCastException or a field that
        // holds the wrong view.
        super(bindingComponent, root, 11
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[27]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[5]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[8]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[17]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[16]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[24]
            );
        // mapBindings finds bound views by their layout tags. Each tag is cleared here once the
        // view is held in a field.
        this.buildingNumberInput.setTag(null);
        this.buildingNumberInputLabel.setTag(null);
        this.buildingNumberInputLayout.setTag(null);
        this.cityInput.setTag(null);
        this.cityInputLabel.setTag(null);
        this.cityInputLayout.setTag(null);
        this.companyNameInput.setTag(null);
        this.companyNameInputLabel.setTag(null);
        this.companyNameInputLayout.setTag(null);
        this.copyFromShippingAddressSwitch.setTag(null);
        this.countryLabel.setTag(null);
        this.firstNameInput.setTag(null);
        this.firstNameInputLayout.setTag(null);
        this.firstNameLabel.setTag(null);
        this.flatNumberInput.setTag(null);
        this.flatNumberInputLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.lastNameInputLayout.setTag(null);
        this.lastNameLabel.setTag(null);
        // The root ConstraintLayout and the Group have no named field in the superclass, so they
        // are kept here as mboundView0 and mboundView1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.streetLabel.setTag(null);
        this.streetNameInput.setTag(null);
        this.streetNameInputLayout.setTag(null);
        this.vatNumberInput.setTag(null);
        this.vatNumberInputLabel.setTag(null);
        this.vatNumberInputLayout.setTag(null);
        this.zipInput.setTag(null);
        this.zipInputLabel.setTag(null);
        this.zipInputLayout.setTag(null);
        // Links root back to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 3);
        // The source ids given to the wrappers must match the cases in
        // _internalCallbackOnFocusChange. The setup pass in executeBindings decides which input
        // each wrapper is attached to.
        mCallback70 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 6);
        mCallback68 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 4);
        mCallback71 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 7);
        mCallback65 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 1);
        mCallback66 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 2);
        mCallback69 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 5);
        // This is called last, after every wrapper exists, because the pass it schedules attaches
        // those wrappers to the inputs. It replaces the all-ones starting value of mDirtyFlags
        // with the single setup bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10000 alone is enough because every
                // first-level mask tested in executeBindings contains it, so the next pass
                // recomputes every value and also runs the one-time setup block.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls made
        // before that pass merge into one mask.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a pass is owed, including bits raised by observable changes
            // that have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the matching typed setter. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This starts true and drops to false only in the final else. Any recognised id reports
        // success, even with a null value; an id this layout does not declare returns false, so
        // the caller can tell the value was ignored.
        boolean variableSet = true;
        if (BR.sellerTypeIsPrivate == variableId) {
            setSellerTypeIsPrivate((Boolean) variable);
        }
        else if (BR.shouldValidate == variableId) {
            setShouldValidate((Boolean) variable);
        }
        else if (BR.address == variableId) {
            setAddress((com.norravia.delivery.pl.impl.ui.models.AddressUI) variable);
        }
        else if (BR.copyFromShippingAddress == variableId) {
            setCopyFromShippingAddress((Boolean) variable);
        }
        else if (BR.validator == variableId) {
            setValidator((com.norravia.delivery.pl.validation.Validator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, raise its bit under the lock, notify
     * observers of the property, then schedule a pass. Bit 0x800 reaches the company and VAT
     * visibility block (mask 0x10800) and, through mask 0x14800, the first and last name
     * visibility.
     */
    public void setSellerTypeIsPrivate(@Nullable Boolean SellerTypeIsPrivate) {
        // The value is stored before the bit is raised. A pass that is already running keeps its
        // own local copy, and the next pass reads the new value.
        this.mSellerTypeIsPrivate = SellerTypeIsPrivate;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets outside observers of this binding hear about the change; the views themselves
        // update only in the scheduled pass.
        notifyPropertyChanged(BR.sellerTypeIsPrivate);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in every error mask (the 0x1b... masks), so toggling it recomputes or clears
     * all seven input errors at once; false nulls every one of them.
     */
    public void setShouldValidate(@Nullable Boolean ShouldValidate) {
        this.mShouldValidate = ShouldValidate;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.shouldValidate);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in the text mask 0x1277e and in every error mask, so a new address rereads the
     * fields and moves the slot registrations to its observables. With null, the texts become null
     * and the text slots are unregistered.
     */
    public void setAddress(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives the switch state, the Group visibility and, through mask 0x14800, the
     * first and last name visibility.
     */
    public void setCopyFromShippingAddress(@Nullable Boolean CopyFromShippingAddress) {
        this.mCopyFromShippingAddress = CopyFromShippingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.copyFromShippingAddress);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is in every error mask, so a new Validator reruns each check. A null one leaves
     * the locally validated errors null, and the layouts then show no message.
     */
    public void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.validator);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was given to updateRegistration, and fieldId is the property
     * that changed on that observable. Ids outside 0 to 10 report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressApartmentNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressApartmentNumberInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressLastNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressStreetNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddressCityInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddressPostCodeInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAddressFirstNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddressServerValidation((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddressStreetNumberInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddressVatNumberInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAddressCompanyNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressApartmentNumber(androidx.databinding.ObservableField<java.lang.String> AddressApartmentNumber, int fieldId) {
        // Only whole-value notifications count, which is what ObservableField.set sends. Returning
        // true tells the base class to schedule a pass. Bit 0x1 feeds only the flat number error
        // mask 0x1b001, not the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressApartmentNumberInvoice(androidx.databinding.ObservableField<java.lang.String> AddressApartmentNumberInvoice, int fieldId) {
        // Bit 0x2 feeds only the flat number text mask 0x12002; the error comes through slot 0
        // instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (last name) raises 0x4, which both the text mask 0x12004 and the error mask 0x1b004
     * read.
     */
    private boolean onChangeAddressLastNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressLastNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (street name) raises 0x8, which the masks 0x12008 and 0x1b008 read.
     */
    private boolean onChangeAddressStreetNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressStreetNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (city) raises 0x10, which the masks 0x12010 and 0x1b010 read.
     */
    private boolean onChangeAddressCityInvoice(androidx.databinding.ObservableField<java.lang.String> AddressCityInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (post code) raises 0x20, which the text mask 0x12020 and the error mask 0x1b0a0 read.
     */
    private boolean onChangeAddressPostCodeInvoice(androidx.databinding.ObservableField<java.lang.String> AddressPostCodeInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (first name) raises 0x40, which the masks 0x12040 and 0x1b040 read.
     */
    private boolean onChangeAddressFirstNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressFirstNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressServerValidation(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String> AddressServerValidation, int fieldId) {
        // The server validation map sits in slot 7 only after the post code error branch has
        // registered it. Its bit 0x80 then reruns the post code error under mask 0x1b0a0, so a
        // server reply updates the message without any new typing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (street number) raises 0x100, which the text mask 0x12100 and the error mask 0x1b100
     * read.
     */
    private boolean onChangeAddressStreetNumberInvoice(androidx.databinding.ObservableField<java.lang.String> AddressStreetNumberInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (VAT) raises 0x200, which only the text mask 0x12200 reads.
     */
    private boolean onChangeAddressVatNumberInvoice(androidx.databinding.ObservableField<java.lang.String> AddressVatNumberInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressCompanyNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressCompanyNameInvoice, int fieldId) {
        // Slot 10 (company name) raises 0x400, which only the text mask 0x12400 reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages: derive branch bits from the snapshot, read model values and register
     * observables, run validations, null out any error that may not show, then write to the views
     * only where the matching mask is dirty. Later stages test bits that earlier stages added to
     * the local dirtyFlags, so the order of stages matters. These branch bits (17 and up) never
     * reach mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed in one locked step, so a change that arrives while this
            // pass runs raises a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works from a single set of values
        // even if a setter runs during it.
        java.lang.Boolean sellerTypeIsPrivate = mSellerTypeIsPrivate;
        boolean sellerTypeIsPrivateSafeUnboxSellerTypeIsPrivate = false;
        java.lang.String addressCompanyNameInvoiceGet = null;
        com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
        java.lang.String addressPostCodeInvoiceGet = null;
        java.lang.Boolean sellerTypeIsPrivateInverseSellerTypeIsPrivate = null;
        java.lang.String addressApartmentNumberInvoiceGet = null;
        androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String> addressServerValidation = null;
        java.lang.String addressStreetNumberInvoiceGet = null;
        androidx.databinding.ObservableField<java.lang.String> addressStreetNameInvoice = null;
        java.lang.Boolean shouldValidate = mShouldValidate;
        java.lang.String addressApartmentNumberGet = null;
        java.lang.String addressVatNumberInvoiceGet = null;
        java.lang.String addressFieldApartmentNumber = null;
        java.lang.String addressFieldStreetNumberInvoice = null;
        java.lang.String addressFieldStreetNameInvoice = null;
        androidx.databinding.ObservableField<java.lang.String> addressStreetNumberInvoice = null;
        java.lang.String validatorValidateContextAddressFieldLastNameInvoiceAddressLastNameInvoiceGet = null;
        com.norravia.delivery.pl.validation.Validator validator = mValidator;
        androidx.databinding.ObservableField<java.lang.String> addressApartmentNumber = null;
        java.lang.Boolean copyFromShippingAddress = mCopyFromShippingAddress;
        boolean shouldValidateSafeUnboxShouldValidate = false;
        java.lang.String addressFieldCityInvoice = null;
        boolean copyFromShippingAddressSafeUnboxCopyFromShippingAddress = false;
        boolean copyFromShippingAddressInverseCopyFromShippingAddress = false;
        int copyFromShippingAddressViewGONEViewVISIBLE = 0;
        boolean privateSellerNameFieldsVisible = false;
        java.lang.String addressStreetNameInvoiceGet = null;
        java.lang.String addressFieldPostCodeInvoice = null;
        java.lang.String addressFieldFirstNameInvoice = null;
        androidx.databinding.ObservableField<java.lang.String> addressApartmentNumberInvoice = null;
        androidx.databinding.ObservableField<java.lang.String> addressVatNumberInvoice = null;
        androidx.databinding.ObservableField<java.lang.String> addressPostCodeInvoice = null;
        java.lang.String addressFieldLastNameInvoice = null;
        androidx.databinding.ObservableField<java.lang.String> addressFirstNameInvoice = null;
        java.lang.String addressFirstNameInvoiceGet = null;
        androidx.databinding.ObservableField<java.lang.String> addressLastNameInvoice = null;
        java.lang.String addressLastNameInvoiceGet = null;
        java.lang.String validatorValidateContextAddressFieldApartmentNumberAddressApartmentNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> addressCompanyNameInvoice = null;
        java.lang.String addressServerValidationGetAddressFieldPostCodeInvoice = null;
        androidx.databinding.ObservableField<java.lang.String> addressCityInvoice = null;
        java.lang.String addressCityInvoiceGet = null;
        boolean addressPostCodeInvoiceJavaLangStringIsServerValidationBoolean = false;
        java.lang.String validatorValidateContextAddressFieldCityInvoiceAddressCityInvoiceGet = null;
        java.lang.String validatorValidateContextAddressFieldPostCodeInvoiceAddressPostCodeInvoiceGet = null;
        java.lang.String validatorValidateContextAddressFieldFirstNameInvoiceAddressFirstNameInvoiceGet = null;
        java.lang.String serverErrorPostCodeError = null;
        java.lang.String validatorValidateContextAddressFieldStreetNameInvoiceAddressStreetNameInvoiceGet = null;
        java.lang.String validatorValidateContextAddressFieldStreetNumberInvoiceAddressStreetNumberInvoiceGet = null;

        // Company and VAT visibility depend only on sellerTypeIsPrivate. For example, true gives
        // false to the four visible calls, while null unboxes to false, so they receive true. The
        // second safeUnbox boxes the result back into the Boolean the visible calls take.
        if ((dirtyFlags & 0x10800L) != 0) {
            // read SellerTypeIsPrivate == false
            sellerTypeIsPrivateInverseSellerTypeIsPrivate = !androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivate);
            // read SellerTypeIsPrivate != false
            sellerTypeIsPrivateSafeUnboxSellerTypeIsPrivate = androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivate);
            // read InverseSellerTypeIsPrivate
            sellerTypeIsPrivateInverseSellerTypeIsPrivate = androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivateInverseSellerTypeIsPrivate);
        }
        // 0x1b1fd is setup, validator, address or shouldValidate, plus any watched text field
        // but slot 1 (slot 0 watches apartmentNumberInvoice for its error). It covers every input
        // that feeds an inline error.
        if ((dirtyFlags & 0x1b1fdL) != 0) {
            // read ShouldValidate != false
            shouldValidateSafeUnboxShouldValidate = androidx.databinding.ViewDataBinding.safeUnbox(shouldValidate);
            // Each error picks its branch bit here. Mask 0x1b010 covers setup, validator, address,
            // shouldValidate or the city field. Example: typing in the city with shouldValidate
            // true leaves dirtyFlags at 0x10, which matches, so 0x100000 is added and the city
            // value, key and validation are read below. With shouldValidate false, 0x80000 is
            // added instead and nothing is read.
            if ((dirtyFlags & 0x1b010L) != 0) {
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The post code mask 0x1b0a0 adds bit 0x80, so a change in the server validation map,
            // and not only in the post code itself, chooses branch 0x400000 or 0x200000.
            if ((dirtyFlags & 0x1b0a0L) != 0) {
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Street number error: field bit 0x100, true branch 0x1000000, false branch 0x800000.
            if ((dirtyFlags & 0x1b100L) != 0) {
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Last name error: field bit 0x4, true branch 0x4000000, false branch 0x2000000.
            if ((dirtyFlags & 0x1b004L) != 0) {
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Street name error: field bit 0x8, true branch 0x10000000, false branch 0x8000000.
            if ((dirtyFlags & 0x1b008L) != 0) {
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // First name error: field bit 0x40, true branch 0x400000000, false branch 0x200000000.
            // These constants need more than 32 bits, so the mask is a long and every literal
            // carries L.
            if ((dirtyFlags & 0x1b040L) != 0) {
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // The flat-number error keys off flag 0, whose slot watches apartmentNumberInvoice
            // while the error is live.
            if ((dirtyFlags & 0x1b001L) != 0) {
                // The true branch 0x1000000000 reads and validates the flat number below; the
                // false branch 0x800000000 leaves its error null.
                if(shouldValidateSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // Text values: mask 0x1277e holds setup, address and the text slots 1 to 6 and 8 to 10,
        // but not slot 0 or 7, which serve errors only. Each inner test narrows to one field, so
        // an edit in one input rereads only that field.
        if ((dirtyFlags & 0x1277eL) != 0) {


            if ((dirtyFlags & 0x12002L) != 0) {

                    if (address != null) {
                        // read Address.apartmentNumberInvoice
                        addressApartmentNumberInvoice = address.getApartmentNumberInvoice();
                    }
                    // updateRegistration puts this observable in slot 1 and replaces whatever that
                    // slot held before. Passing null, as happens when address is null, unregisters
                    // the slot.
                    updateRegistration(1, addressApartmentNumberInvoice);


                    // A null observable leaves the local text null, and that null is what the
                    // write stage passes to setText.
                    if (addressApartmentNumberInvoice != null) {
                        // read Address.apartmentNumberInvoice.get()
                        addressApartmentNumberInvoiceGet = addressApartmentNumberInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12004L) != 0) {

                    if (address != null) {
                        // read Address.lastNameInvoice
                        addressLastNameInvoice = address.getLastNameInvoice();
                    }
                    // Slot 2 follows the current last name observable, so a new address moves the
                    // watch to that address's field.
                    updateRegistration(2, addressLastNameInvoice);


                    if (addressLastNameInvoice != null) {
                        // read Address.lastNameInvoice.get()
                        addressLastNameInvoiceGet = addressLastNameInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12008L) != 0) {

                    if (address != null) {
                        // read Address.streetNameInvoice
                        addressStreetNameInvoice = address.getStreetNameInvoice();
                    }
                    updateRegistration(3, addressStreetNameInvoice);


                    if (addressStreetNameInvoice != null) {
                        // read Address.streetNameInvoice.get()
                        addressStreetNameInvoiceGet = addressStreetNameInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12010L) != 0) {

                    if (address != null) {
                        // read Address.cityInvoice
                        addressCityInvoice = address.getCityInvoice();
                    }
                    updateRegistration(4, addressCityInvoice);


                    if (addressCityInvoice != null) {
                        // read Address.cityInvoice.get()
                        addressCityInvoiceGet = addressCityInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12020L) != 0) {

                    if (address != null) {
                        // read Address.postCodeInvoice
                        addressPostCodeInvoice = address.getPostCodeInvoice();
                    }
                    // Slot 5 watches the post code for the text. The post code error branch later
                    // registers the same object in slot 5 again.
                    updateRegistration(5, addressPostCodeInvoice);


                    if (addressPostCodeInvoice != null) {
                        // read Address.postCodeInvoice.get()
                        addressPostCodeInvoiceGet = addressPostCodeInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12040L) != 0) {

                    if (address != null) {
                        // read Address.firstNameInvoice
                        addressFirstNameInvoice = address.getFirstNameInvoice();
                    }
                    updateRegistration(6, addressFirstNameInvoice);


                    if (addressFirstNameInvoice != null) {
                        // read Address.firstNameInvoice.get()
                        addressFirstNameInvoiceGet = addressFirstNameInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12100L) != 0) {

                    if (address != null) {
                        // read Address.streetNumberInvoice
                        addressStreetNumberInvoice = address.getStreetNumberInvoice();
                    }
                    updateRegistration(8, addressStreetNumberInvoice);


                    if (addressStreetNumberInvoice != null) {
                        // read Address.streetNumberInvoice.get()
                        addressStreetNumberInvoiceGet = addressStreetNumberInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12200L) != 0) {

                    if (address != null) {
                        // read Address.vatNumberInvoice
                        addressVatNumberInvoice = address.getVatNumberInvoice();
                    }
                    updateRegistration(9, addressVatNumberInvoice);


                    if (addressVatNumberInvoice != null) {
                        // read Address.vatNumberInvoice.get()
                        addressVatNumberInvoiceGet = addressVatNumberInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x12400L) != 0) {

                    if (address != null) {
                        // read Address.companyNameInvoice
                        addressCompanyNameInvoice = address.getCompanyNameInvoice();
                    }
                    updateRegistration(10, addressCompanyNameInvoice);


                    if (addressCompanyNameInvoice != null) {
                        // read Address.companyNameInvoice.get()
                        addressCompanyNameInvoiceGet = addressCompanyNameInvoice.get();
                    }
            }
        }
        // Copy switch and seller type together: mask 0x14800 covers setup, sellerTypeIsPrivate or
        // copyFromShippingAddress. A null copyFromShippingAddress unboxes to false.
        if ((dirtyFlags & 0x14800L) != 0) {
            // read CopyFromShippingAddress == true
            copyFromShippingAddressSafeUnboxCopyFromShippingAddress = androidx.databinding.ViewDataBinding.safeUnbox(copyFromShippingAddress);
            if((dirtyFlags & 0x14000L) != 0) {
                if(copyFromShippingAddressSafeUnboxCopyFromShippingAddress) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read CopyFromShippingAddress != true
            copyFromShippingAddressInverseCopyFromShippingAddress = !copyFromShippingAddressSafeUnboxCopyFromShippingAddress;
            // Branch 0x40000 means the name fields may show, and their visibility then depends on
            // sellerTypeIsPrivate; branch 0x20000 means they get false regardless of seller type.
            if((dirtyFlags & 0x14800L) != 0) {
                if(copyFromShippingAddressInverseCopyFromShippingAddress) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x14000L) != 0) {
                // read CopyFromShippingAddress ? View.GONE : View.VISIBLE
                copyFromShippingAddressViewGONEViewVISIBLE = ((copyFromShippingAddressSafeUnboxCopyFromShippingAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // When only the copy switch changed, the 0x10800 block above did not run, so
        // sellerTypeIsPrivate is unboxed here. Without this, privateSellerNameFieldsVisible would
        // use the initial false.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read SellerTypeIsPrivate != false
            sellerTypeIsPrivateSafeUnboxSellerTypeIsPrivate = androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivate);
        }
        // Error inputs: this block runs only for true-branch bits. Fields and keys are read, and
        // observables registered, only while shouldValidate is true and a matching input or
        // variable changed.
        if ((dirtyFlags & 0x1415500000L) != 0) {

            if ((dirtyFlags & 0x1000000000L) != 0) {

                    // Reads the same apartmentNumberInvoice observable as the text block, into a
                    // separate local, together with its field key, which is later passed as the
                    // second argument of validate.
                    if (address != null) {
                        // read Address.apartmentNumberInvoice
                        addressApartmentNumber = address.getApartmentNumberInvoice();
                        // read Address.fieldApartmentNumberInvoice
                        addressFieldApartmentNumber = address.getFieldApartmentNumberInvoice();
                    }
                    // Slot 0 is registered only while the apartment error is live. So it marks
                    // apartmentNumberInvoice changes for the error only when shouldValidate is true.
                    updateRegistration(0, addressApartmentNumber);


                    // A null observable leaves the flat value null, and validate then receives
                    // null as its third argument.
                    if (addressApartmentNumber != null) {
                        // read Address.apartmentNumberInvoice.get()
                        addressApartmentNumberGet = addressApartmentNumber.get();
                    }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {

                    if (address != null) {
                        // read Address.fieldFirstNameInvoice
                        addressFieldFirstNameInvoice = address.getFieldFirstNameInvoice();
                        // read Address.firstNameInvoice
                        addressFirstNameInvoice = address.getFirstNameInvoice();
                    }
                    // Slot 6 is registered again with the same object the text block may already
                    // have registered. updateRegistration keeps one listener when the target is
                    // unchanged.
                    updateRegistration(6, addressFirstNameInvoice);


                    if (addressFirstNameInvoice != null) {
                        // read Address.firstNameInvoice.get()
                        addressFirstNameInvoiceGet = addressFirstNameInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {

                    if (address != null) {
                        // read Address.fieldStreetNumberInvoice
                        addressFieldStreetNumberInvoice = address.getFieldStreetNumberInvoice();
                        // read Address.streetNumberInvoice
                        addressStreetNumberInvoice = address.getStreetNumberInvoice();
                    }
                    // The street number is re-registered in slot 8 with the same object the text
                    // block used; the value for its error comes from the get just below.
                    updateRegistration(8, addressStreetNumberInvoice);


                    if (addressStreetNumberInvoice != null) {
                        // read Address.streetNumberInvoice.get()
                        addressStreetNumberInvoiceGet = addressStreetNumberInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {

                    if (address != null) {
                        // read Address.fieldStreetNameInvoice
                        addressFieldStreetNameInvoice = address.getFieldStreetNameInvoice();
                        // read Address.streetNameInvoice
                        addressStreetNameInvoice = address.getStreetNameInvoice();
                    }
                    updateRegistration(3, addressStreetNameInvoice);


                    if (addressStreetNameInvoice != null) {
                        // read Address.streetNameInvoice.get()
                        addressStreetNameInvoiceGet = addressStreetNameInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {

                    if (address != null) {
                        // read Address.fieldLastNameInvoice
                        addressFieldLastNameInvoice = address.getFieldLastNameInvoice();
                        // read Address.lastNameInvoice
                        addressLastNameInvoice = address.getLastNameInvoice();
                    }
                    updateRegistration(2, addressLastNameInvoice);


                    if (addressLastNameInvoice != null) {
                        // read Address.lastNameInvoice.get()
                        addressLastNameInvoiceGet = addressLastNameInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x100000L) != 0) {

                    if (address != null) {
                        // read Address.fieldCityInvoice
                        addressFieldCityInvoice = address.getFieldCityInvoice();
                        // read Address.cityInvoice
                        addressCityInvoice = address.getCityInvoice();
                    }
                    updateRegistration(4, addressCityInvoice);


                    if (addressCityInvoice != null) {
                        // read Address.cityInvoice.get()
                        addressCityInvoiceGet = addressCityInvoice.get();
                    }
            }
            if ((dirtyFlags & 0x400000L) != 0) {

                    // The post code branch reads three things: the code, the map of server errors
                    // and the code's field key. The map is registered in slot 7 so that later
                    // server updates raise bit 0x80.
                    if (address != null) {
                        // read Address.postCodeInvoice
                        addressPostCodeInvoice = address.getPostCodeInvoice();
                        // read Address.getServerValidation()
                        addressServerValidation = address.getServerValidation();
                        // read Address.getFieldPostCodeInvoice()
                        addressFieldPostCodeInvoice = address.getFieldPostCodeInvoice();
                    }
                    // Slot 5 is registered again with the same post code object the text block
                    // used.
                    updateRegistration(5, addressPostCodeInvoice);
                    // Slot 7 is set only here, so the server map is watched only once the post
                    // code error branch has run at least once.
                    updateRegistration(7, addressServerValidation);


                    if (addressPostCodeInvoice != null) {
                        // read Address.postCodeInvoice.get()
                        addressPostCodeInvoiceGet = addressPostCodeInvoice.get();
                    }

                    // Looks up the server entry stored under this input's key. A null map leaves
                    // the entry null, so no match is possible.
                    if (addressServerValidation != null) {
                        // read Address.getServerValidation().get(Address.getFieldPostCodeInvoice())
                        addressServerValidationGetAddressFieldPostCodeInvoice = addressServerValidation.get(addressFieldPostCodeInvoice);
                    }


                    // read Address.getServerValidation().get(Address.getFieldPostCodeInvoice()) == Address.postCodeInvoice.get()
                    addressPostCodeInvoiceJavaLangStringIsServerValidationBoolean = (addressServerValidationGetAddressFieldPostCodeInvoice) != null && (addressServerValidationGetAddressFieldPostCodeInvoice).equals(addressPostCodeInvoiceGet);
                    // A server entry counts only when it equals the current post code text.
                    // Example: entry "12-345" and input "12-345" give branch 0x40000000 and the
                    // fixed not-valid message; editing to "12-346" gives branch 0x20000000, and
                    // the local validator decides.
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(addressPostCodeInvoiceJavaLangStringIsServerValidationBoolean) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
            }
        }
        // Local validations run here for the six inputs other than the post code, each gated by
        // its true-branch bit. The post code is validated later, and only when the server match
        // fails.
        if ((dirtyFlags & 0x1415100000L) != 0) {
            // With no Validator, the error stays null and the layout's message is cleared when it
            // is written.
            if ((dirtyFlags & 0x1000000000L) != 0 && validator != null) {
                // read Validator.validate(context, Address.fieldApartmentNumberInvoice, Address.apartmentNumberInvoice.get())
                validatorValidateContextAddressFieldApartmentNumberAddressApartmentNumberGet = validator.validate(getRoot().getContext(), addressFieldApartmentNumber, addressApartmentNumberGet);
            }
            // Each call gets the root view's context, the input's field key and its current text.
            // The returned string, which may be null, becomes that layout's error.
            if ((dirtyFlags & 0x10000000L) != 0 && validator != null) {
                // read Validator.validate(context, Address.fieldStreetNameInvoice, Address.streetNameInvoice.get())
                validatorValidateContextAddressFieldStreetNameInvoiceAddressStreetNameInvoiceGet = validator.validate(getRoot().getContext(), addressFieldStreetNameInvoice, addressStreetNameInvoiceGet);
            }
            if ((dirtyFlags & 0x100000L) != 0 && validator != null) {
                // read Validator.validate(context, Address.fieldCityInvoice, Address.cityInvoice.get())
                validatorValidateContextAddressFieldCityInvoiceAddressCityInvoiceGet = validator.validate(getRoot().getContext(), addressFieldCityInvoice, addressCityInvoiceGet);
            }
            if ((dirtyFlags & 0x400000000L) != 0 && validator != null) {
                // read Validator.validate(context, Address.fieldFirstNameInvoice, Address.firstNameInvoice.get())
                validatorValidateContextAddressFieldFirstNameInvoiceAddressFirstNameInvoiceGet = validator.validate(getRoot().getContext(), addressFieldFirstNameInvoice, addressFirstNameInvoiceGet);
            }
            if ((dirtyFlags & 0x1000000L) != 0 && validator != null) {
                // read Validator.validate(context, Address.fieldStreetNumberInvoice, Address.streetNumberInvoice.get())
                validatorValidateContextAddressFieldStreetNumberInvoiceAddressStreetNumberInvoiceGet = validator.validate(getRoot().getContext(), addressFieldStreetNumberInvoice, addressStreetNumberInvoiceGet);
            }
            if ((dirtyFlags & 0x4000000L) != 0 && validator != null) {
                // read Validator.validate(context, Address.fieldLastNameInvoice, Address.lastNameInvoice.get())
                validatorValidateContextAddressFieldLastNameInvoiceAddressLastNameInvoiceGet = validator.validate(getRoot().getContext(), addressFieldLastNameInvoice, addressLastNameInvoiceGet);
            }
        }
        // Example truth table: copy false with seller private true gives true; copy false with
        // private false gives false; copy true gives false whatever the seller type.
        if ((dirtyFlags & 0x14800L) != 0) {
            // read !CopyFromShippingAddress ? SellerTypeIsPrivate : false
            privateSellerNameFieldsVisible = ((copyFromShippingAddressInverseCopyFromShippingAddress) ? (sellerTypeIsPrivateSafeUnboxSellerTypeIsPrivate) : (false));
        }
        // errors are only shown while ShouldValidate is set
        if ((dirtyFlags & 0x1b010L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            // Nulling when the mask is clean does no harm, because the matching setError below
            // runs under the same mask. When the mask is dirty and shouldValidate is false, this
            // null clears the shown error.
            validatorValidateContextAddressFieldCityInvoiceAddressCityInvoiceGet = null;
        }
        if ((dirtyFlags & 0x1b100L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            validatorValidateContextAddressFieldStreetNumberInvoiceAddressStreetNumberInvoiceGet = null;
        }
        if ((dirtyFlags & 0x1b004L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            validatorValidateContextAddressFieldLastNameInvoiceAddressLastNameInvoiceGet = null;
        }
        if ((dirtyFlags & 0x1b008L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            validatorValidateContextAddressFieldStreetNameInvoiceAddressStreetNameInvoiceGet = null;
        }
        if ((dirtyFlags & 0x1b040L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            validatorValidateContextAddressFieldFirstNameInvoiceAddressFirstNameInvoiceGet = null;
        }
        if ((dirtyFlags & 0x1b001L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            validatorValidateContextAddressFieldApartmentNumberAddressApartmentNumberGet = null;
        }
        // Only the false branch of the server match reaches the local validator. A null Validator
        // here leaves the post code error null unless the server entry matched.
        if ((dirtyFlags & 0x20000000L) != 0 && validator != null) {
            // read Validator.validate(context, Address.fieldPostCodeInvoice, Address.postCodeInvoice.get())
            validatorValidateContextAddressFieldPostCodeInvoiceAddressPostCodeInvoiceGet = validator.validate(getRoot().getContext(), addressFieldPostCodeInvoice, addressPostCodeInvoiceGet);
        }
        // Chooses between the server message, read from the zip layout's resources, and the local
        // result. The server message wins whenever the stored entry equals the input.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read Address.getServerValidation().get(Address.getFieldPostCodeInvoice()) == Address.postCodeInvoice.get() ? Context.getString(R.string.dlv_post_code_not_valid) : Validator.validate(context, Address.fieldPostCodeInvoice, Address.postCodeInvoice.get())
            serverErrorPostCodeError = ((addressPostCodeInvoiceJavaLangStringIsServerValidationBoolean) ? (java.lang.String.format(zipInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_post_code_not_valid))) : (validatorValidateContextAddressFieldPostCodeInvoiceAddressPostCodeInvoiceGet));
        }
        // The post code error is cleared like the others when shouldValidate is false. This runs
        // after the choice above, so it overrides the server message too.
        if ((dirtyFlags & 0x1b0a0L) == 0 || !shouldValidateSafeUnboxShouldValidate) {
            serverErrorPostCodeError = null;
        }
        // batch finished

        if ((dirtyFlags & 0x10000L) != 0) {

            // One-time setup, reached only when bit 0x10000 is set (the first pass or after
            // invalidateAll). It attaches the focus wrappers, text watchers, switch listener and
            // zip mask, and sets the starred labels. The company name and VAT inputs get watchers
            // but no focus wrapper.
            this.buildingNumberInput.setOnFocusChangeListener(mCallback68);
            // The three plain callbacks are null and only the InverseBindingListener is passed, so
            // each text change is copied back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buildingNumberInputandroidTextAttrChanged);
            // Labels get the resource string plus " *". They are set only here, so they change
            // again only after another invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNumberInputLabel, buildingNumberInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_building_number) + " *");
            this.cityInput.setOnFocusChangeListener(mCallback71);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInputLabel, cityInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_city_b) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameInputLabel, companyNameInputLabel.getResources().getString(com.norravia.ui.R.string.invoicing_company_name) + " *");
            // The checked-change callback is null; the inverse listener alone forwards the new
            // state to setCopyFromShippingAddress.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.copyFromShippingAddressSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, copyFromShippingAddressSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryLabel, countryLabel.getResources().getString(com.norravia.ui.R.string.invoicing_country) + " *");
            this.firstNameInput.setOnFocusChangeListener(mCallback65);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameLabel, firstNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_firstname) + " *");
            this.flatNumberInput.setOnFocusChangeListener(mCallback69);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.flatNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, flatNumberInputandroidTextAttrChanged);
            this.lastNameInput.setOnFocusChangeListener(mCallback66);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameLabel, lastNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_lastname) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetLabel, streetLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_street) + " *");
            this.streetNameInput.setOnFocusChangeListener(mCallback67);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vatNumberInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatNumberInputLabel, vatNumberInputLabel.getResources().getString(com.norravia.ui.R.string.invoicing_nip) + " *");
            this.zipInput.setOnFocusChangeListener(mCallback70);
            // Applies the pattern "##-###" to the zip input through bindMask, before the text
            // watcher is attached.
            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindMask(this.zipInput, "##-###");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInputLabel, zipInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_zipcode_b) + " *");
        }
        if ((dirtyFlags & 0x12100L) != 0) {

            // Written only when the street number field, the address or setup changed.
            // TextViewBindingAdapter.setText skips text equal to what is shown, so an edit that
            // just came from this input is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNumberInput, addressStreetNumberInvoiceGet);
        }
        if ((dirtyFlags & 0x1b100L) != 0) {

            // A null error clears the layout's message. The mask includes shouldValidate and
            // validator, so a change in either rewrites the error.
            this.buildingNumberInputLayout.setError(validatorValidateContextAddressFieldStreetNumberInvoiceAddressStreetNumberInvoiceGet);
        }
        if ((dirtyFlags & 0x12010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, addressCityInvoiceGet);
        }
        if ((dirtyFlags & 0x1b010L) != 0) {

            // The city error, from the validation above or null, is written whenever the city,
            // address, validator, shouldValidate or setup bit is dirty.
            this.cityInputLayout.setError(validatorValidateContextAddressFieldCityInvoiceAddressCityInvoiceGet);
        }
        if ((dirtyFlags & 0x12400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameInput, addressCompanyNameInvoiceGet);
        }
        if ((dirtyFlags & 0x10800L) != 0) {

            // The company and VAT labels and layouts share one value from the 0x10800 block, so
            // all four follow sellerTypeIsPrivate together.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.companyNameInputLabel, sellerTypeIsPrivateInverseSellerTypeIsPrivate);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.companyNameInputLayout, sellerTypeIsPrivateInverseSellerTypeIsPrivate);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.vatNumberInputLabel, sellerTypeIsPrivateInverseSellerTypeIsPrivate);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.vatNumberInputLayout, sellerTypeIsPrivateInverseSellerTypeIsPrivate);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            // setChecked through the adapter only touches the switch when its state differs, which
            // ends the round trip with the switch's inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.copyFromShippingAddressSwitch, copyFromShippingAddressSafeUnboxCopyFromShippingAddress);
            // The Group takes GONE while copying from the shipping address and VISIBLE otherwise.
            this.mboundView1.setVisibility(copyFromShippingAddressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12040L) != 0) {

            // The first name text is rewritten when its slot, the address or setup is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, addressFirstNameInvoiceGet);
        }
        if ((dirtyFlags & 0x1b040L) != 0) {

            // The first name error follows mask 0x1b040, including shouldValidate, so switching
            // validation off clears it here.
            this.firstNameInputLayout.setError(validatorValidateContextAddressFieldFirstNameInvoiceAddressFirstNameInvoiceGet);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            // The first and last name labels and layouts share privateSellerNameFieldsVisible,
            // which follows both the copy switch and the seller type.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.firstNameInputLayout, privateSellerNameFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.firstNameLabel, privateSellerNameFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.lastNameInputLayout, privateSellerNameFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.lastNameLabel, privateSellerNameFieldsVisible);
        }
        if ((dirtyFlags & 0x12002L) != 0) {

            // The flat number text uses bit 0x2, while its error below uses bit 0x1; these are the
            // two slots that watch the same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flatNumberInput, addressApartmentNumberInvoiceGet);
        }
        if ((dirtyFlags & 0x1b001L) != 0) {

            // The flat number error comes from the slot 0 path and is null whenever shouldValidate
            // is false.
            this.flatNumberInputLayout.setError(validatorValidateContextAddressFieldApartmentNumberAddressApartmentNumberGet);
        }
        if ((dirtyFlags & 0x12004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, addressLastNameInvoiceGet);
        }
        if ((dirtyFlags & 0x1b004L) != 0) {

            this.lastNameInputLayout.setError(validatorValidateContextAddressFieldLastNameInvoiceAddressLastNameInvoiceGet);
        }
        if ((dirtyFlags & 0x12008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetNameInput, addressStreetNameInvoiceGet);
        }
        if ((dirtyFlags & 0x1b008L) != 0) {

            this.streetNameInputLayout.setError(validatorValidateContextAddressFieldStreetNameInvoiceAddressStreetNameInvoiceGet);
        }
        if ((dirtyFlags & 0x12200L) != 0) {

            // The VAT input gets text only; nothing ever writes an error to the VAT layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatNumberInput, addressVatNumberInvoiceGet);
        }
        if ((dirtyFlags & 0x12020L) != 0) {

            // The zip text is rewritten when the post code slot, the address or setup changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, addressPostCodeInvoiceGet);
        }
        if ((dirtyFlags & 0x1b0a0L) != 0) {

            // The post code error is written under mask 0x1b0a0, which includes the server
            // validation bit, so a new server reply updates the message.
            this.zipInputLayout.setError(serverErrorPostCodeError);
        }
    }
    /**
     * Entry point for all seven focus wrappers. sourceId picks the input, and each case reads that
     * input's field key and the model's focus listener and passes the key on. callbackArg_1, which
     * tells whether focus was gained, is not read, so the listener hears about both gaining and
     * losing focus.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            // Source 1 is the first name input (mCallback65).
            case 1: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;
                // read Address.fieldFirstNameInvoice
                java.lang.String addressFieldFirstNameInvoice = null;



                // With no address, the key and the listener stay null and nothing is called.
                if (address != null) {
                    // read Address.getFieldFirstNameInvoice()
                    addressFieldFirstNameInvoice = address.getFieldFirstNameInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                // The listener is a Kotlin function of the field key; its Unit result is ignored.
                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldFirstNameInvoice)
                    addressFocusListener.invoke(addressFieldFirstNameInvoice);
                }
                break;
            }
            // Source 2 is the last name input (mCallback66).
            case 2: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;
                // read Address.fieldLastNameInvoice
                java.lang.String addressFieldLastNameInvoice = null;



                if (address != null) {
                    // read Address.getFieldLastNameInvoice()
                    addressFieldLastNameInvoice = address.getFieldLastNameInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldLastNameInvoice)
                    addressFocusListener.invoke(addressFieldLastNameInvoice);
                }
                break;
            }
            // Source 3 is the street name input (mCallback67).
            case 3: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.fieldStreetNameInvoice
                java.lang.String addressFieldStreetNameInvoice = null;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;



                if (address != null) {
                    // read Address.getFieldStreetNameInvoice()
                    addressFieldStreetNameInvoice = address.getFieldStreetNameInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldStreetNameInvoice)
                    addressFocusListener.invoke(addressFieldStreetNameInvoice);
                }
                break;
            }
            // Source 4 is the building number input (mCallback68); it reports the street number
            // key.
            case 4: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.fieldStreetNumberInvoice
                java.lang.String addressFieldStreetNumberInvoice = null;
        java.lang.String addressFieldStreetNameInvoice = null;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;



                if (address != null) {
                    // read Address.getFieldStreetNumberInvoice()
                    addressFieldStreetNumberInvoice = address.getFieldStreetNumberInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldStreetNumberInvoice)
                    addressFocusListener.invoke(addressFieldStreetNumberInvoice);
                }
                break;
            }
            // Source 5 is the flat number input (mCallback69).
            case 5: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;
                // read Address.fieldApartmentNumberInvoice
                java.lang.String addressFieldApartmentNumber = null;



                // The flat-number input reports fieldApartmentNumberInvoice, the same key its error
                // uses.
                if (address != null) {
                    // read Address.getFieldApartmentNumberInvoice()
                    addressFieldApartmentNumber = address.getFieldApartmentNumberInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldApartmentNumberInvoice)
                    addressFocusListener.invoke(addressFieldApartmentNumber);
                }
                break;
            }
            // Source 6 is the zip input (mCallback70). It passes the post code key, the same key
            // used to look up the server validation entry.
            case 6: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;
                // read Address.fieldPostCodeInvoice
                java.lang.String addressFieldPostCodeInvoice = null;



                if (address != null) {
                    // read Address.getFieldPostCodeInvoice()
                    addressFieldPostCodeInvoice = address.getFieldPostCodeInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldPostCodeInvoice)
                    addressFocusListener.invoke(addressFieldPostCodeInvoice);
                }
                break;
            }
            // Source 7 is the city input (mCallback71).
            case 7: {
                // Listener
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // read Address.getFocusListener()
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = null;
                // read Address.fieldCityInvoice
                java.lang.String addressFieldCityInvoice = null;



                if (address != null) {
                    // read Address.getFieldCityInvoice()
                    addressFieldCityInvoice = address.getFieldCityInvoice();
                    // read Address.getFocusListener()
                    addressFocusListener = address.getFocusListener();
                }


                if (addressFocusListener != null) {
                    // read Address.getFocusListener().invoke(Address.fieldCityInvoice)
                    addressFocusListener.invoke(addressFieldCityInvoice);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address.apartmentNumberInvoice, for its error
        flag 1 (0x2L): address.apartmentNumberInvoice
        flag 2 (0x4L): address.lastNameInvoice
        flag 3 (0x8L): address.streetNameInvoice
        flag 4 (0x10L): address.cityInvoice
        flag 5 (0x20L): address.postCodeInvoice
        flag 6 (0x40L): address.firstNameInvoice
        flag 7 (0x80L): address.serverValidation
        flag 8 (0x100L): address.streetNumberInvoice
        flag 9 (0x200L): address.vatNumberInvoice
        flag 10 (0x400L): address.companyNameInvoice
        flag 11 (0x800L): sellerTypeIsPrivate
        flag 12 (0x1000L): shouldValidate
        flag 13 (0x2000L): address
        flag 14 (0x4000L): copyFromShippingAddress
        flag 15 (0x8000L): validator
        flag 16 (0x10000L): null
        flag 17 (0x20000L): !copyFromShippingAddress ? sellerTypeIsPrivate : false, false branch
        flag 18 (0x40000L): !copyFromShippingAddress ? sellerTypeIsPrivate : false, true branch
        flag 19 (0x80000L): shouldValidate ? city error : null, false branch
        flag 20 (0x100000L): shouldValidate ? city error : null, true branch
        flag 21 (0x200000L): shouldValidate ? post code error : null, false branch
        flag 22 (0x400000L): shouldValidate ? post code error : null, true branch
        flag 23 (0x800000L): shouldValidate ? street number error : null, false branch
        flag 24 (0x1000000L): shouldValidate ? street number error : null, true branch
        flag 25 (0x2000000L): shouldValidate ? last name error : null, false branch
        flag 26 (0x4000000L): shouldValidate ? last name error : null, true branch
        flag 27 (0x8000000L): shouldValidate ? street name error : null, false branch
        flag 28 (0x10000000L): shouldValidate ? street name error : null, true branch
        flag 29 (0x20000000L): server post code error matches post code, false branch
        flag 30 (0x40000000L): server post code error matches post code, true branch
        flag 31 (0x80000000L): copyFromShippingAddress ? View.GONE : View.VISIBLE, false branch
        flag 32 (0x100000000L): copyFromShippingAddress ? View.GONE : View.VISIBLE, true branch
        flag 33 (0x200000000L): shouldValidate ? first name error : null, false branch
        flag 34 (0x400000000L): shouldValidate ? first name error : null, true branch
        flag 35 (0x800000000L): shouldValidate ? apartment number error : null, false branch
        flag 36 (0x1000000000L): shouldValidate ? apartment number error : null, true branch
    flag mapping end*/
}
