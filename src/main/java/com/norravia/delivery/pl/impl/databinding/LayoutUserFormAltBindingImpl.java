/*
 * Binds a form of name, contact and address fields to an address model, a validator and several
 * Boolean switches. It pushes field text, error messages and visibility into the views, and writes
 * typed text back into the model. Setters and observable-field callbacks record what changed as
 * bits in one dirty mask, guarded by a lock, and then ask for a rebind; executeBindings takes and
 * clears that mask in a single locked step and recomputes only the outputs whose bits are set.
 * Within a pass, the model's text and its server-validation map are read first, then the switches
 * decide which fields get checked, then client validation and server-rejection matches produce
 * each error, and only after that are the views updated. Text watchers copy edits back into the
 * model's observable fields, which marks the mask again, and focus callbacks report the focused
 * field's key to a listener held by the address model.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

/**
 * Implements the focus-callback listener interface so that each field's focus callback can route
 * back into _internalCallbackOnFocusChange with its own source id. The bound variables are kept in
 * fields of the superclass, and the only state of this class is mDirtyFlags; every write to that
 * mask happens inside synchronized(this).
 */
public class LayoutUserFormAltBindingImpl extends LayoutUserFormAltBinding implements com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener.Listener {

    /**
     * No layouts are included from other files, so the mapping step receives null for included
     * layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expressions. mapBindings stores them at slots 29
        // and 30 of the 31-slot array, so the constructor can hand them to the superclass as plain
        // view references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.flatNumberInputLabel, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The label text views are held only in this class, not in the superclass. Their text is
     * written once per full rebind, and the city, zip and street name labels also follow the
     * address visibility switch.
     */
    @NonNull
    private final android.widget.TextView mFirstNameLabel;
    @NonNull
    private final android.widget.TextView mPhoneNumberLabel;
    @NonNull
    private final android.widget.TextView mStreetNameLabel;
    @NonNull
    private final android.widget.TextView mZipLabel;
    @NonNull
    private final android.widget.TextView mCityLabel;
    @NonNull
    private final android.widget.TextView mLastNameLabel;
    @NonNull
    private final android.widget.TextView mEmailLabel;
    // focus callbacks
    @Nullable
    private final android.view.View.OnFocusChangeListener mBuildingNumberFocusCallback;
    /**
     * There are eight focus callbacks, one for every editable field except email. Each carries a
     * distinct source id from 1 to 8, set in the constructor, and each is attached to its input
     * only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCityFocusCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener mFirstNameFocusCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener mFlatNumberFocusCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener mLastNameFocusCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener mPhoneNumberFocusCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener mStreetNameFocusCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener mZipFocusCallback;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the tagged views of the inflated root into a 31-element array (slots 0 to 30) and
     * delegates to the private constructor. The mask starts at -1L from its field initializer, but
     * the constructor's invalidateAll call replaces it with 0x20000, which is part of every mask
     * that tests the stored inputs.
     */
    public LayoutUserFormAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by the slot numbers from the mapping step. Each cast below
     * must match the view class at that slot in the layout, or a ClassCastException is thrown
     * during construction.
     */
    private LayoutUserFormAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable slots. It matches the registration ids 0 to
        // 9 used with updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[19]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[28]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[9]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[8]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[3]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[2]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[21]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[6]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[5]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[12]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[16]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[15]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[25]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[24]
            );
        // Clearing each bound view's tag removes the tag the mapping step used to locate that
        // view, after the view has been captured in a field.
        this.buildingFlatNumberContainer.setTag(null);
        this.buildingNumberInput.setTag(null);
        this.buildingNumberInputLabel.setTag(null);
        this.buildingNumberInputLayout.setTag(null);
        this.cityInput.setTag(null);
        this.cityInputLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.firstNameInput.setTag(null);
        this.firstNameInputLayout.setTag(null);
        this.flatNumberInput.setTag(null);
        this.flatNumberInputLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.lastNameInputLayout.setTag(null);
        // Slot 0 holds a LinearLayout that is kept only as a field; its tag is cleared like the
        // others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mFirstNameLabel = (android.widget.TextView) bindings[1];
        this.mFirstNameLabel.setTag(null);
        this.mPhoneNumberLabel = (android.widget.TextView) bindings[10];
        this.mPhoneNumberLabel.setTag(null);
        this.mStreetNameLabel = (android.widget.TextView) bindings[14];
        this.mStreetNameLabel.setTag(null);
        this.mZipLabel = (android.widget.TextView) bindings[23];
        this.mZipLabel.setTag(null);
        this.mCityLabel = (android.widget.TextView) bindings[26];
        this.mCityLabel.setTag(null);
        this.mLastNameLabel = (android.widget.TextView) bindings[4];
        this.mLastNameLabel.setTag(null);
        this.mEmailLabel = (android.widget.TextView) bindings[7];
        this.mEmailLabel.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.phoneNumberInputLayout.setTag(null);
        this.recipientDetailsHeader.setTag(null);
        this.streetNameInput.setTag(null);
        this.streetNameInputLayout.setTag(null);
        this.zipInput.setTag(null);
        this.zipInputLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mFlatNumberFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 6);
        // The source ids given here are the case labels in _internalCallbackOnFocusChange, so
        // changing one without the other reports focus for the wrong field key. For example, the
        // flat number callback carries 6, and case 6 reports getFieldApartmentNumber().
        mZipFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 7);
        mStreetNameFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 4);
        mBuildingNumberFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 5);
        mLastNameFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 2);
        mPhoneNumberFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 3);
        mCityFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 8);
        mFirstNameFocusCallback = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 1);
        // Marks everything dirty and schedules the first pass. Listeners, text watchers and labels
        // are wired only on a pass that sees bit 0x20000, so this call is what gives the inputs
        // their focus callbacks and write-back.
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of ORing into it, so any bits pending from setters are dropped.
     * This loses nothing, because 0x20000 on its own makes every input-reading block in
     * executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // requestRebind only schedules the work; the views change later, when executeBindings
        // runs.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, reading the mask under the same lock that the
     * setters and executeBindings use. The answer turns false once executeBindings has taken the
     * mask and reset it to 0.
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
     * A generic setter keyed by the BR ids, for callers that set a variable by id instead of
     * through a typed setter. The casts are unchecked at compile time, so passing a String for
     * BR.address throws ClassCastException. An id this binding does not know returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shouldValidateRest == variableId) {
            setShouldValidateRest((Boolean) variable);
        }
        else if (BR.isSeller == variableId) {
            setIsSeller((Boolean) variable);
        }
        else if (BR.shouldValidateInPost == variableId) {
            setShouldValidateInPost((Boolean) variable);
        }
        else if (BR.selectedOperatorIsRuch == variableId) {
            setSelectedOperatorIsRuch((Boolean) variable);
        }
        else if (BR.address == variableId) {
            setAddress((com.norravia.delivery.pl.impl.ui.models.AddressUI) variable);
        }
        else if (BR.validator == variableId) {
            setValidator((com.norravia.delivery.pl.validation.Validator) variable);
        }
        else if (BR.selectedOperatorIsInPost == variableId) {
            setSelectedOperatorIsInPost((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The typed setters all follow the same order: store the value, OR their own bit into the mask
     * under the lock, notify property observers, then schedule a rebind. Bit 0x400 belongs to this
     * switch and appears in every mask that gates the fields it controls: zip, city, street name,
     * flat number and building number.
     */
    @Override
    public void setShouldValidateRest(@Nullable Boolean ShouldValidateRest) {
        this.mShouldValidateRest = ShouldValidateRest;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.shouldValidateRest);
        super.requestRebind();
    }
    @Override
    public void setIsSeller(@Nullable Boolean isSeller) {
        this.mIsSeller = isSeller;
    }
    /**
     * Bit 0x1000 reaches only the first name, last name and phone masks (0x2d004, 0x2d100,
     * 0x2d0a0), so toggling this switch re-runs or clears only those three errors.
     */
    @Override
    public void setShouldValidateInPost(@Nullable Boolean ShouldValidateInPost) {
        this.mShouldValidateInPost = ShouldValidateInPost;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.shouldValidateInPost);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 feeds only the visibility mask 0x32000. executeBindings reads this flag only when
     * the other operator flag (bit 0x10000) is false.
     */
    @Override
    public void setSelectedOperatorIsRuch(@Nullable Boolean SelectedOperatorIsRuch) {
        this.mSelectedOperatorIsRuch = SelectedOperatorIsRuch;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.selectedOperatorIsRuch);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is in every mask that reads the model, so a new address makes the next pass
     * re-read all ten observables and move registration slots 0 to 9 onto the new object's fields.
     * A null address leaves every text null and registers null in every slot.
     */
    @Override
    public void setAddress(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is part of the validation masks of both switch groups, so a new validator re-runs
     * every client check that its switch allows. A null validator leaves those errors null.
     */
    @Override
    public void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.validator);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is part of the visibility mask 0x32000 only. A true value here hides the address
     * views without the other operator flag being read.
     */
    @Override
    public void setSelectedOperatorIsInPost(@Nullable Boolean SelectedOperatorIsInPost) {
        this.mSelectedOperatorIsInPost = SelectedOperatorIsInPost;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.selectedOperatorIsInPost);
        super.requestRebind();
    }
    /**
     * Dispatches change notifications from the observables registered with updateRegistration;
     * localFieldId is the slot number used there. Slot 5 is the server-validation map and every
     * other slot is a String field. A true result tells the base binding that this binding is now
     * dirty, and an unknown slot returns false.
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
     * This handler and the nine after it react only to a whole-object change (BR._all), which is
     * what ObservableField.set reports. Each turns on its field's low bit, from 0x1 here up to
     * 0x200 for the post code. Any other property id is ignored and reported as not handled.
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
     * Bit 0x20 sits in the email, phone and post code masks (0x24060, 0x240a0, 0x24220). Any
     * change to the map therefore re-runs all three server-match checks on the next pass.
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
     * A null-safe equality used for the server matches. A missing map entry (null) never matches,
     * and a non-null entry never equals a null field value. For example, entry "123" with field
     * text "123" gives true, while field text null gives false.
     */
    private static boolean matchesServerValue(String serverValue, String value) {
        return serverValue != null && serverValue.equals(value);
    }

    /**
     * Runs one pass over the inputs selected by the dirty mask. The local dirtyFlags grows during
     * the pass: decision bits above 0x20000 are ORed in to record which branch each Boolean took,
     * and later blocks test those bits instead of evaluating the condition again. No view is
     * touched until every value has been computed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so the whole pass works from one consistent set
        // of values even if a setter replaces a field meanwhile.
        java.lang.Boolean shouldValidateRest = mShouldValidateRest;
        java.lang.Boolean shouldValidateInPost = mShouldValidateInPost;
        java.lang.Boolean selectedOperatorIsRuch = mSelectedOperatorIsRuch;
        com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
        com.norravia.delivery.pl.validation.Validator validator = mValidator;
        java.lang.Boolean selectedOperatorIsInPost = mSelectedOperatorIsInPost;

        boolean shouldValidateRestUnboxed = false;
        boolean shouldValidateInPostUnboxed = false;
        boolean selectedOperatorIsInPostUnboxed = false;
        boolean selectedOperatorIsRuchUnboxed = false;
        boolean addressFieldsVisible = false;
        androidx.databinding.ObservableField<java.lang.String> addressApartmentNumber = null;
        androidx.databinding.ObservableField<java.lang.String> addressCity = null;
        androidx.databinding.ObservableField<java.lang.String> addressFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> addressStreetNumber = null;
        androidx.databinding.ObservableField<java.lang.String> addressStreetName = null;
        androidx.databinding.ObservableField<java.lang.String> addressEmail = null;
        androidx.databinding.ObservableField<java.lang.String> addressPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> addressLastName = null;
        androidx.databinding.ObservableField<java.lang.String> addressPostCode = null;
        androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String> addressServerValidation = null;
        java.lang.String addressApartmentNumberGet = null;
        java.lang.String addressCityGet = null;
        java.lang.String addressFirstNameGet = null;
        java.lang.String addressStreetNumberGet = null;
        java.lang.String addressStreetNameGet = null;
        java.lang.String addressEmailGet = null;
        java.lang.String addressPhoneNumberGet = null;
        java.lang.String addressLastNameGet = null;
        java.lang.String addressPostCodeGet = null;
        java.lang.String fieldApartmentNumber = null;
        java.lang.String fieldCity = null;
        java.lang.String fieldFirstName = null;
        java.lang.String fieldStreetNumber = null;
        java.lang.String fieldStreetName = null;
        java.lang.String fieldEmail = null;
        java.lang.String fieldPhoneNumber = null;
        java.lang.String fieldLastName = null;
        java.lang.String fieldPostCode = null;
        java.lang.String serverValidationPhoneNumber = null;
        java.lang.String serverValidationPostCode = null;
        boolean emailServerValidationMatches = false;
        boolean phoneNumberServerValidationMatches = false;
        boolean postCodeServerValidationMatches = false;
        java.lang.String emailError = null;
        java.lang.String flatNumberError = null;
        java.lang.String buildingNumberError = null;
        java.lang.String lastNameError = null;
        java.lang.String cityError = null;
        java.lang.String firstNameError = null;
        java.lang.String streetNameError = null;
        java.lang.String zipError = null;
        java.lang.String phoneNumberError = null;

        // 0x2c63b covers the full-rebind, validator, address and 0x400 switch bits, plus the zip,
        // city, street name, flat and building observables and the server map. A null switch
        // unboxes to false. Each of the five tests below sets one of two decision bits. For
        // example, with the switch true and 0x2 (city) dirty, 0x2c402 matches and 0x8000000 is
        // set, which later enables the city validator.
        if ((dirtyFlags & 0x2c63bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(shouldValidateRest)
                shouldValidateRestUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(shouldValidateRest);
            // This is the zip decision: 0x2000000 when validation is on and 0x1000000 when it is
            // off. The zip mask also includes 0x20 and 0x200, because the zip error depends on the
            // server map as well as the post code text.
            if((dirtyFlags & 0x2c620L) != 0) {
                if(shouldValidateRestUnboxed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // This is the city decision, gated by 0x2c402 (city text 0x2 plus the shared bits).
            // The on bit 0x8000000 later triggers fetching getFieldCity() and calling the
            // validator.
            if((dirtyFlags & 0x2c402L) != 0) {
                if(shouldValidateRestUnboxed) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // This is the street name decision, driven by observable bit 0x10. The on bit
            // 0x20000000 enables the street name read in the second pass and its validator call.
            if((dirtyFlags & 0x2c410L) != 0) {
                if(shouldValidateRestUnboxed) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // This is the flat number decision, driven by the apartmentNumber observable bit 0x1.
            // The on bit 0x800000000 enables the key fetch and the validator for the flat input.
            if((dirtyFlags & 0x2c401L) != 0) {
                if(shouldValidateRestUnboxed) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // This is the building number decision, driven by the streetNumber observable bit 0x8.
            // The on bit 0x8000000000 enables the key fetch and the validator for the building
            // input.
            if((dirtyFlags & 0x2c408L) != 0) {
                if(shouldValidateRestUnboxed) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // 0x2d1a4 covers the bits behind the first name, last name and phone errors: switch
        // 0x1000, the validator, the address, the full rebind, and observables 0x4, 0x100 and 0x80
        // plus the server map 0x20. A null switch unboxes to false.
        if ((dirtyFlags & 0x2d1a4L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(shouldValidateInPost)
                shouldValidateInPostUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(shouldValidateInPost);
            // This is the first name decision. The on bit 0x80000 makes the second pass fetch
            // getFieldFirstName() and validate.
            if((dirtyFlags & 0x2d004L) != 0) {
                if(shouldValidateInPostUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // This is the last name decision. The on bit 0x800000 makes the second pass fetch
            // getFieldLastName() and validate.
            if((dirtyFlags & 0x2d100L) != 0) {
                if(shouldValidateInPostUnboxed) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The phone decision also depends on 0x20, since a change to the server map can change
            // the phone error. The on bit 0x80000000000 drives both the second phone read and the
            // recording of the match result.
            if((dirtyFlags & 0x2d0a0L) != 0) {
                if(shouldValidateInPostUnboxed) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // This is the first read of the model. 0x243ff matches when the address, a full rebind or
        // any of the ten observables changed, and each inner block re-reads only its own field.
        // Each inner mask includes 0x24000, so a new address or a full rebind reads every field.
        if ((dirtyFlags & 0x243ffL) != 0) {
            if ((dirtyFlags & 0x24001L) != 0) {

                        if (address != null) {
                            // read address.apartmentNumber
                            addressApartmentNumber = address.getApartmentNumber();
                        }

                // Registering slot 0 on each read keeps the change listener on whichever
                // observable the current address holds. With no address, null is registered, so
                // edits to a replaced address no longer dirty this binding.
                updateRegistration(0, addressApartmentNumber);


                // A null observable leaves the text null, and the text adapter below then shows
                // empty text.
                if (addressApartmentNumber != null) {
                    // read address.apartmentNumber.get()
                    addressApartmentNumberGet = addressApartmentNumber.get();
                }
            }
            if ((dirtyFlags & 0x24002L) != 0) {

                    if (address != null) {
                        // read address.city
                        addressCity = address.getCity();
                    }

                updateRegistration(1, addressCity);


                if (addressCity != null) {
                    // read address.city.get()
                    addressCityGet = addressCity.get();
                }
            }
            if ((dirtyFlags & 0x24004L) != 0) {

                    if (address != null) {
                        // read address.firstName
                        addressFirstName = address.getFirstName();
                    }

                updateRegistration(2, addressFirstName);


                if (addressFirstName != null) {
                    // read address.firstName.get()
                    addressFirstNameGet = addressFirstName.get();
                }
            }
            if ((dirtyFlags & 0x24008L) != 0) {

                        if (address != null) {
                            // read address.streetNumber
                            addressStreetNumber = address.getStreetNumber();
                        }

                updateRegistration(3, addressStreetNumber);


                if (addressStreetNumber != null) {
                    // read address.streetNumber.get()
                    addressStreetNumberGet = addressStreetNumber.get();
                }
            }
            if ((dirtyFlags & 0x24010L) != 0) {

                        if (address != null) {
                            // read address.streetName
                            addressStreetName = address.getStreetName();
                        }

                updateRegistration(4, addressStreetName);


                if (addressStreetName != null) {
                    // read address.streetName.get()
                    addressStreetNameGet = addressStreetName.get();
                }
            }
            // The server map is read before the email, phone and post code blocks because each of
            // their masks is contained in 0x242e0. Whenever one of those blocks runs, this block
            // has already loaded the map they look up.
            if ((dirtyFlags & 0x242e0L) != 0) {

                        if (address != null) {
                            // read address.serverValidation
                            addressServerValidation = address.getServerValidation();
                        }

                updateRegistration(5, addressServerValidation);
            }
            // The email text and the field's key are read together, and the key is looked up in
            // the server map. The email error comes only from this server match, because no switch
            // or validator governs the email field.
            if ((dirtyFlags & 0x24060L) != 0) {

                    if (address != null) {
                        // read address.email
                        addressEmail = address.getEmail();
                        // read address.fieldEmail
                        fieldEmail = address.getFieldEmail();
                    }

                updateRegistration(6, addressEmail);


                if (addressEmail != null) {
                    // read address.email.get()
                    addressEmailGet = addressEmail.get();
                }
                // read (address.serverValidation.get(address.fieldEmail)) == (address.email.get())
                emailServerValidationMatches = matchesServerValue(addressServerValidation != null ? addressServerValidation.get(fieldEmail) : null, addressEmailGet);
                if(emailServerValidationMatches) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // On a match the email layout shows the generic error text. Without a match
                // emailError stays null, which clears any error shown before.
                if (emailServerValidationMatches) {
                    emailError = java.lang.String.format(emailInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_generic_error_go_back_to_ad));
                }
            }
            // In this first read, the phone match is computed even when phone validation is off,
            // because the focus request further down uses it whenever 0x240a0 matched.
            if ((dirtyFlags & 0x240a0L) != 0) {

                    if (address != null) {
                        // read address.phoneNumber
                        addressPhoneNumber = address.getPhoneNumber();
                        // read address.fieldPhoneNumber
                        fieldPhoneNumber = address.getFieldPhoneNumber();
                    }

                updateRegistration(7, addressPhoneNumber);


                if (addressPhoneNumber != null) {
                    // read address.phoneNumber.get()
                    addressPhoneNumberGet = addressPhoneNumber.get();
                }
                // With no map, the lookup is skipped, the server value stays null, and the match
                // comes out false.
                if (addressServerValidation != null) {
                    // read address.serverValidation.get(address.fieldPhoneNumber)
                    serverValidationPhoneNumber = addressServerValidation.get(fieldPhoneNumber);
                }
                // The same text comparison as email. Its branch bit is recorded only when
                // phone validation is on (0x80000000000).
                phoneNumberServerValidationMatches = matchesServerValue(serverValidationPhoneNumber, addressPhoneNumberGet);
                if((dirtyFlags & 0x80000000000L) != 0) {
                    if(phoneNumberServerValidationMatches) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x24100L) != 0) {

                    if (address != null) {
                        // read address.lastName
                        addressLastName = address.getLastName();
                    }

                updateRegistration(8, addressLastName);


                if (addressLastName != null) {
                    // read address.lastName.get()
                    addressLastNameGet = addressLastName.get();
                }
            }
            // The post code block uses the same lookup as phone. Its decision bits 0x200000 and
            // 0x100000 are recorded only when zip validation is on (bit 0x2000000). For example,
            // server entry "123" with text "123" sets 0x200000, while text "124" sets 0x100000 and
            // hands the zip to the client validator.
            if ((dirtyFlags & 0x24220L) != 0) {

                        if (address != null) {
                            // read address.fieldPostCode
                            fieldPostCode = address.getFieldPostCode();
                            // read address.postCode
                            addressPostCode = address.getPostCode();
                        }

                updateRegistration(9, addressPostCode);

                if (addressServerValidation != null) {
                    // read address.serverValidation.get(address.fieldPostCode)
                    serverValidationPostCode = addressServerValidation.get(fieldPostCode);
                }
                if (addressPostCode != null) {
                    // read address.postCode.get()
                    addressPostCodeGet = addressPostCode.get();
                }
                // The match is computed even when zip validation is off, because the focus request
                // on the city label uses it whenever the post code mask matched.
                postCodeServerValidationMatches = matchesServerValue(serverValidationPostCode, addressPostCodeGet);
                if((dirtyFlags & 0x2000000L) != 0) {
                    if(postCodeServerValidationMatches) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // 0x32000 is the full rebind plus the two operator bits. A true first flag sets
        // 0x2000000000. A false one sets 0x1000000000, and that is the only path on which the
        // second flag is read.
        if ((dirtyFlags & 0x32000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selectedOperatorIsInPost)
                selectedOperatorIsInPostUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(selectedOperatorIsInPost);
            if(selectedOperatorIsInPostUnboxed) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
        }
        // Skipped when the first operator flag is true, because the combined result is forced to
        // true further down anyway.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedOperatorIsRuch)
            selectedOperatorIsRuchUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(selectedOperatorIsRuch);
        }
        // This is a second read of the model, for fields whose validation switch is on;
        // 0x8882a880000 is the union of the eight on-decision bits. These blocks fetch the field
        // keys needed by the validator and the server lookups, and re-read text the first read may
        // have skipped. For example, when only switch 0x400 changed, the first read does not run,
        // so the city text and getFieldCity() are both loaded here.
        if ((dirtyFlags & 0x8882a880000L) != 0) {
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (address != null) {
                    addressApartmentNumber = address.getApartmentNumber();
                    // read address.fieldApartmentNumber
                    fieldApartmentNumber = address.getFieldApartmentNumber();
                }
                updateRegistration(0, addressApartmentNumber);
                if (addressApartmentNumber != null) {
                    addressApartmentNumberGet = addressApartmentNumber.get();
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (address != null) {
                    // read address.fieldCity
                    fieldCity = address.getFieldCity();
                    addressCity = address.getCity();
                }
                updateRegistration(1, addressCity);
                if (addressCity != null) {
                    addressCityGet = addressCity.get();
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (address != null) {
                    // read address.fieldStreetNumber
                    fieldStreetNumber = address.getFieldStreetNumber();
                    addressStreetNumber = address.getStreetNumber();
                }
                updateRegistration(3, addressStreetNumber);
                if (addressStreetNumber != null) {
                    addressStreetNumberGet = addressStreetNumber.get();
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (address != null) {
                    addressFirstName = address.getFirstName();
                    // read address.fieldFirstName
                    fieldFirstName = address.getFieldFirstName();
                }
                updateRegistration(2, addressFirstName);
                if (addressFirstName != null) {
                    addressFirstNameGet = addressFirstName.get();
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (address != null) {
                    addressStreetName = address.getStreetName();
                    // read address.fieldStreetName
                    fieldStreetName = address.getFieldStreetName();
                }
                updateRegistration(4, addressStreetName);
                if (addressStreetName != null) {
                    addressStreetNameGet = addressStreetName.get();
                }
            }
            // The map is loaded again when phone or zip validation is on, because the first read
            // may not have run. For example, a pass caused only by switch 0x1000 does not match
            // 0x243ff, yet the phone check still needs the map.
            if ((dirtyFlags & 0x80002000000L) != 0) {
                if (address != null) {
                    // read address.serverValidation
                    addressServerValidation = address.getServerValidation();
                }
                updateRegistration(5, addressServerValidation);
            }
            // Here the match decision bit is recorded unconditionally, because reaching this block
            // already means phone validation is on.
            if ((dirtyFlags & 0x80000000000L) != 0) {
                if (address != null) {
                    addressPhoneNumber = address.getPhoneNumber();
                    // read address.fieldPhoneNumber
                    fieldPhoneNumber = address.getFieldPhoneNumber();
                }
                updateRegistration(7, addressPhoneNumber);
                if (addressPhoneNumber != null) {
                    addressPhoneNumberGet = addressPhoneNumber.get();
                }
                if (addressServerValidation != null) {
                    // read address.serverValidation.get(address.fieldPhoneNumber)
                    serverValidationPhoneNumber = addressServerValidation.get(fieldPhoneNumber);
                }
                phoneNumberServerValidationMatches = matchesServerValue(serverValidationPhoneNumber, addressPhoneNumberGet);
                if(phoneNumberServerValidationMatches) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (address != null) {
                    addressLastName = address.getLastName();
                    // read address.fieldLastName
                    fieldLastName = address.getFieldLastName();
                }
                updateRegistration(8, addressLastName);
                if (addressLastName != null) {
                    addressLastNameGet = addressLastName.get();
                }
            }
            // This mirrors the phone block for the post code. Reaching it means zip validation is
            // on, so the match decision bit is always recorded.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (address != null) {
                    // read address.fieldPostCode
                    fieldPostCode = address.getFieldPostCode();
                    addressPostCode = address.getPostCode();
                }
                updateRegistration(9, addressPostCode);
                if (addressServerValidation != null) {
                    // read address.serverValidation.get(address.fieldPostCode)
                    serverValidationPostCode = addressServerValidation.get(fieldPostCode);
                }
                if (addressPostCode != null) {
                    addressPostCodeGet = addressPostCode.get();
                }
                postCodeServerValidationMatches = matchesServerValue(serverValidationPostCode, addressPostCodeGet);
                if(postCodeServerValidationMatches) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Runs client validation for six text fields, each gated by its on-decision bit. The
        // validator receives the root view's context, the field key from the model and the current
        // text, and a null validator leaves the error null. Zip and phone are validated further
        // down, because they first need the server match result.
        if ((dirtyFlags & 0x8828880000L) != 0) {
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldApartmentNumber, address.apartmentNumber.get())
                    flatNumberError = validator.validate(getRoot().getContext(), fieldApartmentNumber, addressApartmentNumberGet);
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldStreetNumber, address.streetNumber.get())
                    buildingNumberError = validator.validate(getRoot().getContext(), fieldStreetNumber, addressStreetNumberGet);
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldLastName, address.lastName.get())
                    lastNameError = validator.validate(getRoot().getContext(), fieldLastName, addressLastNameGet);
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldCity, address.city.get())
                    cityError = validator.validate(getRoot().getContext(), fieldCity, addressCityGet);
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldFirstName, address.firstName.get())
                    firstNameError = validator.validate(getRoot().getContext(), fieldFirstName, addressFirstNameGet);
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldStreetName, address.streetName.get())
                    streetNameError = validator.validate(getRoot().getContext(), fieldStreetName, addressStreetNameGet);
                }
            }
        }
        // errors are only shown while the matching validation switch is on
        if ((dirtyFlags & 0x2d004L) == 0 || !shouldValidateInPostUnboxed) {
            // The error survives only when this pass evaluated the first name (its mask matched)
            // and the switch is on. Otherwise it is reset to null, and when the mask matched with
            // the switch off, setError below then clears the field's error.
            firstNameError = null;
        }
        // This is the same rule for the last name, under mask 0x2d100 and switch 0x1000.
        if ((dirtyFlags & 0x2d100L) == 0 || !shouldValidateInPostUnboxed) {
            lastNameError = null;
        }
        // This is the same rule for the city, under mask 0x2c402 and switch 0x400.
        if ((dirtyFlags & 0x2c402L) == 0 || !shouldValidateRestUnboxed) {
            cityError = null;
        }
        // This is the same rule for the street name, under mask 0x2c410.
        if ((dirtyFlags & 0x2c410L) == 0 || !shouldValidateRestUnboxed) {
            streetNameError = null;
        }
        // This is the same rule for the flat number, under mask 0x2c401.
        if ((dirtyFlags & 0x2c401L) == 0 || !shouldValidateRestUnboxed) {
            flatNumberError = null;
        }
        // For example, first flag false and second true gives hidden; both false gives visible;
        // and first true hides without reading the second.
        if ((dirtyFlags & 0x32000L) != 0) {
            // address fields are hidden for InPost and Ruch
            if (selectedOperatorIsInPostUnboxed) {
                // Reusing the second flag's local as the combined result turns the hidden case
                // into a plain OR of the two flags.
                selectedOperatorIsRuchUnboxed = true;
            }
            if(selectedOperatorIsRuchUnboxed) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            // addressFieldsVisible keeps its false default when 0x32000 did not match. The
            // visibility block below is skipped in that case as well, so the default never reaches
            // a view.
            addressFieldsVisible = !selectedOperatorIsRuchUnboxed;
        }
        // This is the same null-out rule for the building number, under mask 0x2c408 and switch
        // 0x400.
        if ((dirtyFlags & 0x2c408L) == 0 || !shouldValidateRestUnboxed) {
            buildingNumberError = null;
        }
        // 0x10000100000 combines the two no-match decisions. The client validator runs for the zip
        // or the phone only when its switch is on and the server map does not reject the current
        // text, so a client message never replaces a server rejection.
        if ((dirtyFlags & 0x10000100000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldPostCode, address.postCode.get())
                    zipError = validator.validate(getRoot().getContext(), fieldPostCode, addressPostCodeGet);
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (validator != null) {
                    // read validator.validate(getRoot().getContext(), address.fieldPhoneNumber, address.phoneNumber.get())
                    phoneNumberError = validator.validate(getRoot().getContext(), fieldPhoneNumber, addressPhoneNumberGet);
                }
            }
        }
        // When zip validation is on, a server match replaces the validator's result with the post
        // code message. When the decision bit is absent the error is null, which covers both
        // validation being off and a pass that did not evaluate the zip.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (postCodeServerValidationMatches) {
                zipError = java.lang.String.format(zipInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_post_code_not_valid));
            }
        }
        else {
            zipError = null;
        }
        // This is the same override for the phone, keyed on its on bit 0x80000000000 and the phone
        // number message.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (phoneNumberServerValidationMatches) {
                phoneNumberError = java.lang.String.format(phoneNumberInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_phone_number_not_valid));
            }
        }
        else {
            phoneNumberError = null;
        }
        // As a final gate, the zip error is kept only when its mask matched and the switch is on,
        // which is the same condition under which setError is called for the zip.
        if ((dirtyFlags & 0x2c620L) == 0 || !shouldValidateRestUnboxed) {
            zipError = null;
        }
        // For the phone, with the switch on: a server entry equal to the typed number gives the
        // server message, and an entry that differs gives the validator's result. With the switch
        // off the error is null, and setError clears the field, since 0x2d0a0 matched through
        // 0x1000.
        if ((dirtyFlags & 0x2d0a0L) == 0 || !shouldValidateInPostUnboxed) {
            phoneNumberError = null;
        }

        // Runs when either operator flag changed or on a full rebind. The visible adapter receives
        // the same flag for all eight views: the header, three labels, four layouts and the
        // building/flat container.
        if ((dirtyFlags & 0x32000L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.buildingFlatNumberContainer, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.cityInputLayout, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mCityLabel, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mZipLabel, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mStreetNameLabel, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.recipientDetailsHeader, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.streetNameInputLayout, addressFieldsVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.zipInputLayout, addressFieldsVisible);
        }
        // Bit 0x20000 is set only by invalidateAll, so this wiring happens again only on a full
        // rebind. Repeating it attaches the same focus callbacks and inverse listeners to the same
        // views.
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1

            this.buildingNumberInput.setOnFocusChangeListener(mBuildingNumberFocusCallback);
            // The before, on and after text-change slots are null here. The InverseBindingListener
            // passed last is what copies each edit back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buildingNumberInputandroidTextAttrChanged);
            // Label text is a string resource with " *" appended, read from the view's own
            // resources on each full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNumberInputLabel, this.buildingNumberInputLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_building_number) + " *");
            this.cityInput.setOnFocusChangeListener(mCityFocusCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            this.firstNameInput.setOnFocusChangeListener(mFirstNameFocusCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            this.flatNumberInput.setOnFocusChangeListener(mFlatNumberFocusCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.flatNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, flatNumberInputandroidTextAttrChanged);
            this.lastNameInput.setOnFocusChangeListener(mLastNameFocusCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstNameLabel, this.mFirstNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_firstname) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPhoneNumberLabel, this.mPhoneNumberLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_phone) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStreetNameLabel, this.mStreetNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_street) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mZipLabel, this.mZipLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_zipcode) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCityLabel, this.mCityLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_city) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLastNameLabel, this.mLastNameLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_lastname) + " *");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEmailLabel, this.mEmailLabel.getResources().getString(com.norravia.ui.R.string.dlv_user_email) + " *");
            this.phoneNumberInput.setOnFocusChangeListener(mPhoneNumberFocusCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberInputandroidTextAttrChanged);
            this.streetNameInput.setOnFocusChangeListener(mStreetNameFocusCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetNameInputandroidTextAttrChanged);
            this.zipInput.setOnFocusChangeListener(mZipFocusCallback);
            // The zip input alone is given a mask pattern, applied during the same full-rebind
            // wiring as its text watcher.
            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindMask(this.zipInput, "##-###");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipInputandroidTextAttrChanged);
        }
        // Text is pushed into a view only when its own observable, the address or a full rebind
        // changed. An edit that comes back from the model carries the text the view already shows,
        // and TextViewBindingAdapter.setText leaves unchanged text alone.
        if ((dirtyFlags & 0x24008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNumberInput, addressStreetNumberGet);
        }
        // The error is written whenever the building number mask matched, including with a null
        // value. Turning switch 0x400 off therefore clears an error shown earlier.
        if ((dirtyFlags & 0x2c408L) != 0) {
            // api target 1

            this.buildingNumberInputLayout.setError((java.lang.CharSequence) buildingNumberError);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, addressCityGet);
        }
        if ((dirtyFlags & 0x2c402L) != 0) {
            // api target 1

            this.cityInputLayout.setError((java.lang.CharSequence) cityError);
        }
        if ((dirtyFlags & 0x24040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, addressEmailGet);
        }
        // The email error and the focus request share mask 0x24060, so both update when the email
        // text or the server map changes.
        if ((dirtyFlags & 0x24060L) != 0) {
            // api target 1

            this.emailInputLayout.setError((java.lang.CharSequence) emailError);
            com.norravia.databinding.OlxBindingAdaptersKt.requestFocus(this.mPhoneNumberLabel, emailServerValidationMatches);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, addressFirstNameGet);
        }
        // The first name error follows the 0x1000 switch group, so toggling that switch sets or
        // clears it even without typing.
        if ((dirtyFlags & 0x2d004L) != 0) {
            // api target 1

            this.firstNameInputLayout.setError((java.lang.CharSequence) firstNameError);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flatNumberInput, addressApartmentNumberGet);
        }
        // The flat number error follows the 0x400 switch group, like the city, street name,
        // building number and zip errors.
        if ((dirtyFlags & 0x2c401L) != 0) {
            // api target 1

            this.flatNumberInputLayout.setError((java.lang.CharSequence) flatNumberError);
        }
        if ((dirtyFlags & 0x24100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, addressLastNameGet);
        }
        if ((dirtyFlags & 0x2d100L) != 0) {
            // api target 1

            this.lastNameInputLayout.setError((java.lang.CharSequence) lastNameError);
        }
        // This focus request runs under the post code mask 0x24220 and uses the match computed in
        // the first read, so it updates when the post code text or the server map changes.
        if ((dirtyFlags & 0x24220L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.requestFocus(this.mCityLabel, postCodeServerValidationMatches);
        }
        // This uses the phone match from whichever read computed it last. When phone validation is
        // on, the second read repeats the same comparison on the same values.
        if ((dirtyFlags & 0x240a0L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.requestFocus(this.phoneNumberInput, phoneNumberServerValidationMatches);
        }
        if ((dirtyFlags & 0x24080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInput, addressPhoneNumberGet);
        }
        // The phone error mask includes 0x20, so a server map change can set or clear the phone
        // error without any typing.
        if ((dirtyFlags & 0x2d0a0L) != 0) {
            // api target 1

            this.phoneNumberInputLayout.setError((java.lang.CharSequence) phoneNumberError);
        }
        if ((dirtyFlags & 0x24010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetNameInput, addressStreetNameGet);
        }
        if ((dirtyFlags & 0x2c410L) != 0) {
            // api target 1

            this.streetNameInputLayout.setError((java.lang.CharSequence) streetNameError);
        }
        if ((dirtyFlags & 0x24200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, addressPostCodeGet);
        }
        // This is the last view update of the pass. The zip error gate 0x2c620 includes 0x20 and
        // 0x200, so a change to the server map or to the post code text also refreshes this error.
        if ((dirtyFlags & 0x2c620L) != 0) {
            // api target 1

            this.zipInputLayout.setError((java.lang.CharSequence) zipError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
        // The focus listener is fetched from the model on every event instead of being kept, so a
        // listener replaced on the model takes effect at the next focus change. With no address or
        // no listener, the event is dropped.
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressGetFocusListener = null;


        // The boolean focus argument is not consulted, so the listener is invoked with the field
        // key both when a field gains focus and when it loses it. For example, leaving the city
        // input (id 8) calls the listener with getFieldCity().
        switch(sourceId) {
            case 1: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldFirstName)
                        addressGetFocusListener.invoke(address.getFieldFirstName());
                    }
                }
                break;
            }
            case 2: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldLastName)
                        addressGetFocusListener.invoke(address.getFieldLastName());
                    }
                }
                break;
            }
            case 3: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldPhoneNumber)
                        addressGetFocusListener.invoke(address.getFieldPhoneNumber());
                    }
                }
                break;
            }
            case 4: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldStreetName)
                        addressGetFocusListener.invoke(address.getFieldStreetName());
                    }
                }
                break;
            }
            case 5: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldStreetNumber)
                        addressGetFocusListener.invoke(address.getFieldStreetNumber());
                    }
                }
                break;
            }
            case 6: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldApartmentNumber)
                        addressGetFocusListener.invoke(address.getFieldApartmentNumber());
                    }
                }
                break;
            }
            case 7: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldPostCode)
                        addressGetFocusListener.invoke(address.getFieldPostCode());
                    }
                }
                break;
            }
            case 8: {
                if ((address) != (null)) {

                    addressGetFocusListener = address.getFocusListener();
                    if ((addressGetFocusListener) != (null)) {
                        // address.getFocusListener().invoke(address.fieldCity)
                        addressGetFocusListener.invoke(address.getFieldCity());
                    }
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener buildingNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher after each edit to the building number input: it reads the
        // view's text and writes it into address.streetNumber. That set notifies slot 3, so
        // onFieldChange marks 0x8 and the next pass re-runs the building number check. With no
        // address or a null observable, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of address.streetNumber.get()
            //         is address.streetNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buildingNumberInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address.streetNumber
            androidx.databinding.ObservableField<java.lang.String> addressStreetNumber = null;
            // address != null
            boolean addressJavaLangObjectNull = false;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressStreetNumber = address.getStreetNumber();

                if (addressStreetNumber != null) {
                    // read address.streetNumber.set((java.lang.String) callbackArg_0)
                    addressStreetNumber.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * This is the same write-back for the city input into address.city. The resulting 0x2 bit
     * re-runs the city validator when switch 0x400 is on.
     */
    private InverseBindingListener cityInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.city.get()
            //         is address.city.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address.city
            androidx.databinding.ObservableField<java.lang.String> addressCity = null;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressCity = address.getCity();

                if (addressCity != null) {
                    // read address.city.set((java.lang.String) callbackArg_0)
                    addressCity.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes email edits into address.email. The resulting 0x40 bit re-runs the server match, so
     * typing a value that differs from the map's entry clears the email error on the next pass.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.email.get()
            //         is address.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address.email
            androidx.databinding.ObservableField<java.lang.String> addressEmail = null;
            // address != null
            boolean addressJavaLangObjectNull = false;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressEmail = address.getEmail();

                if (addressEmail != null) {
                    // read address.email.set((java.lang.String) callbackArg_0)
                    addressEmail.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes first name edits into address.firstName. The resulting 0x4 bit leads to validation
     * only while switch 0x1000 is on.
     */
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.firstName.get()
            //         is address.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address.firstName
            androidx.databinding.ObservableField<java.lang.String> addressFirstName = null;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressFirstName = address.getFirstName();

                if (addressFirstName != null) {
                    // read address.firstName.set((java.lang.String) callbackArg_0)
                    addressFirstName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes flat number edits into address.apartmentNumber. The resulting 0x1 bit re-runs the
     * flat validator when switch 0x400 is on.
     */
    private InverseBindingListener flatNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.apartmentNumber.get()
            //         is address.apartmentNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(flatNumberInput);
            // localize variables for thread safety
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address.apartmentNumber
            androidx.databinding.ObservableField<java.lang.String> addressApartmentNumber = null;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressApartmentNumber = address.getApartmentNumber();

                if (addressApartmentNumber != null) {
                    // read address.apartmentNumber.set((java.lang.String) callbackArg_0)
                    addressApartmentNumber.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes last name edits into address.lastName. The resulting 0x100 bit leads to validation
     * only while switch 0x1000 is on.
     */
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.lastName.get()
            //         is address.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address.lastName
            androidx.databinding.ObservableField<java.lang.String> addressLastName = null;
            // address != null
            boolean addressJavaLangObjectNull = false;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressLastName = address.getLastName();

                if (addressLastName != null) {
                    // read address.lastName.set((java.lang.String) callbackArg_0)
                    addressLastName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes phone edits into address.phoneNumber. The resulting 0x80 bit re-runs the server
     * comparison first and falls through to the client validator when the text no longer matches
     * the map's entry.
     */
    private InverseBindingListener phoneNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.phoneNumber.get()
            //         is address.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInput);
            // localize variables for thread safety
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> addressPhoneNumber = null;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressPhoneNumber = address.getPhoneNumber();

                if (addressPhoneNumber != null) {
                    // read address.phoneNumber.set((java.lang.String) callbackArg_0)
                    addressPhoneNumber.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes street name edits into address.streetName. The resulting 0x10 bit re-runs the street
     * name validator when switch 0x400 is on.
     */
    private InverseBindingListener streetNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.streetName.get()
            //         is address.streetName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetNameInput);
            // localize variables for thread safety
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address.streetName
            androidx.databinding.ObservableField<java.lang.String> addressStreetName = null;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressStreetName = address.getStreetName();

                if (addressStreetName != null) {
                    // read address.streetName.set((java.lang.String) callbackArg_0)
                    addressStreetName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes zip edits into address.postCode. Bit 0x200 is in both the zip error mask and the post
     * code server-match mask, so each edit re-runs the server comparison and, once the text no
     * longer matches, the client validator.
     */
    private InverseBindingListener zipInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.postCode.get()
            //         is address.postCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            // localize variables for thread safety
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address
            com.norravia.delivery.pl.impl.ui.models.AddressUI address = mAddress;
            // address.postCode
            androidx.databinding.ObservableField<java.lang.String> addressPostCode = null;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                addressPostCode = address.getPostCode();

                if (addressPostCode != null) {
                    // read address.postCode.set((java.lang.String) callbackArg_0)
                    addressPostCode.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
}
