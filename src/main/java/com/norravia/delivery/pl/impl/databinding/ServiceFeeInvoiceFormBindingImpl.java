/*
 * Binds a service-fee invoice address form to an AddressUI model and a Validator in both
 * directions. executeBindings copies the model's ObservableField texts into the inputs, shows or
 * hides the business and private views, and sets per-field error messages; the
 * InverseBindingListener fields write each typed text back into the matching ObservableField.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and uses them to decide which
 * values to recompute and which views to touch, deriving higher bits from the two validation flags
 * to pick which validator calls run. Focus changes on the nine inputs reach
 * _internalCallbackOnFocusChange through source ids 1 to 9, which pass the matching field key to
 * the address focusListener.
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

public class ServiceFeeInvoiceFormBindingImpl extends ServiceFeeInvoiceFormBinding implements com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener.Listener {

    /**
     * No included layouts are declared, so mapBindings resolves only this layout's own views and
     * hasPendingBindings has no child bindings to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but take part in no expression are mapped to fixed slots of the
        // bindings array: the container to 29, the divider to 30 and the country spinner to 31.
        // The constructor reads exactly those slots for the matching superclass arguments, so the
        // numbers here and there must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buildingFlatNumberContainer, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.countryInput, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * The eight label views held in these fields get their text only in the full-rebind branch of
     * executeBindings, and four of them also have their visibility driven by the display flags.
     */
    @NonNull
    private final android.widget.TextView firstNameLabel;
    @NonNull
    private final android.widget.TextView streetNameLabel;
    @NonNull
    private final android.widget.TextView zipLabel;
    @NonNull
    private final android.widget.TextView cityLabel;
    @NonNull
    private final android.widget.TextView countryLabel;
    @NonNull
    private final android.widget.TextView nipLabel;
    @NonNull
    private final android.widget.TextView lastNameLabel;
    @NonNull
    private final android.widget.TextView companyNameLabel;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback23;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback28;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback26;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback24;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback20;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback21;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback18;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback19;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback22;
    /**
     * Carries edits from buildingNumberInput back into address.streetNumberInvoice. The full
     * rebind installs it as that input's text watcher, so it runs on each text change; the
     * resulting set() reaches onFieldChange as local field 7, marks bit 0x80 and schedules a
     * rebind that reruns the building-number validation when validateAny is true.
     */
    private androidx.databinding.InverseBindingListener buildingNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.streetNumberInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buildingNumberInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            // With no address bound, the typed text stays only in the view: nothing is stored and
            // no rebind follows.
            boolean addressStreetNumberInvoiceJavaLangObjectNull = (address) != (null);
            if (addressStreetNumberInvoiceJavaLangObjectNull) {
                // address.streetNumberInvoice
                androidx.databinding.ObservableField<java.lang.String> addressStreetNumberInvoice = address.getStreetNumberInvoice();

                // The flag variable is reused for the second null check; if the model returns no
                // field for this value, the edit is dropped the same way.
                addressStreetNumberInvoiceJavaLangObjectNull = (addressStreetNumberInvoice) != (null);
                if (addressStreetNumberInvoiceJavaLangObjectNull) {
                    // Storing the view's current text here is what lets later executeBindings
                    // passes read back the user's input instead of older model text.
                    addressStreetNumberInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for cityInput into address.cityInvoice, which is registered as local field
     * 3, so a stored edit sets dirty bit 0x8. For example, typing one character leads to one
     * set(), one 0x8 mark and, after the rebind, a fresh city validation when validateAny is true.
     */
    private androidx.databinding.InverseBindingListener cityInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.cityInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressCityInvoiceJavaLangObjectNull = (address) != (null);
            if (addressCityInvoiceJavaLangObjectNull) {
                // address.cityInvoice
                androidx.databinding.ObservableField<java.lang.String> addressCityInvoice = address.getCityInvoice();

                addressCityInvoiceJavaLangObjectNull = (addressCityInvoice) != (null);
                if (addressCityInvoiceJavaLangObjectNull) {
                    addressCityInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes companyNameInput into address.companyNameInvoice (local field 9, bit 0x200). That bit
     * takes part in the business-only company check but in none of the tests that compute
     * validateAny.
     */
    private androidx.databinding.InverseBindingListener companyNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.companyNameInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyNameInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            // address != null
            boolean addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {
                // address.companyNameInvoice
                androidx.databinding.ObservableField<java.lang.String> addressCompanyNameInvoice = address.getCompanyNameInvoice();

                // address.companyNameInvoice != null
                boolean addressCompanyNameInvoiceJavaLangObjectNull = (addressCompanyNameInvoice) != (null);
                if (addressCompanyNameInvoiceJavaLangObjectNull) {
                    addressCompanyNameInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the first-name input into address.firstNameInvoice, registered as local field 5; the
     * resulting 0x20 bit is read only by the private-validation branches.
     */
    private androidx.databinding.InverseBindingListener firstNameInputServiceFeeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.firstNameInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInputServiceFee);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressFirstNameInvoiceJavaLangObjectNull = (address) != (null);
            if (addressFirstNameInvoiceJavaLangObjectNull) {
                // address.firstNameInvoice
                androidx.databinding.ObservableField<java.lang.String> addressFirstNameInvoice = address.getFirstNameInvoice();

                addressFirstNameInvoiceJavaLangObjectNull = (addressFirstNameInvoice) != (null);
                if (addressFirstNameInvoiceJavaLangObjectNull) {
                    addressFirstNameInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes flatNumberInput into address.apartmentNumberInvoice (local field 0, bit 0x1); the
     * focus listener of this input also reports the apartment-number field key.
     */
    private androidx.databinding.InverseBindingListener flatNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.apartmentNumberInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(flatNumberInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressApartmentNumberInvoiceJavaLangObjectNull = (address) != (null);
            if (addressApartmentNumberInvoiceJavaLangObjectNull) {
                // address.apartmentNumberInvoice
                androidx.databinding.ObservableField<java.lang.String> addressApartmentNumberInvoice = address.getApartmentNumberInvoice();

                addressApartmentNumberInvoiceJavaLangObjectNull = (addressApartmentNumberInvoice) != (null);
                if (addressApartmentNumberInvoiceJavaLangObjectNull) {
                    addressApartmentNumberInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the last-name input into address.lastNameInvoice (local field 1, bit 0x2), which,
     * like the first name, is validated only when the private flag is on.
     */
    private androidx.databinding.InverseBindingListener lastNameInputServiceFeeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.lastNameInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInputServiceFee);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressLastNameInvoiceJavaLangObjectNull = (address) != (null);
            if (addressLastNameInvoiceJavaLangObjectNull) {
                // address.lastNameInvoice
                androidx.databinding.ObservableField<java.lang.String> addressLastNameInvoice = address.getLastNameInvoice();

                addressLastNameInvoiceJavaLangObjectNull = (addressLastNameInvoice) != (null);
                if (addressLastNameInvoiceJavaLangObjectNull) {
                    addressLastNameInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes streetNameInput into address.streetNameInvoice (local field 2, bit 0x4), validated
     * whenever validateAny is true.
     */
    private androidx.databinding.InverseBindingListener streetNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.streetNameInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetNameInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressStreetNameInvoiceJavaLangObjectNull = (address) != (null);
            if (addressStreetNameInvoiceJavaLangObjectNull) {
                // address.streetNameInvoice
                androidx.databinding.ObservableField<java.lang.String> addressStreetNameInvoice = address.getStreetNameInvoice();

                addressStreetNameInvoiceJavaLangObjectNull = (addressStreetNameInvoice) != (null);
                if (addressStreetNameInvoiceJavaLangObjectNull) {
                    addressStreetNameInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes vatNumberInput into address.vatNumberInvoice (local field 8, bit 0x100). The VAT
     * input is visible only in business mode but is validated whenever validateAny is true.
     */
    private androidx.databinding.InverseBindingListener vatNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.vatNumberInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vatNumberInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressVatNumberInvoiceJavaLangObjectNull = (address) != (null);
            if (addressVatNumberInvoiceJavaLangObjectNull) {
                // address.vatNumberInvoice
                androidx.databinding.ObservableField<java.lang.String> addressVatNumberInvoice = address.getVatNumberInvoice();

                addressVatNumberInvoiceJavaLangObjectNull = (addressVatNumberInvoice) != (null);
                if (addressVatNumberInvoiceJavaLangObjectNull) {
                    addressVatNumberInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes zipInput into address.postCodeInvoice (local field 4, bit 0x10). The zip input also
     * has bindMask applied during the full rebind, so the stored text is whatever the input holds
     * after the mask has acted.
     */
    private androidx.databinding.InverseBindingListener zipInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.postCodeInvoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;

            boolean addressPostCodeInvoiceJavaLangObjectNull = (address) != (null);
            if (addressPostCodeInvoiceJavaLangObjectNull) {
                // address.postCodeInvoice
                androidx.databinding.ObservableField<java.lang.String> addressPostCodeInvoice = address.getPostCodeInvoice();

                addressPostCodeInvoiceJavaLangObjectNull = (addressPostCodeInvoice) != (null);
                if (addressPostCodeInvoiceJavaLangObjectNull) {
                    addressPostCodeInvoice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* dirty flags
        flag 0 (0x1L): address.apartmentNumberInvoice
        flag 1 (0x2L): address.lastNameInvoice
        flag 2 (0x4L): address.streetNameInvoice
        flag 3 (0x8L): address.cityInvoice
        flag 4 (0x10L): address.postCodeInvoice
        flag 5 (0x20L): address.firstNameInvoice
        flag 6 (0x40L): address.serverValidation
        flag 7 (0x80L): address.streetNumberInvoice
        flag 8 (0x100L): address.vatNumberInvoice
        flag 9 (0x200L): address.companyNameInvoice
        flag 10 (0x400L): shouldValidateServiceFeeInvoiceBusiness
        flag 11 (0x800L): displayServiceFeeInvoiceBusiness
        flag 12 (0x1000L): address
        flag 13 (0x2000L): shouldValidateServiceFeeInvoicePrivate
        flag 14 (0x4000L): displayServiceFeeInvoicePrivate
        flag 15 (0x8000L): validator
        flag 16 (0x10000L): rebind everything
    */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 32-slot array, indexes 0
     * to 31, using the binding tags for bound views and sViewsWithIds for the three id-only views,
     * then hands the array to the private constructor.
     */
    public ServiceFeeInvoiceFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ServiceFeeInvoiceFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields this binding tracks, matching ids 0 to 9
        // used by updateRegistration and onFieldChange. The remaining arguments are taken from the
        // bindings array by index, in the order the superclass constructor expects.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[14]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[24]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[23]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[9]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[8]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[3]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[2]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[17]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[6]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[5]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[12]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[11]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[28]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[27]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[21]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[20]
            );
        // mapBindings found each bound view through its tag; clearing it leaves the tag free now
        // that the binding holds a direct reference.
        this.buildingNumberInput.setTag(null);
        this.buildingNumberInputLabel.setTag(null);
        this.buildingNumberInputLayout.setTag(null);
        this.cityInput.setTag(null);
        this.cityInputLayout.setTag(null);
        this.companyNameInput.setTag(null);
        this.companyNameInputLayout.setTag(null);
        this.firstNameInputServiceFee.setTag(null);
        this.firstNameInputServiceFeeLayout.setTag(null);
        this.flatNumberInput.setTag(null);
        this.flatNumberInputLabel.setTag(null);
        this.flatNumberInputLayout.setTag(null);
        this.lastNameInputServiceFee.setTag(null);
        this.lastNameInputServiceFeeLayout.setTag(null);
        // Slot 0 is the root container; it and the label views are assigned here rather than
        // passed to the superclass, and their tags are cleared in the same way.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.firstNameLabel = (android.widget.TextView) bindings[1];
        this.firstNameLabel.setTag(null);
        this.streetNameLabel = (android.widget.TextView) bindings[10];
        this.streetNameLabel.setTag(null);
        this.zipLabel = (android.widget.TextView) bindings[19];
        this.zipLabel.setTag(null);
        this.cityLabel = (android.widget.TextView) bindings[22];
        this.cityLabel.setTag(null);
        this.countryLabel = (android.widget.TextView) bindings[25];
        this.countryLabel.setTag(null);
        this.nipLabel = (android.widget.TextView) bindings[26];
        this.nipLabel.setTag(null);
        this.lastNameLabel = (android.widget.TextView) bindings[4];
        this.lastNameLabel.setTag(null);
        this.companyNameLabel = (android.widget.TextView) bindings[7];
        this.companyNameLabel.setTag(null);
        this.streetNameInput.setTag(null);
        this.streetNameInputLayout.setTag(null);
        this.vatNumberInput.setTag(null);
        this.vatNumberInputLayout.setTag(null);
        this.zipInput.setTag(null);
        this.zipInputLayout.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 3);
        // These wrappers forward focus changes to _internalCallbackOnFocusChange with the id given
        // here, and the id alone picks the model field: 1 first name (mCallback20), 2 last name
        // (mCallback18), 3 company (mCallback23), 4 street name (mCallback21), 5 building number
        // (mCallback19), 6 flat (mCallback26), 7 post code (mCallback28), 8 city (mCallback24), 9
        // VAT (mCallback22). A changed id here must be matched in that switch.
        mCallback28 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 7);
        mCallback26 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 6);
        mCallback24 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 8);
        mCallback20 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 1);
        mCallback21 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 4);
        mCallback18 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 2);
        mCallback19 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 5);
        mCallback22 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 9);
        // Runs last, once all views and listeners exist. It replaces the initial all-ones
        // mDirtyFlags with the single rebind-everything bit, so the first executeBindings installs
        // listeners, labels, texts and errors in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x10000 is part of every mask that
                // executeBindings tests against the input bits, so any other pending bit would add
                // nothing.
                mDirtyFlags = 0x10000L;
        }
        // Only schedules a pass. The views change when executeBindings runs later, so callers see
        // no effect until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts. Derived bits never reach mDirtyFlags because executeBindings
            // keeps them in its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. An id this layout does not declare returns
        // false and changes nothing; a value of the wrong type for a known id fails with a
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.shouldValidateServiceFeeInvoiceBusiness == variableId) {
            setShouldValidateServiceFeeInvoiceBusiness((java.lang.Boolean) variable);
        }
        else if (BR.displayServiceFeeInvoiceBusiness == variableId) {
            setDisplayServiceFeeInvoiceBusiness((java.lang.Boolean) variable);
        }
        else if (BR.address == variableId) {
            setAddress((com.norravia.delivery.pl.impl.ui.models.AddressUI) variable);
        }
        else if (BR.shouldValidateServiceFeeInvoicePrivate == variableId) {
            setShouldValidateServiceFeeInvoicePrivate((java.lang.Boolean) variable);
        }
        else if (BR.displayServiceFeeInvoicePrivate == variableId) {
            setDisplayServiceFeeInvoicePrivate((java.lang.Boolean) variable);
        }
        else if (BR.validator == variableId) {
            setValidator((com.norravia.delivery.pl.validation.Validator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldValidateServiceFeeInvoiceBusiness(@Nullable java.lang.Boolean ShouldValidateServiceFeeInvoiceBusiness) {
        // All six setters follow the same order: store the value, OR its bit under the lock,
        // notify observers of this binding, then schedule a rebind. Bit 0x400 feeds the
        // validateBusiness derivation, so this flag can switch the company, street, building,
        // flat, city, VAT and zip errors on or off.
        this.mShouldValidateServiceFeeInvoiceBusiness = ShouldValidateServiceFeeInvoiceBusiness;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.shouldValidateServiceFeeInvoiceBusiness);
        super.requestRebind();
    }
    @Override
    public void setDisplayServiceFeeInvoiceBusiness(@Nullable java.lang.Boolean DisplayServiceFeeInvoiceBusiness) {
        this.mDisplayServiceFeeInvoiceBusiness = DisplayServiceFeeInvoiceBusiness;
        synchronized(this) {
            // Bit 0x800 appears only in the 0x10800 mask, so this flag changes the two number
            // labels and the visibility of the company and VAT views, and never any text or error.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.displayServiceFeeInvoiceBusiness);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI Address) {
        this.mAddress = Address;
        synchronized(this) {
            // The address bit 0x1000 is in almost every mask. A new AddressUI makes
            // executeBindings re-read each ObservableField, move the ten registrations to the new
            // objects and rerun the enabled validations.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setShouldValidateServiceFeeInvoicePrivate(@Nullable java.lang.Boolean ShouldValidateServiceFeeInvoicePrivate) {
        this.mShouldValidateServiceFeeInvoicePrivate = ShouldValidateServiceFeeInvoicePrivate;
        synchronized(this) {
            // Bit 0x2000 feeds validatePrivate, which gates the first- and last-name errors on its
            // own and joins validateBusiness in validateAny for the shared fields.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.shouldValidateServiceFeeInvoicePrivate);
        super.requestRebind();
    }
    @Override
    public void setDisplayServiceFeeInvoicePrivate(@Nullable java.lang.Boolean DisplayServiceFeeInvoicePrivate) {
        this.mDisplayServiceFeeInvoicePrivate = DisplayServiceFeeInvoicePrivate;
        synchronized(this) {
            // Bit 0x4000 is read only for the visibility of the first- and last-name inputs and
            // labels.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.displayServiceFeeInvoicePrivate);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            // Bit 0x8000 reruns validation and error updates but not the text updates, whose
            // 0x11xxx masks leave it out; field values are re-read only where a validation needs
            // them.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.validator);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable, so ids 0 to 9 here map to the same model fields and to dirty bits 0x1 to
        // 0x200. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressApartmentNumberInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressLastNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressStreetNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressCityInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddressPostCodeInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddressFirstNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                // Local field 6 is an ObservableArrayMap rather than an ObservableField; this cast
                // must match what is registered under id 6.
                return onChangeAddressServerValidation((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddressStreetNumberInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddressVatNumberInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddressCompanyNameInvoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressApartmentNumberInvoice(androidx.databinding.ObservableField<java.lang.String> AddressApartmentNumberInvoice, int fieldId) {
        // Only a whole-object notification, fieldId BR._all, marks the field; returning true tells
        // the base binding the change matters, and a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressLastNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressLastNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressStreetNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressStreetNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressCityInvoice(androidx.databinding.ObservableField<java.lang.String> AddressCityInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressPostCodeInvoice(androidx.databinding.ObservableField<java.lang.String> AddressPostCodeInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressFirstNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressFirstNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressServerValidation(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String> AddressServerValidation, int fieldId) {
        // The serverValidation map is registered as local field 6. Any whole-map notification
        // marks 0x40, which re-reads the post-code entry and redoes the zip error and the
        // cityLabel focus call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressStreetNumberInvoice(androidx.databinding.ObservableField<java.lang.String> AddressStreetNumberInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressVatNumberInvoice(androidx.databinding.ObservableField<java.lang.String> AddressVatNumberInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressCompanyNameInvoice(androidx.databinding.ObservableField<java.lang.String> AddressCompanyNameInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are copied and cleared under the lock, so a setter or field change
            // that arrives during this pass sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works on one set of values
        // even if a setter runs meanwhile.
        java.lang.Boolean shouldValidateServiceFeeInvoiceBusiness = mShouldValidateServiceFeeInvoiceBusiness;
        java.lang.Boolean displayServiceFeeInvoiceBusiness = mDisplayServiceFeeInvoiceBusiness;
        com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
        java.lang.Boolean shouldValidateServiceFeeInvoicePrivate = mShouldValidateServiceFeeInvoicePrivate;
        java.lang.Boolean displayServiceFeeInvoicePrivate = mDisplayServiceFeeInvoicePrivate;
        com.norravia.delivery.pl.validation.Validator validatorInstance = mValidator;

        boolean validateBusiness = false;
        // validateBusiness is computed when any input bit changed except last name, first name and
        // the two display flags. For example, typing a company name marks 0x200: the outer mask
        // matches, the 0x1b5dd test does not because it omits 0x200, and the 0x19600 test adds one
        // of the two company bits, so only the company validation path is chosen.
        if ((dirtyFlags & 0x1b7ddL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag counts as off.
            validateBusiness = ViewDataBinding.safeUnbox(shouldValidateServiceFeeInvoiceBusiness);
            if ((dirtyFlags & 0x1b5ddL) != 0) {
                // 0x1000000 and 0x800000 record validateBusiness as true or false; the false bit
                // later triggers a fresh read of validatePrivate.
                if (validateBusiness) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x19600L) != 0) {
                if (validateBusiness) {
                    // 0x4000000000 selects the company-name validation; 0x2000000000 leaves it
                    // off.
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }

        boolean displayBusiness = false;
        String flatNumberLabel = null;
        String buildingNumberLabel = null;
        if ((dirtyFlags & 0x10800L) != 0) {
            // Both number labels depend only on displayBusiness, so they are recomputed only on a
            // full rebind or when that flag changes.
            displayBusiness = ViewDataBinding.safeUnbox(displayServiceFeeInvoiceBusiness);
            dirtyFlags |= displayBusiness ? 0x40040000000L : 0x20020000000L;
            // Business mode uses the invoice apartment and building strings, and otherwise the
            // delivery flat and building strings. Only the building label gets the " *" suffix, so
            // with displayBusiness false it reads as the building-number resource text followed by
            // " *".
            flatNumberLabel = this.flatNumberInputLabel.getResources().getString(displayBusiness
                    ? com.norravia.ui.R.string.sf_request_invoice_apartment_nr
                    : com.norravia.ui.R.string.dlv_user_flat);
            buildingNumberLabel = this.buildingNumberInputLabel.getResources().getString(displayBusiness
                    ? com.norravia.ui.R.string.sf_request_invoice_building_nr
                    : com.norravia.ui.R.string.dlv_user_building_number) + " *";
        }

        // Locals start null, so a skipped read block leaves its value empty; the text updates
        // below test the same masks as the read blocks, so a field that was not read is also not
        // written to its view.
        ObservableField<String> addressApartmentNumberInvoice = null;
        ObservableField<String> addressLastNameInvoice = null;
        ObservableField<String> addressStreetNameInvoice = null;
        ObservableField<String> addressCityInvoice = null;
        ObservableField<String> addressPostCodeInvoice = null;
        ObservableArrayMap<String, String> addressServerValidation = null;
        ObservableField<String> addressFirstNameInvoice = null;
        ObservableField<String> addressStreetNumberInvoice = null;
        ObservableField<String> addressVatNumberInvoice = null;
        ObservableField<String> addressCompanyNameInvoice = null;
        String addressApartmentNumberInvoiceGet = null;
        String addressLastNameInvoiceGet = null;
        String addressStreetNameInvoiceGet = null;
        String addressCityInvoiceGet = null;
        String addressPostCodeInvoiceGet = null;
        String addressFirstNameInvoiceGet = null;
        String addressStreetNumberInvoiceGet = null;
        String addressVatNumberInvoiceGet = null;
        String addressCompanyNameInvoiceGet = null;
        String fieldPostCodeInvoice = null;
        String serverPostCodeError = null;
        // address.serverValidation.get(address.fieldPostCodeInvoice) == address.postCodeInvoice.get()
        boolean postCodeMatchesServerValidation = false;
        // First read of the model: each sub-block runs when its own bit, the address bit or the
        // full-rebind bit is set. For example, bit 0x8 alone matches only the city sub-block, so
        // every other sub-block is skipped.
        if ((dirtyFlags & 0x113ffL) != 0) {
            if ((dirtyFlags & 0x11001L) != 0) {
                if (address != null) {
                    addressApartmentNumberInvoice = address.getApartmentNumberInvoice();
                }
                // updateRegistration is called even when the field is null. It ties id 0 to the
                // current ObservableField and drops the listener on any earlier object, so a
                // replaced address stops notifying this binding.
                updateRegistration(0, addressApartmentNumberInvoice);
                if (addressApartmentNumberInvoice != null) {
                    addressApartmentNumberInvoiceGet = addressApartmentNumberInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                if (address != null) {
                    addressLastNameInvoice = address.getLastNameInvoice();
                }
                updateRegistration(1, addressLastNameInvoice);
                if (addressLastNameInvoice != null) {
                    addressLastNameInvoiceGet = addressLastNameInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11004L) != 0) {
                if (address != null) {
                    addressStreetNameInvoice = address.getStreetNameInvoice();
                }
                updateRegistration(2, addressStreetNameInvoice);
                if (addressStreetNameInvoice != null) {
                    addressStreetNameInvoiceGet = addressStreetNameInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11008L) != 0) {
                if (address != null) {
                    addressCityInvoice = address.getCityInvoice();
                }
                updateRegistration(3, addressCityInvoice);
                if (addressCityInvoice != null) {
                    addressCityInvoiceGet = addressCityInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11050L) != 0) {
                if (address != null) {
                    // The post-code value, the server-validation map and the post-code field key
                    // are read together because the zip error and the cityLabel focus call need
                    // all three.
                    addressPostCodeInvoice = address.getPostCodeInvoice();
                    addressServerValidation = address.getServerValidation();
                    fieldPostCodeInvoice = address.getFieldPostCodeInvoice();
                }
                updateRegistration(4, addressPostCodeInvoice);
                updateRegistration(6, addressServerValidation);
                if (addressPostCodeInvoice != null) {
                    addressPostCodeInvoiceGet = addressPostCodeInvoice.get();
                }
                if (addressServerValidation != null) {
                    // The map is looked up by the post-code field key; with no address bound that
                    // key is null.
                    serverPostCodeError = addressServerValidation.get(fieldPostCodeInvoice);
                }
                // The server error and the entered post code are compared by their text, and a
                // missing server error never matches. The result feeds
                // requestFocus on cityLabel, and it also decides whether the "post code not valid"
                // message is shown.
                postCodeMatchesServerValidation = serverPostCodeError != null && serverPostCodeError.equals(addressPostCodeInvoiceGet);
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (postCodeMatchesServerValidation) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x11020L) != 0) {
                if (address != null) {
                    addressFirstNameInvoice = address.getFirstNameInvoice();
                }
                updateRegistration(5, addressFirstNameInvoice);
                if (addressFirstNameInvoice != null) {
                    addressFirstNameInvoiceGet = addressFirstNameInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11080L) != 0) {
                if (address != null) {
                    addressStreetNumberInvoice = address.getStreetNumberInvoice();
                }
                updateRegistration(7, addressStreetNumberInvoice);
                if (addressStreetNumberInvoice != null) {
                    addressStreetNumberInvoiceGet = addressStreetNumberInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11100L) != 0) {
                if (address != null) {
                    addressVatNumberInvoice = address.getVatNumberInvoice();
                }
                updateRegistration(8, addressVatNumberInvoice);
                if (addressVatNumberInvoice != null) {
                    addressVatNumberInvoiceGet = addressVatNumberInvoice.get();
                }
            }
            if ((dirtyFlags & 0x11200L) != 0) {
                if (address != null) {
                    addressCompanyNameInvoice = address.getCompanyNameInvoice();
                }
                updateRegistration(9, addressCompanyNameInvoice);
                if (addressCompanyNameInvoice != null) {
                    addressCompanyNameInvoiceGet = addressCompanyNameInvoice.get();
                }
            }
        }

        boolean validatePrivate = false;
        if ((dirtyFlags & 0x1b022L) != 0) {
            // validatePrivate is computed here only when an input relevant to it changed: the two
            // name fields, the private flag, the address, the validator or a full rebind.
            validatePrivate = ViewDataBinding.safeUnbox(shouldValidateServiceFeeInvoicePrivate);
            if ((dirtyFlags & 0x1b002L) != 0) {
                if (validatePrivate) {
                    // 0x400000 enables last-name validation and 0x10000000000 first-name
                    // validation; the matching false bits leave those errors null.
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1b020L) != 0) {
                if (validatePrivate) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        }

        boolean displayPrivate = false;
        if ((dirtyFlags & 0x14000L) != 0) {
            // displayPrivate is read only on a full rebind or when its own flag changed.
            displayPrivate = ViewDataBinding.safeUnbox(displayServiceFeeInvoicePrivate);
        }

        String validatorCompanyNameErrorMessage = null;
        // The company field is validated only on the business path. Its value and key are re-read
        // here because the first read is skipped when, for example, only the validator bit 0x8000
        // is pending, and registration id 9 is renewed for the same object.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            String fieldCompanyNameInvoice = null;
            if (address != null) {
                fieldCompanyNameInvoice = address.getFieldCompanyNameInvoice();
                addressCompanyNameInvoice = address.getCompanyNameInvoice();
            }
            updateRegistration(9, addressCompanyNameInvoice);
            if (addressCompanyNameInvoice != null) {
                addressCompanyNameInvoiceGet = addressCompanyNameInvoice.get();
            }
            if (validatorInstance != null) {
                // The validator receives the root view's Context, the model's field key and the
                // current text; its String result becomes the company error.
                validatorCompanyNameErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldCompanyNameInvoice, addressCompanyNameInvoiceGet);
            }
        }

        // the private flags are evaluated again when the business validation is off
        if ((dirtyFlags & 0x800000L) != 0) {
            // With validateBusiness false, validatePrivate alone decides validateAny, but the
            // earlier read ran only for name, flag, address, validator or full-rebind bits.
            // Example: with only the city bit 0x8 pending, validatePrivate was still false; this
            // read makes validateAny follow the private flag. The two bit tests below stay inert
            // then, since neither mask contains 0x8.
            validatePrivate = ViewDataBinding.safeUnbox(shouldValidateServiceFeeInvoicePrivate);
            if ((dirtyFlags & 0x1b002L) != 0) {
                if (validatePrivate) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1b020L) != 0) {
                if (validatePrivate) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        }

        // shouldValidateServiceFeeInvoiceBusiness ? true : shouldValidateServiceFeeInvoicePrivate
        boolean validateAny = false;
        // validateAny stays false when only name, company or display bits changed; none of the
        // views it gates is updated in that case.
        if ((dirtyFlags & 0x1b5ddL) != 0) {
            // validateAny is true when either flag is on, and it gates every field shared by both
            // modes. Each test below pairs one field bit with the flag, address, validator and
            // full-rebind bits and records true or false: building 0x40000/0x20000, flat
            // 0x100000/0x80000, VAT 0x4000000/0x2000000, zip 0x10000000/0x8000000, city
            // 0x100000000/0x80000000, street 0x1000000000/0x800000000.
            validateAny = validateBusiness || validatePrivate;
            if ((dirtyFlags & 0x1b480L) != 0) {
                if (validateAny) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1b401L) != 0) {
                if (validateAny) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1b500L) != 0) {
                if (validateAny) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x1b450L) != 0) {
                if (validateAny) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1b408L) != 0) {
                if (validateAny) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x1b404L) != 0) {
                if (validateAny) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        // The company error is kept only when a company-related bit is pending and
        // validateBusiness is true; with validateBusiness false it is cleared even if
        // validatePrivate is on.
        if ((dirtyFlags & 0x19600L) == 0 || !validateBusiness) {
            validatorCompanyNameErrorMessage = null;
        }

        String fieldFirstNameInvoice = null;
        String fieldApartmentNumberInvoice = null;
        String fieldStreetNumberInvoice = null;
        String fieldStreetNameInvoice = null;
        String fieldLastNameInvoice = null;
        String fieldCityInvoice = null;
        String fieldVatNumberInvoice = null;
        // Second read of the model, limited to fields whose validation was switched on by the bits
        // derived above; it also fetches each field's key, which the validator needs and the text
        // updates do not.
        if ((dirtyFlags & 0x11114540000L) != 0) {
            // 0x10000000000 means validatePrivate is true. The first-name value is re-read because
            // the first read may have been skipped, for example when only the validator bit 0x8000
            // was pending.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (address != null) {
                    fieldFirstNameInvoice = address.getFieldFirstNameInvoice();
                    addressFirstNameInvoice = address.getFirstNameInvoice();
                }
                updateRegistration(5, addressFirstNameInvoice);
                if (addressFirstNameInvoice != null) {
                    addressFirstNameInvoiceGet = addressFirstNameInvoice.get();
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (address != null) {
                    addressApartmentNumberInvoice = address.getApartmentNumberInvoice();
                    fieldApartmentNumberInvoice = address.getFieldApartmentNumberInvoice();
                }
                updateRegistration(0, addressApartmentNumberInvoice);
                if (addressApartmentNumberInvoice != null) {
                    addressApartmentNumberInvoiceGet = addressApartmentNumberInvoice.get();
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (address != null) {
                    fieldStreetNumberInvoice = address.getFieldStreetNumberInvoice();
                    addressStreetNumberInvoice = address.getStreetNumberInvoice();
                }
                updateRegistration(7, addressStreetNumberInvoice);
                if (addressStreetNumberInvoice != null) {
                    addressStreetNumberInvoiceGet = addressStreetNumberInvoice.get();
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (address != null) {
                    fieldStreetNameInvoice = address.getFieldStreetNameInvoice();
                    addressStreetNameInvoice = address.getStreetNameInvoice();
                }
                updateRegistration(2, addressStreetNameInvoice);
                if (addressStreetNameInvoice != null) {
                    addressStreetNameInvoiceGet = addressStreetNameInvoice.get();
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (address != null) {
                    addressLastNameInvoice = address.getLastNameInvoice();
                    fieldLastNameInvoice = address.getFieldLastNameInvoice();
                }
                updateRegistration(1, addressLastNameInvoice);
                if (addressLastNameInvoice != null) {
                    addressLastNameInvoiceGet = addressLastNameInvoice.get();
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (address != null) {
                    addressCityInvoice = address.getCityInvoice();
                    fieldCityInvoice = address.getFieldCityInvoice();
                }
                updateRegistration(3, addressCityInvoice);
                if (addressCityInvoice != null) {
                    addressCityInvoiceGet = addressCityInvoice.get();
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (address != null) {
                    fieldVatNumberInvoice = address.getFieldVatNumberInvoice();
                    addressVatNumberInvoice = address.getVatNumberInvoice();
                }
                updateRegistration(8, addressVatNumberInvoice);
                if (addressVatNumberInvoice != null) {
                    addressVatNumberInvoiceGet = addressVatNumberInvoice.get();
                }
            }
            // Zip path, taken when validateAny is true and a zip-related bit is pending. The match
            // is recomputed here, and exactly one of the two post-code bits is set, which chooses
            // between the validator message and the fixed resource message below.
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (address != null) {
                    addressPostCodeInvoice = address.getPostCodeInvoice();
                    addressServerValidation = address.getServerValidation();
                    fieldPostCodeInvoice = address.getFieldPostCodeInvoice();
                }
                updateRegistration(4, addressPostCodeInvoice);
                updateRegistration(6, addressServerValidation);
                if (addressPostCodeInvoice != null) {
                    addressPostCodeInvoiceGet = addressPostCodeInvoice.get();
                }
                // The server lookup is repeated here. If serverValidation is null, the earlier
                // serverPostCodeError is used, which is null unless it was read at 690. Either
                // way, the result is compared with the post code by text, just as
                // at 692.
                String serverPostCodeEntry = addressServerValidation != null
                        ? addressServerValidation.get(fieldPostCodeInvoice)
                        : serverPostCodeError;
                postCodeMatchesServerValidation = serverPostCodeEntry != null && serverPostCodeEntry.equals(addressPostCodeInvoiceGet);
                if (postCodeMatchesServerValidation) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }

        String validatorApartmentErrorMessage = null;
        String validatorStreetErrorMessage = null;
        String validatorVatErrorMessage = null;
        String validatorCityErrorMessage = null;
        String validatorFirstNameErrorMessage = null;
        String validatorStreetNumberErrorMessage = null;
        String validatorLastNameErrorMessage = null;
        // Each validator call needs both its enabled bit and a non-null validator. Without a
        // validator every message stays null, and null is what is then passed to setError.
        if ((dirtyFlags & 0x11104540000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0 && validatorInstance != null) {
                // Like the company check, each call receives the root Context, the model's field
                // key and the current text; the result is that field's error.
                validatorApartmentErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldApartmentNumberInvoice, addressApartmentNumberInvoiceGet);
            }
            if ((dirtyFlags & 0x1000000000L) != 0 && validatorInstance != null) {
                validatorStreetErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldStreetNameInvoice, addressStreetNameInvoiceGet);
            }
            if ((dirtyFlags & 0x4000000L) != 0 && validatorInstance != null) {
                validatorVatErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldVatNumberInvoice, addressVatNumberInvoiceGet);
            }
            if ((dirtyFlags & 0x100000000L) != 0 && validatorInstance != null) {
                validatorCityErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldCityInvoice, addressCityInvoiceGet);
            }
            if ((dirtyFlags & 0x10000000000L) != 0 && validatorInstance != null) {
                validatorFirstNameErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldFirstNameInvoice, addressFirstNameInvoiceGet);
            }
            if ((dirtyFlags & 0x40000L) != 0 && validatorInstance != null) {
                validatorStreetNumberErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldStreetNumberInvoice, addressStreetNumberInvoiceGet);
            }
            if ((dirtyFlags & 0x400000L) != 0 && validatorInstance != null) {
                validatorLastNameErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldLastNameInvoice, addressLastNameInvoiceGet);
            }
        }

        String validatorZipCodeErrorMessage = null;
        // The validator runs only on the 0x200000000 branch, which is taken when the server entry
        // and the post code do not hold equal text. When they are equal, the fixed resource
        // message at 998 is used instead.
        if ((dirtyFlags & 0x200000000L) != 0 && validatorInstance != null) {
            validatorZipCodeErrorMessage = validatorInstance.validate(getRoot().getContext(), fieldPostCodeInvoice, addressPostCodeInvoiceGet);
        }
        // The validator result above can exist only when this bit is set, because 0x200000000 is
        // added only inside branches guarded by it; without the bit the message is forced to null.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (postCodeMatchesServerValidation) {
                validatorZipCodeErrorMessage = String.format(this.zipInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_post_code_not_valid));
            }
        }
        else {
            validatorZipCodeErrorMessage = null;
        }
        // zipErrorChanged covers the post-code, server-map, business flag, address, private flag,
        // validator and full-rebind bits. The zip error is rewritten only then, and with
        // validateAny false it is written as null.
        boolean zipErrorChanged = (dirtyFlags & 0x1b450L) != 0;
        if (!zipErrorChanged || !validateAny) {
            validatorZipCodeErrorMessage = null;
        }

        // Full-rebind only: the focus listeners, text watchers, the mask and the static labels
        // depend on no variable, so they are installed once per invalidateAll rather than on every
        // change.
        if ((dirtyFlags & 0x10000L) != 0) {
                this.buildingNumberInput.setOnFocusChangeListener(mCallback19);
                // setTextWatcher gets only the inverse listener, so each text change goes to the
                // matching write-back listener declared above; the three null callbacks add no
                // before, on or after hooks.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buildingNumberInputandroidTextAttrChanged);
                this.cityInput.setOnFocusChangeListener(mCallback24);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityInputandroidTextAttrChanged);
                this.companyNameInput.setOnFocusChangeListener(mCallback23);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyNameInputandroidTextAttrChanged);
                this.firstNameInputServiceFee.setOnFocusChangeListener(mCallback20);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInputServiceFee, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputServiceFeeandroidTextAttrChanged);
                this.flatNumberInput.setOnFocusChangeListener(mCallback26);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.flatNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, flatNumberInputandroidTextAttrChanged);
                this.lastNameInputServiceFee.setOnFocusChangeListener(mCallback18);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInputServiceFee, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputServiceFeeandroidTextAttrChanged);
                // Each label is resource text plus " *" and reads no variable, so it is set only
                // here. The NIP and company labels additionally get visibility from
                // displayBusiness, and the name labels from displayPrivate.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameLabel, ((this.firstNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_firstname)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetNameLabel, ((this.streetNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_street)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipLabel, ((this.zipLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_zipcode)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityLabel, ((this.cityLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_city)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryLabel, ((this.countryLabel.getResources().getString(com.norravia.ui.R.string.invoicing_country)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nipLabel, ((this.nipLabel.getResources().getString(com.norravia.ui.R.string.invoicing_nip)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameLabel, ((this.lastNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_lastname)) + " *"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameLabel, ((this.companyNameLabel.getResources().getString(com.norravia.ui.R.string.invoicing_company_name)) + " *"));
                this.streetNameInput.setOnFocusChangeListener(mCallback21);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetNameInputandroidTextAttrChanged);
                this.vatNumberInput.setOnFocusChangeListener(mCallback22);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vatNumberInputandroidTextAttrChanged);
                this.zipInput.setOnFocusChangeListener(mCallback28);
                // The zip input gets the fixed pattern "##-###" through bindMask, once per full
                // rebind.
                com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindMask(this.zipInput, ((java.lang.String) ("##-###")));
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipInputandroidTextAttrChanged);
        }
        // Model text is written back into a view only when its field, the address or a full rebind
        // is pending, never on a flag or validator change.
        if ((dirtyFlags & 0x11080L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNumberInput, addressStreetNumberInvoiceGet);
        }
        // displayBusiness shows or hides the company and VAT inputs and the NIP and company labels
        // together, and swaps the two number labels.
        if ((dirtyFlags & 0x10800L) != 0) {
                TextViewBindingAdapter.setText(this.buildingNumberInputLabel, buildingNumberLabel);
                OlxBindingAdaptersKt.visible(this.companyNameInputLayout, displayBusiness);
                TextViewBindingAdapter.setText(this.flatNumberInputLabel, flatNumberLabel);
                OlxBindingAdaptersKt.visible(this.nipLabel, displayBusiness);
                OlxBindingAdaptersKt.visible(this.companyNameLabel, displayBusiness);
                OlxBindingAdaptersKt.visible(this.vatNumberInputLayout, displayBusiness);
        }
        if ((dirtyFlags & 0x1b480L) != 0) {
                // With validateAny false the message was never computed, so both the ternary and
                // the null local give no error; the same holds for city, flat, street and VAT
                // below.
                this.buildingNumberInputLayout.setError(validateAny ? validatorStreetNumberErrorMessage : null);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
                TextViewBindingAdapter.setText(this.cityInput, addressCityInvoiceGet);
        }
        if ((dirtyFlags & 0x1b408L) != 0) {
                this.cityInputLayout.setError(validateAny ? validatorCityErrorMessage : null);
        }
        if ((dirtyFlags & 0x11200L) != 0) {
                TextViewBindingAdapter.setText(this.companyNameInput, addressCompanyNameInvoiceGet);
        }
        if ((dirtyFlags & 0x19600L) != 0) {
                // Unlike the shared fields, the company error is gated by validateBusiness alone,
                // which was applied to the message earlier.
                this.companyNameInputLayout.setError(validatorCompanyNameErrorMessage);
        }
        if ((dirtyFlags & 0x11020L) != 0) {
                TextViewBindingAdapter.setText(this.firstNameInputServiceFee, addressFirstNameInvoiceGet);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
                // The private flag toggles the first- and last-name inputs and labels together.
                OlxBindingAdaptersKt.visible(this.firstNameInputServiceFeeLayout, displayPrivate);
                OlxBindingAdaptersKt.visible(this.lastNameInputServiceFeeLayout, displayPrivate);
                OlxBindingAdaptersKt.visible(this.firstNameLabel, displayPrivate);
                OlxBindingAdaptersKt.visible(this.lastNameLabel, displayPrivate);
        }
        if ((dirtyFlags & 0x1b020L) != 0) {
                // First- and last-name errors depend on validatePrivate only, so with the private
                // flag off they are set to null even when validateBusiness is on.
                this.firstNameInputServiceFeeLayout.setError(validatePrivate ? validatorFirstNameErrorMessage : null);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
                TextViewBindingAdapter.setText(this.flatNumberInput, addressApartmentNumberInvoiceGet);
        }
        if ((dirtyFlags & 0x1b401L) != 0) {
                this.flatNumberInputLayout.setError(validateAny ? validatorApartmentErrorMessage : null);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInputServiceFee, addressLastNameInvoiceGet);
        }
        if ((dirtyFlags & 0x1b002L) != 0) {
                this.lastNameInputServiceFeeLayout.setError(validatePrivate ? validatorLastNameErrorMessage : null);
        }
        if ((dirtyFlags & 0x11050L) != 0) {
                // requestFocus is applied to cityLabel, not to the zip input, and the argument is
                // the text comparison result computed at 692.
                OlxBindingAdaptersKt.requestFocus(this.cityLabel, postCodeMatchesServerValidation);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetNameInput, addressStreetNameInvoiceGet);
        }
        if ((dirtyFlags & 0x1b404L) != 0) {
                this.streetNameInputLayout.setError(validateAny ? validatorStreetErrorMessage : null);
        }
        if ((dirtyFlags & 0x11100L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatNumberInput, addressVatNumberInvoiceGet);
        }
        if ((dirtyFlags & 0x1b500L) != 0) {
                this.vatNumberInputLayout.setError(validateAny ? validatorVatErrorMessage : null);
        }
        // The zip text uses the narrower 0x11010 mask, so a server-map change alone does not
        // rewrite the zip input.
        if ((dirtyFlags & 0x11010L) != 0) {
                TextViewBindingAdapter.setText(this.zipInput, addressPostCodeInvoiceGet);
        }
        if (zipErrorChanged) {
                // The message is the validator result, the fixed not-valid text or null, as chosen
                // above.
                this.zipInputLayout.setError(validatorZipCodeErrorMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Every focus change, gained or lost, arrives here. callbackArg_1 is not read, so the
        // focus listener is called in both directions with the field key of the input picked by
        // sourceId.
        switch(sourceId) {
            case 1: {
                // The address is read at call time, so the listener and key of the model bound at
                // that moment are used.
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                // With no address or no focusListener the event is dropped.
                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 1 reports the first-name field key.
                    java.lang.String addressFieldFirstNameInvoice = ((address != null) ? (address.getFieldFirstNameInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldFirstNameInvoice);
                }
                break;
            }
            case 2: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 2 reports the last-name field key.
                    java.lang.String addressFieldLastNameInvoice = ((address != null) ? (address.getFieldLastNameInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldLastNameInvoice);
                }
                break;
            }
            case 3: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 3 reports the company-name field key.
                    java.lang.String addressFieldCompanyNameInvoice = ((address != null) ? (address.getFieldCompanyNameInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldCompanyNameInvoice);
                }
                break;
            }
            case 4: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 4 reports the street-name field key.
                    java.lang.String addressFieldStreetNameInvoice = ((address != null) ? (address.getFieldStreetNameInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldStreetNameInvoice);
                }
                break;
            }
            case 5: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 5 belongs to the building-number input and reports the
                    // street-number key, the model field that input writes.
                    java.lang.String addressFieldStreetNumberInvoice = ((address != null) ? (address.getFieldStreetNumberInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldStreetNumberInvoice);
                }
                break;
            }
            case 6: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 6 belongs to the flat input and reports the apartment-number key,
                    // matching the field its text is written to.
                    java.lang.String addressFieldApartmentNumberInvoice = ((address != null) ? (address.getFieldApartmentNumberInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldApartmentNumberInvoice);
                }
                break;
            }
            case 7: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 7 reports the post-code field key, the same key used to look up
                    // the server-validation map.
                    java.lang.String addressFieldPostCodeInvoice = ((address != null) ? (address.getFieldPostCodeInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldPostCodeInvoice);
                }
                break;
            }
            case 8: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 8 reports the city field key.
                    java.lang.String addressFieldCityInvoice = ((address != null) ? (address.getFieldCityInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldCityInvoice);
                }
                break;
            }
            case 9: {
                com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
                // address != null
                boolean addressFocusListenerJavaLangObjectNull = (address) != (null);
                // address != null ? address.focusListener : null
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressFocusListener = (addressFocusListenerJavaLangObjectNull) ? (address.getFocusListener()) : (null);

                addressFocusListenerJavaLangObjectNull = (addressFocusListener) != (null);
                if (addressFocusListenerJavaLangObjectNull) {
                    // Source id 9 reports the VAT field key.
                    java.lang.String addressFieldVatNumberInvoice = ((address != null) ? (address.getFieldVatNumberInvoice()) : (null));
                    addressFocusListener.invoke(addressFieldVatNumberInvoice);
                }
                break;
            }
        }
    }

}
