/*
 * Binds a nine-input contact and address form to an AddressUI model in both directions and shows
 * an error under each input. Setters and observable-field callbacks only record what changed as
 * bits in mDirtyFlags and schedule a rebind. executeBindings later takes those bits and reads the
 * current values. It asks the Validator for messages, replaces email, phone and post code errors
 * when the value equals the one stored in the server-validation map, and pushes text and errors to
 * the views. Typed text flows back through the inverse listeners into the model, and focus changes
 * report the field's key to the model's focus listener.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AddressUI;
import com.norravia.delivery.pl.validation.Validator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as the Listener behind the nine focus-change listener objects created in the constructor.
 * Each of them forwards its focus event to _internalCallbackOnFocusChange together with the
 * integer id it was created with, so one switch serves every input.
 */
public class LayoutUserFormV2BindingImpl extends LayoutUserFormV2Binding implements com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Null, so mapBindings treats the layout as having no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry an id but no binding expression to their slot in the
     * bindings array. mapBindings places each such view at that index, which is why the private
     * constructor can cast bindings[27] through bindings[40].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 27 to 40 follow slots 0 to 26, which hold the root and the expression-bound views.
        // If a number here changes, the matching cast in the private constructor has to move with
        // it, or a view is cast to the wrong field.
        sViewsWithIds.put(R.id.emailNotice, 27);
        sViewsWithIds.put(R.id.phoneNumberPrefix, 28);
        sViewsWithIds.put(R.id.phoneNumberNotice, 29);
        sViewsWithIds.put(R.id.addressDivider, 30);
        sViewsWithIds.put(R.id.addressTitle, 31);
        sViewsWithIds.put(R.id.addressDescription, 32);
        sViewsWithIds.put(R.id.streetNotice, 33);
        sViewsWithIds.put(R.id.guideHalf, 34);
        sViewsWithIds.put(R.id.buldingFlatLabels, 35);
        sViewsWithIds.put(R.id.slash, 36);
        sViewsWithIds.put(R.id.flatNumberInputLabel, 37);
        sViewsWithIds.put(R.id.houseAndFlatNumber, 38);
        sViewsWithIds.put(R.id.guideOneThird, 39);
        sViewsWithIds.put(R.id.zipAndCityLabels, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback27;
    /**
     * Created with id 8 and set on zipInput, so focus changes there report the post code field
     * key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback30;
    /**
     * Created with id 6 and set on buildingNumberInput, so it reports the street number key rather
     * than a building key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback28;
    /**
     * Created with id 9 and set on cityInput, reporting the city key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback31;
    /**
     * Created with id 3 and set on emailInput, reporting the email key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback25;
    /**
     * Created with id 4 and set on phoneNumberInput, reporting the phone number key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback26;
    /**
     * Created with id 1 and set on firstNameInput, reporting the first name key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback23;
    /**
     * Created with id 2 and set on lastNameInput, reporting the last name key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback24;
    /**
     * Created with id 7 and set on flatNumberInput, reporting the apartment number key.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback29;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener buildingNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in buildingNumberInput. It reads the widget text as a String
        // and writes it into address.streetNumber. Through the registration made in
        // executeBindings, that write comes back as onFieldChange slot 3 and schedules a pass that
        // rebinds the text and error for this field.
        @Override
        public void onChange() {
            // Inverse of address.streetNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buildingNumberInput);
            // localize variables for thread safety
            // address.streetNumber != null
            boolean addressUIAddressStreetNumberJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;
            // address.streetNumber
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressStreetNumber1 = null;

            // With no address bound, or no streetNumber field on it, the typed text is dropped and
            // the model stays unchanged, while the widget keeps showing what was typed.
            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressStreetNumber1 = addressUIAddress.getStreetNumber();

                addressUIAddressStreetNumberJavaLangObjectNull = (addressUIAddressStreetNumber1) != (null);
                if (addressUIAddressStreetNumberJavaLangObjectNull) {

                    addressUIAddressStreetNumber1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for cityInput: the text goes into address.city, which is observed as slot 1 (bit
     * 0x2).
     */
    private androidx.databinding.InverseBindingListener cityInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.city
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // address.city != null
            boolean addressUIAddressCityJavaLangObjectNull = false;
            // address.city
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressCity = null;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressCity = addressUIAddress.getCity();

                addressUIAddressCityJavaLangObjectNull = (addressUIAddressCity) != (null);
                if (addressUIAddressCityJavaLangObjectNull) {

                    addressUIAddressCity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Typed email goes to address.email (slot 6, bit 0x40). Because email also feeds the
     * server-map comparison, each keystroke repeats that comparison and the email label's
     * requestFocus binding as well as validation.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // address.email != null
            boolean addressUIAddressEmailJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;
            // address.email
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressEmail = null;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressEmail = addressUIAddress.getEmail();

                addressUIAddressEmailJavaLangObjectNull = (addressUIAddressEmail) != (null);
                if (addressUIAddressEmailJavaLangObjectNull) {

                    addressUIAddressEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Typed first name goes to address.firstName, observed as slot 2 (bit 0x4).
     */
    private androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.firstName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address.firstName
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressFirstName = null;
            // address.firstName != null
            boolean addressUIAddressFirstNameJavaLangObjectNull = false;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressFirstName = addressUIAddress.getFirstName();

                addressUIAddressFirstNameJavaLangObjectNull = (addressUIAddressFirstName) != (null);
                if (addressUIAddressFirstNameJavaLangObjectNull) {

                    addressUIAddressFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text from flatNumberInput is stored in address.apartmentNumber, slot 0 (bit 0x1); the input
     * and the model member carry different names.
     */
    private androidx.databinding.InverseBindingListener flatNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.apartmentNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(flatNumberInput);
            // localize variables for thread safety
            // address.apartmentNumber
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressApartmentNumber = null;
            // address.apartmentNumber != null
            boolean addressUIAddressApartmentNumberJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressApartmentNumber = addressUIAddress.getApartmentNumber();

                addressUIAddressApartmentNumberJavaLangObjectNull = (addressUIAddressApartmentNumber) != (null);
                if (addressUIAddressApartmentNumberJavaLangObjectNull) {

                    addressUIAddressApartmentNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Typed last name goes to address.lastName, slot 8 (bit 0x100).
     */
    private androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.lastName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;
            // address.lastName != null
            boolean addressUIAddressLastNameJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address.lastName
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressLastName = null;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressLastName = addressUIAddress.getLastName();

                addressUIAddressLastNameJavaLangObjectNull = (addressUIAddressLastName) != (null);
                if (addressUIAddressLastNameJavaLangObjectNull) {

                    addressUIAddressLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Typed phone number goes to address.phoneNumber, slot 7 (bit 0x80). When validation is on,
     * each keystroke also repeats the server-map comparison for the phone.
     */
    private androidx.databinding.InverseBindingListener phoneNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInput);
            // localize variables for thread safety
            // address.phoneNumber != null
            boolean addressUIAddressPhoneNumberJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;
            // address.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressPhoneNumber = null;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressPhoneNumber = addressUIAddress.getPhoneNumber();

                addressUIAddressPhoneNumberJavaLangObjectNull = (addressUIAddressPhoneNumber) != (null);
                if (addressUIAddressPhoneNumberJavaLangObjectNull) {

                    addressUIAddressPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Typed street name goes to address.streetName, slot 4 (bit 0x10).
     */
    private androidx.databinding.InverseBindingListener streetNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.streetName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetNameInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;
            // address.streetName != null
            boolean addressUIAddressStreetNameJavaLangObjectNull = false;
            // address.streetName
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressStreetName = null;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressStreetName = addressUIAddress.getStreetName();

                addressUIAddressStreetNameJavaLangObjectNull = (addressUIAddressStreetName) != (null);
                if (addressUIAddressStreetNameJavaLangObjectNull) {

                    addressUIAddressStreetName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The zip text, as getTextString returns it, goes into address.postCode, slot 9 (bit 0x200). A
     * change there re-runs both the server-value comparison and the validator for the post code.
     */
    private androidx.databinding.InverseBindingListener zipInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.postCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            // localize variables for thread safety
            // address.postCode != null
            boolean addressUIAddressPostCodeJavaLangObjectNull = false;
            // address.postCode
            androidx.databinding.ObservableField<java.lang.String> addressUIAddressPostCode = null;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUIAddress = mAddress;
            // address != null
            boolean addressUIAddressJavaLangObjectNull = false;

            addressUIAddressJavaLangObjectNull = (addressUIAddress) != (null);
            if (addressUIAddressJavaLangObjectNull) {

                addressUIAddressPostCode = addressUIAddress.getPostCode();

                addressUIAddressPostCodeJavaLangObjectNull = (addressUIAddressPostCode) != (null);
                if (addressUIAddressPostCodeJavaLangObjectNull) {

                    addressUIAddressPostCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // Bits 0x1-0x200: observed address fields (apartmentNumber, city, firstName, streetNumber,
    // streetName, serverValidation, email, phoneNumber, lastName, postCode);
    // 0x400: shouldValidate, 0x800: address, 0x1000: validator, 0x2000: full rebind.
    // Higher bits select the branches evaluated in executeBindings.
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 41-slot array (indices 0
     * to 40) with the expression-bound views and the views listed in sViewsWithIds. The private
     * constructor then casts those slots to typed fields.
     */
    public LayoutUserFormV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LayoutUserFormV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to the superclass is the number of observable slots, matching the local
        // field ids 0 to 9 used by updateRegistration and onFieldChange. The view arguments are
        // positional, so their order has to match the superclass constructor's parameters.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[25]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[9]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[3]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[6]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[12]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[15]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[22]
            );
        // Clears the view tags that mapBindings used to locate these views, now that each view is
        // held in its own field.
        this.buildingNumberInput.setTag(null);
        this.buildingNumberInputLabel.setTag(null);
        this.buildingNumberInputLayout.setTag(null);
        this.cityInput.setTag(null);
        this.cityInputLabel.setTag(null);
        this.cityInputLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.emailLabel.setTag(null);
        this.firstNameInput.setTag(null);
        this.firstNameInputLayout.setTag(null);
        this.firstNameLabel.setTag(null);
        this.flatNumberInput.setTag(null);
        this.flatNumberInputLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.lastNameInputLayout.setTag(null);
        this.lastNameLabel.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept only here, because the superclass
        // call receives no argument for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.phoneNumberInputLayout.setTag(null);
        this.phoneNumberLabel.setTag(null);
        this.streetLabel.setTag(null);
        this.streetNameInput.setTag(null);
        this.streetNameInputLayout.setTag(null);
        this.zipInput.setTag(null);
        this.zipInputLabel.setTag(null);
        this.zipInputLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 5);
        // Listener ids 1 to 9 are the case labels in _internalCallbackOnFocusChange. The numbers
        // in the field names play no part; only the id passed here decides which field key is
        // reported.
        mCallback30 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 8);
        mCallback28 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 6);
        mCallback31 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 9);
        mCallback25 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 3);
        mCallback26 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 4);
        mCallback23 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 1);
        mCallback24 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 2);
        mCallback29 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 7);
        // Marks a full rebind so that the first executeBindings also installs listeners, text
        // watchers, label texts and the zip mask.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Bit 0x2000 alone is enough, because every stage and
     * view-update mask in executeBindings includes it, so one pass recomputes every field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules the pass; the bit stays set until executeBindings takes it.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting, including the initial full-rebind bit, until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter that the binding framework uses for the three layout variables. Unknown ids
     * return false and change nothing. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shouldValidate == variableId) {
            setShouldValidate((java.lang.Boolean) variable);
        }
        else if (BR.address == variableId) {
            setAddress((com.norravia.delivery.pl.impl.ui.models.AddressUI) variable);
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
     * Sets bit 0x400, which is part of every error-group mask, so a toggle decides again for all
     * nine fields whether an error is shown. The value-read mask 0x2bff excludes this bit, so a
     * toggle alone does not rewrite any input text.
     */
    @Override
    public void setShouldValidate(@Nullable java.lang.Boolean ShouldValidate) {
        this.mShouldValidate = ShouldValidate;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own shouldValidate property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.shouldValidate);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800, which is in every read mask. A new address therefore re-reads all ten
     * observable members, and updateRegistration moves each slot from the old model's fields to
     * the new one's.
     */
    @Override
    public void setAddress(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000, which is absent from the value-read mask 0x2bff. With validation on, values
     * are then re-read only inside the on branches; with validation off, no validator call is made
     * at all.
     */
    @Override
    public void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.validator);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one of the ten registered observables. The slot number is the first
     * argument that executeBindings passed to updateRegistration for that member, so slots and
     * cases must stay paired. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressApartmentNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressStreetNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddressStreetName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddressServerValidation((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAddressEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddressPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddressLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddressPostCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which ObservableField sends from set, marks the field dirty.
     * Returning true makes the framework schedule a rebind; any other field id returns false and
     * is ignored.
     */
    private boolean onChangeAddressApartmentNumber(androidx.databinding.ObservableField<java.lang.String> AddressApartmentNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressCity(androidx.databinding.ObservableField<java.lang.String> AddressCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressFirstName(androidx.databinding.ObservableField<java.lang.String> AddressFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressStreetNumber(androidx.databinding.ObservableField<java.lang.String> AddressStreetNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressStreetName(androidx.databinding.ObservableField<java.lang.String> AddressStreetName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the server-validation map. Its bit 0x20 belongs only to the email, phone and post
     * code groups, so any change in the map checks those three fields again against their stored
     * server values.
     */
    private boolean onChangeAddressServerValidation(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String> AddressServerValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressEmail(androidx.databinding.ObservableField<java.lang.String> AddressEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressPhoneNumber(androidx.databinding.ObservableField<java.lang.String> AddressPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressLastName(androidx.databinding.ObservableField<java.lang.String> AddressLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressPostCode(androidx.databinding.ObservableField<java.lang.String> AddressPostCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * True only when the map holds a server value for the field and the current text equals it
     * exactly, case-sensitively. A null server value gives false, and a null current value against
     * a non-null server value also gives false. Example: server value "x" with typed "x" gives
     * true, while typed "X" gives false.
     */
    private static boolean matchesServerValue(String serverValue, String value) {
        return serverValue != null && serverValue.equals(value);
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only on the local copy. A change
     * that arrives during the pass sets fresh bits and schedules another pass instead of being
     * lost. The stages run in order: branch bits from shouldValidate, value reads, on-branch
     * reads, validator calls, server-match messages, hiding of errors, and view writes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The lock covers only this swap; the rest of the pass runs outside it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works on one consistent set even
        // if a setter runs meanwhile.
        Boolean shouldValidate = mShouldValidate;
        AddressUI address = mAddress;
        Validator validator = mValidator;
        boolean shouldValidateUnboxed = false;

        ObservableField<String> apartmentNumber = null;
        ObservableField<String> city = null;
        ObservableField<String> firstName = null;
        ObservableField<String> streetNumber = null;
        ObservableField<String> streetName = null;
        ObservableArrayMap<String, String> serverValidation = null;
        ObservableField<String> email = null;
        ObservableField<String> phoneNumber = null;
        ObservableField<String> lastName = null;
        ObservableField<String> postCode = null;

        String apartmentNumberValue = null;
        String cityValue = null;
        String firstNameValue = null;
        String streetNumberValue = null;
        String streetNameValue = null;
        String emailValue = null;
        String phoneNumberValue = null;
        String lastNameValue = null;
        String postCodeValue = null;
        String serverEmailValue = null;

        String fieldApartmentNumber = null;
        String fieldCity = null;
        String fieldFirstName = null;
        String fieldStreetNumber = null;
        String fieldStreetName = null;
        String fieldEmail = null;
        String fieldPhoneNumber = null;
        String fieldLastName = null;
        String fieldPostCode = null;

        // the current value equals the one the server rejected for that field
        boolean emailMatchesServerError = false;
        boolean phoneNumberMatchesServerError = false;
        boolean postCodeMatchesServerError = false;

        String apartmentNumberError = null;
        String cityError = null;
        String firstNameError = null;
        String streetNumberError = null;
        String streetNameError = null;
        String emailError = null;
        String phoneNumberError = null;
        String lastNameError = null;
        String postCodeError = null;

        // 0x3fff covers every base bit from 0x1 to 0x2000, so this stage runs on any change. It
        // turns each base change into an on or off branch bit for every field group that the
        // change touches.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset shouldValidate behaves like
            // validation off.
            shouldValidateUnboxed = ViewDataBinding.safeUnbox(shouldValidate);
            // The first-name group is full rebind, validator, address, shouldValidate and 0x4.
            // Example: the user edits the first name with validation on, so dirtyFlags is 0x4.
            // Since 0x4 & 0x3c04 is non-zero, 0x20000 is added, and it later selects the validator
            // call and the error write for that field only.
            if ((dirtyFlags & 0x3c04L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            // The email group also includes the map bit 0x20, so a change in the map alone
            // evaluates the email error again. On gives 0x80000, off gives 0x40000.
            if ((dirtyFlags & 0x3c60L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
            // Building (street) number group: on gives 0x200000, off gives 0x100000.
            if ((dirtyFlags & 0x3c08L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }
            // Post code group, again with the map bit 0x20: on gives 0x800000, off gives 0x400000.
            if ((dirtyFlags & 0x3e20L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            // Last name group: on gives 0x2000000, off gives 0x1000000.
            if ((dirtyFlags & 0x3d00L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
            }
            // Phone group, including the map bit 0x20: on gives 0x8000000, off gives 0x4000000.
            if ((dirtyFlags & 0x3ca0L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
            }
            // Street name group: on gives 0x200000000, off gives 0x100000000. From here on the
            // constants need more than 32 bits, which is why dirtyFlags is a long and every
            // literal carries the L suffix.
            if ((dirtyFlags & 0x3c10L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
            }
            // City group: on gives 0x800000000, off gives 0x400000000.
            if ((dirtyFlags & 0x3c02L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
            }
            // Apartment number group: on gives 0x2000000000, off gives 0x1000000000.
            if ((dirtyFlags & 0x3c01L) != 0) {
                    if (shouldValidateUnboxed) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
            }
        }

        // 0x2bff covers every field bit plus address and full rebind, but not shouldValidate or
        // validator, so a change to only those two skips this read. Each sub-block reads one
        // member when its own bit, the address bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x2bffL) != 0) {
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (address != null) {
                        apartmentNumber = address.getApartmentNumber();
                    }
                    // Re-registers slot 0 on the current apartmentNumber field. Passing null, when
                    // there is no address or no field, drops the old registration, so a replaced
                    // model stops notifying this binding.
                    updateRegistration(0, apartmentNumber);
                    if (apartmentNumber != null) {
                        apartmentNumberValue = apartmentNumber.get();
                    }
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                    if (address != null) {
                        city = address.getCity();
                    }
                    updateRegistration(1, city);
                    if (city != null) {
                        cityValue = city.get();
                    }
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                    if (address != null) {
                        firstName = address.getFirstName();
                    }
                    updateRegistration(2, firstName);
                    if (firstName != null) {
                        firstNameValue = firstName.get();
                    }
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                    if (address != null) {
                        streetNumber = address.getStreetNumber();
                    }
                    updateRegistration(3, streetNumber);
                    if (streetNumber != null) {
                        streetNumberValue = streetNumber.get();
                    }
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                    if (address != null) {
                        streetName = address.getStreetName();
                    }
                    updateRegistration(4, streetName);
                    if (streetName != null) {
                        streetNameValue = streetName.get();
                    }
            }
            // Email reads three things together because its result depends on the typed value and
            // on the map entry keyed by the field's own key. This sub-block therefore also runs
            // when only the map bit 0x20 changed.
            if ((dirtyFlags & 0x2860L) != 0) {
                    if (address != null) {
                        serverValidation = address.getServerValidation();
                        email = address.getEmail();
                        fieldEmail = address.getFieldEmail();
                    }
                    updateRegistration(5, serverValidation);
                    updateRegistration(6, email);
                    if (email != null) {
                        emailValue = email.get();
                    }
                    if (serverValidation != null) {
                        // The lookup is keyed by the field key, not by the value. A missing entry
                        // yields null, which makes the match false.
                        serverEmailValue = serverValidation.get(fieldEmail);
                    }
                    emailMatchesServerError = matchesServerValue(serverEmailValue, emailValue);
                    // Only when the email on branch is set does the match choose a branch:
                    // 0x20000000 for a match, 0x10000000 for no match. The no-match bit later lets
                    // the validator run.
                    if ((dirtyFlags & 0x80000L) != 0) {
                            if (emailMatchesServerError) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                    }
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                    if (address != null) {
                        phoneNumber = address.getPhoneNumber();
                    }
                    updateRegistration(7, phoneNumber);
                    if (phoneNumber != null) {
                        phoneNumberValue = phoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                    if (address != null) {
                        lastName = address.getLastName();
                    }
                    updateRegistration(8, lastName);
                    if (lastName != null) {
                        lastNameValue = lastName.get();
                    }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                    if (address != null) {
                        postCode = address.getPostCode();
                    }
                    updateRegistration(9, postCode);
                    if (postCode != null) {
                        postCodeValue = postCode.get();
                    }
            }
        }
        // Runs only if at least one field group is in its on branch (the nine on bits). It
        // re-reads values, because a change to just shouldValidate or validator skipped the
        // earlier read, and it loads the field keys that the validator and the map lookups need.
        // Example: setValidator alone gives 0x1000; with validation on, all nine on bits are set,
        // so all nine values and keys are loaded here.
        if ((dirtyFlags & 0x2a0aaa0000L) != 0) {
            if ((dirtyFlags & 0x2000000000L) != 0) {
                    if (address != null) {
                        apartmentNumber = address.getApartmentNumber();
                        fieldApartmentNumber = address.getFieldApartmentNumber();
                    }
                    updateRegistration(0, apartmentNumber);
                    if (apartmentNumber != null) {
                        apartmentNumberValue = apartmentNumber.get();
                    }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                    if (address != null) {
                        fieldCity = address.getFieldCity();
                        city = address.getCity();
                    }
                    updateRegistration(1, city);
                    if (city != null) {
                        cityValue = city.get();
                    }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                    if (address != null) {
                        fieldStreetNumber = address.getFieldStreetNumber();
                        streetNumber = address.getStreetNumber();
                    }
                    updateRegistration(3, streetNumber);
                    if (streetNumber != null) {
                        streetNumberValue = streetNumber.get();
                    }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                    if (address != null) {
                        firstName = address.getFirstName();
                        fieldFirstName = address.getFieldFirstName();
                    }
                    updateRegistration(2, firstName);
                    if (firstName != null) {
                        firstNameValue = firstName.get();
                    }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                    if (address != null) {
                        streetName = address.getStreetName();
                        fieldStreetName = address.getFieldStreetName();
                    }
                    updateRegistration(4, streetName);
                    if (streetName != null) {
                        streetNameValue = streetName.get();
                    }
            }
            // The map is needed by the email, phone and post code on branches (0x80000, 0x8000000
            // and 0x800000), so it is fetched and registered once for all three.
            if ((dirtyFlags & 0x8880000L) != 0) {
                    if (address != null) {
                        serverValidation = address.getServerValidation();
                    }
                    updateRegistration(5, serverValidation);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                    if (address != null) {
                        email = address.getEmail();
                        fieldEmail = address.getFieldEmail();
                    }
                    updateRegistration(6, email);
                    if (email != null) {
                        emailValue = email.get();
                    }
                    // Repeats the server comparison with the freshly loaded key, and sets the
                    // match bit 0x20000000 or the no-match bit 0x10000000.
                    emailMatchesServerError = matchesServerValue(serverValidation != null ? serverValidation.get(fieldEmail) : serverEmailValue, emailValue);
                    if (emailMatchesServerError) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            }
            // Phone follows the email pattern with its own key: a match sets 0x80000000, no match
            // sets 0x40000000.
            if ((dirtyFlags & 0x8000000L) != 0) {
                    if (address != null) {
                        phoneNumber = address.getPhoneNumber();
                        fieldPhoneNumber = address.getFieldPhoneNumber();
                    }
                    updateRegistration(7, phoneNumber);
                    if (phoneNumber != null) {
                        phoneNumberValue = phoneNumber.get();
                    }
                    // With no serverValidation map there is no server value, so the phone never matches.
                    phoneNumberMatchesServerError = matchesServerValue(serverValidation != null ? serverValidation.get(fieldPhoneNumber) : null, phoneNumberValue);
                    if (phoneNumberMatchesServerError) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                    if (address != null) {
                        lastName = address.getLastName();
                        fieldLastName = address.getFieldLastName();
                    }
                    updateRegistration(8, lastName);
                    if (lastName != null) {
                        lastNameValue = lastName.get();
                    }
            }
            // The post code uses 0x8000 for a match and 0x4000 for no match, two low bits that the
            // base flags leave free.
            if ((dirtyFlags & 0x800000L) != 0) {
                    if (address != null) {
                        fieldPostCode = address.getFieldPostCode();
                        postCode = address.getPostCode();
                    }
                    updateRegistration(9, postCode);
                    String serverPostCodeValue = serverValidation != null ? serverValidation.get(fieldPostCode) : null;
                    if (postCode != null) {
                        postCodeValue = postCode.get();
                    }
                    postCodeMatchesServerError = matchesServerValue(serverPostCodeValue, postCodeValue);
                    if (postCodeMatchesServerError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
        }
        // Validator calls for the six fields that have no server check. Each runs only in its
        // field's on branch and only when a validator is set, otherwise that error stays null. The
        // root view's context is passed together with the field key and the current value.
        if ((dirtyFlags & 0x2a02220000L) != 0) {
            if ((dirtyFlags & 0x2000000000L) != 0 && validator != null) {
                apartmentNumberError = validator.validate(getRoot().getContext(), fieldApartmentNumber, apartmentNumberValue);
            }
            if ((dirtyFlags & 0x200000L) != 0 && validator != null) {
                streetNumberError = validator.validate(getRoot().getContext(), fieldStreetNumber, streetNumberValue);
            }
            if ((dirtyFlags & 0x2000000L) != 0 && validator != null) {
                lastNameError = validator.validate(getRoot().getContext(), fieldLastName, lastNameValue);
            }
            if ((dirtyFlags & 0x800000000L) != 0 && validator != null) {
                cityError = validator.validate(getRoot().getContext(), fieldCity, cityValue);
            }
            if ((dirtyFlags & 0x20000L) != 0 && validator != null) {
                firstNameError = validator.validate(getRoot().getContext(), fieldFirstName, firstNameValue);
            }
            if ((dirtyFlags & 0x200000000L) != 0 && validator != null) {
                streetNameError = validator.validate(getRoot().getContext(), fieldStreetName, streetNameValue);
            }
        }
        // errors are shown only while validation is enabled
        if ((dirtyFlags & 0x3c04L) == 0 || !shouldValidateUnboxed) {
            // Clears the first-name error unless its group changed in this pass and validation is
            // on. When the group did not change, its setError below is skipped anyway, so only the
            // validation-off case reaches the view as a null error.
            firstNameError = null;
        }
        if ((dirtyFlags & 0x3c08L) == 0 || !shouldValidateUnboxed) {
            streetNumberError = null;
        }
        if ((dirtyFlags & 0x3d00L) == 0 || !shouldValidateUnboxed) {
            lastNameError = null;
        }
        if ((dirtyFlags & 0x3c10L) == 0 || !shouldValidateUnboxed) {
            streetNameError = null;
        }
        if ((dirtyFlags & 0x3c02L) == 0 || !shouldValidateUnboxed) {
            cityError = null;
        }
        if ((dirtyFlags & 0x3c01L) == 0 || !shouldValidateUnboxed) {
            apartmentNumberError = null;
        }
        // The three server-checked fields reach the validator only in their no-match branch, so a
        // value equal to the stored server value skips the validator. Example: validation is on
        // and the post code equals its map entry. Then 0x8000 is set and 0x4000 is not, so
        // validate is not called and postCodeError comes from dlv_post_code_not_valid below.
        if ((dirtyFlags & 0x50004000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0 && validator != null) {
                postCodeError = validator.validate(getRoot().getContext(), fieldPostCode, postCodeValue);
            }
            if ((dirtyFlags & 0x10000000L) != 0 && validator != null) {
                emailError = validator.validate(getRoot().getContext(), fieldEmail, emailValue);
            }
            if ((dirtyFlags & 0x40000000L) != 0 && validator != null) {
                phoneNumberError = validator.validate(getRoot().getContext(), fieldPhoneNumber, phoneNumberValue);
            }
        }
        // In the post code on branch, a match replaces the validator result with the server
        // message, and no match keeps the validator result. Without that branch the error is
        // cleared. The email and phone blocks below follow the same rule with their own bits.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (postCodeMatchesServerError) {
                postCodeError = String.format(zipInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_post_code_not_valid));
            }
        }
        else {
            postCodeError = null;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (emailMatchesServerError) {
                emailError = String.format(emailInputLayout.getResources().getString(com.norravia.ui.R.string.validation_email_incorrect));
            }
        }
        else {
            emailError = null;
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (phoneNumberMatchesServerError) {
                phoneNumberError = String.format(phoneNumberInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_phone_number_not_valid));
            }
        }
        else {
            phoneNumberError = null;
        }
        // Final gate for the three server-checked fields, matching the one for the other six
        // above. An error survives only when its group changed and validation is on, and this
        // includes the server messages just set.
        if ((dirtyFlags & 0x3c60L) == 0 || !shouldValidateUnboxed) {
            emailError = null;
        }
        if ((dirtyFlags & 0x3e20L) == 0 || !shouldValidateUnboxed) {
            postCodeError = null;
        }
        if ((dirtyFlags & 0x3ca0L) == 0 || !shouldValidateUnboxed) {
            phoneNumberError = null;
        }
        // Runs only on a full rebind. It attaches the focus listeners, the text watchers that feed
        // the inverse listeners, the label texts built from string resources with " *" appended,
        // and the zip mask. Later passes do not set these again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.buildingNumberInput.setOnFocusChangeListener(mCallback28);
            // Only the inverse-binding listener is passed; the before, on and after text callbacks
            // are null, so each edit just runs buildingNumberInputandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buildingNumberInputandroidTextAttrChanged);
            // The label text is read from resources while binding, and a space and an asterisk are
            // appended to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNumberInputLabel, (this.buildingNumberInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_building_number)) + " *");
            this.cityInput.setOnFocusChangeListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInputLabel, (this.cityInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_city_b)) + " *");
            this.emailInput.setOnFocusChangeListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, (this.emailLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_email)) + " *");
            this.firstNameInput.setOnFocusChangeListener(mCallback23);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameLabel, (this.firstNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_firstname)) + " *");
            this.flatNumberInput.setOnFocusChangeListener(mCallback29);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.flatNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, flatNumberInputandroidTextAttrChanged);
            this.lastNameInput.setOnFocusChangeListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameLabel, (this.lastNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_lastname_b)) + " *");
            this.phoneNumberInput.setOnFocusChangeListener(mCallback26);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberLabel, (this.phoneNumberLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_phone)) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetLabel, (this.streetLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_street)) + " *");
            this.streetNameInput.setOnFocusChangeListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetNameInputandroidTextAttrChanged);
            this.zipInput.setOnFocusChangeListener(mCallback30);
            // Gives zipInput the fixed mask pattern through the project's bindMask adapter, just
            // before the zip text watcher is attached.
            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindMask(this.zipInput, "##-###");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInputLabel, (this.zipInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_zipcode_b)) + " *");
        }
        // Text is pushed only when the field's own bit, the address bit or the full-rebind bit is
        // set, so changes to validator or shouldValidate never rewrite an input's text.
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.buildingNumberInput, streetNumberValue);
        }
        // Errors use the wider group mask, so validation toggles and validator swaps reach
        // setError even when the text did not change.
        if ((dirtyFlags & 0x3c08L) != 0) {
            this.buildingNumberInputLayout.setError(streetNumberError);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, cityValue);
        }
        if ((dirtyFlags & 0x3c02L) != 0) {
            this.cityInputLayout.setError(cityError);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        if ((dirtyFlags & 0x3c60L) != 0) {
            this.emailInputLayout.setError(emailError);
        }
        // The match flag goes to the project's requestFocus adapter on the email label whenever
        // the email value, the map, the address or a full rebind is dirty. The flag is false when
        // no server value matches.
        if ((dirtyFlags & 0x2860L) != 0) {
            OlxBindingAdaptersKt.requestFocus(this.emailLabel, emailMatchesServerError);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstNameValue);
        }
        if ((dirtyFlags & 0x3c04L) != 0) {
            this.firstNameInputLayout.setError(firstNameError);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.flatNumberInput, apartmentNumberValue);
        }
        if ((dirtyFlags & 0x3c01L) != 0) {
            this.flatNumberInputLayout.setError(apartmentNumberError);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameValue);
        }
        if ((dirtyFlags & 0x3d00L) != 0) {
            this.lastNameInputLayout.setError(lastNameError);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberInput, phoneNumberValue);
        }
        if ((dirtyFlags & 0x3ca0L) != 0) {
            this.phoneNumberInputLayout.setError(phoneNumberError);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextViewBindingAdapter.setText(this.streetNameInput, streetNameValue);
        }
        if ((dirtyFlags & 0x3c10L) != 0) {
            this.streetNameInputLayout.setError(streetNameError);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, postCodeValue);
        }
        // The post code error follows the post code and map bits as well as the shared flags,
        // which is the same group mask used to build postCodeError.
        if ((dirtyFlags & 0x3e20L) != 0) {
            this.zipInputLayout.setError(postCodeError);
        }
    }

    // Reports the focused field's key to the address focus listener on every focus change.
    @Override
    public final void _internalCallbackOnFocusChange(int listenerId, View callbackArg_0, boolean callbackArg_1) {
        // Each case reads mAddress and its focus listener at event time, so a model or listener
        // replaced after binding is picked up without a rebind. With no address or no listener the
        // event is ignored. Whether focus was gained or lost is not passed on.
        switch (listenerId) {
            // Case ids match those given to the listener objects in the constructor. Example: id 1
            // is the listener on firstNameInput, so it reports getFieldFirstName().
            case 1: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldFirstName());
                    }
                }
                break;
            }
            case 2: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldLastName());
                    }
                }
                break;
            }
            case 3: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldEmail());
                    }
                }
                break;
            }
            case 4: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldPhoneNumber());
                    }
                }
                break;
            }
            case 5: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldStreetName());
                    }
                }
                break;
            }
            case 6: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldStreetNumber());
                    }
                }
                break;
            }
            case 7: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldApartmentNumber());
                    }
                }
                break;
            }
            case 8: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldPostCode());
                    }
                }
                break;
            }
            case 9: {
                AddressUI address = mAddress;
                if (address != null) {
                    Function1<String, Unit> focusListener = address.getFocusListener();
                    if (focusListener != null) {
                        focusListener.invoke(address.getFieldCity());
                    }
                }
                break;
            }
            // Any id outside 1 to 9 does nothing.
            default:
                break;
        }
    }
}
