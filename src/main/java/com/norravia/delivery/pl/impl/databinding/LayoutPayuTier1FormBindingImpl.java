/*
 * Binds a bank account input and a read-only day/month/year date-of-birth group to an AddressUI
 * model, a Validator, a shouldValidate switch and a pickDate function. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views whose
 * inputs changed. Text typed into the bank account input is written back into
 * addressUI.kycBankAccountNumber, while the date views only receive values from the model. Both
 * error messages are computed and shown only while shouldValidate is true. Focus changes on the
 * bank account input and day callbacks report the matching field to the model's focus listener.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

/**
 * The three callback Listener interfaces let the focus, click and run wrappers built in the
 * constructor call back into the _internalCallback methods below, each with its source id.
 */
public class LayoutPayuTier1FormBindingImpl extends LayoutPayuTier1FormBinding implements com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener.Listener, com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener, com.norravia.delivery.pl.impl.generated.callback.Runnable.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no bound expressions to their slots in the bindings array. The
     * tagged, bound views fill slots 0 to 11 and these fill 12 to 18, for 19 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.subtitle, 13);
        sViewsWithIds.put(R.id.bankAccountPrefix, 14);
        sViewsWithIds.put(R.id.bankAccountNotice, 15);
        sViewsWithIds.put(R.id.slashDM, 16);
        sViewsWithIds.put(R.id.slashMY, 17);
        sViewsWithIds.put(R.id.dateOfBirthNotice, 18);
    }
    // listeners
    @Nullable
    private final View.OnFocusChangeListener mCallback32;
    /**
     * Click callback for the date picker view; when clicked it invokes pickDate.
     */
    @Nullable
    private final View.OnClickListener mCallback33;
    /**
     * Runnable handed to the day view in the one-time setup; it reports the day field to the focus
     * listener.
     */
    @Nullable
    private final java.lang.Runnable mCallback34;
    /**
     * Reverse half of the two-way binding on bankAccountInput. The text watcher installed in the
     * one-time setup calls onChange after edits, and onChange copies the current text into
     * addressUI.kycBankAccountNumber. Setting that field fires onFieldChange for local field 0,
     * which schedules a rebind that writes the same text back. TextViewBindingAdapter.setText
     * leaves the view alone when its text already matches, so the loop ends there.
     */
    private androidx.databinding.InverseBindingListener bankAccountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressUI.kycBankAccountNumber
            //         is addressUI.kycBankAccountNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankAccountInput);
            // localize variables for thread safety
            // addressUI != null
            boolean addressUIJavaLangObjectNull = false;
            // addressUI.kycBankAccountNumber
            androidx.databinding.ObservableField<java.lang.String> addressUIKycBankAccountNumber = null;
            // addressUI.kycBankAccountNumber != null
            boolean addressUIKycBankAccountNumberJavaLangObjectNull = false;
            // addressUI
            com.norravia.delivery.pl.impl.ui.models.AddressUI addressUI = mAddressUI;

            // With no model, or no bank account field on it, the typed text is dropped and nothing
            // else happens.
            addressUIJavaLangObjectNull = (addressUI) != (null);
            if (addressUIJavaLangObjectNull) {



                addressUIKycBankAccountNumber = addressUI.getKycBankAccountNumber();

                addressUIKycBankAccountNumberJavaLangObjectNull = (addressUIKycBankAccountNumber) != (null);
                if (addressUIKycBankAccountNumberJavaLangObjectNull) {




                    addressUIKycBankAccountNumber.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 19-slot array with its views, using
     * sViewsWithIds for the untagged ones.
     */
    public LayoutPayuTier1FormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutPayuTier1FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can listen to, matching local
        // field ids 0 to 4 in updateRegistration and onFieldChange. Each cast fixes a slot's view
        // type, so a layout whose view types differ fails here with a ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[3]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[6]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[8]
            );
        // Clears the tags the layout used to mark bound views once those views have been located.
        this.bankAccountHint.setTag(null);
        this.bankAccountInput.setTag(null);
        this.bankAccountInputLayout.setTag(null);
        this.dateOfBirthError.setTag(null);
        this.dateOfBirthErrorIcon.setTag(null);
        this.dateOfBirthErrorUnderscore.setTag(null);
        this.dateOfBirthHint.setTag(null);
        this.datePicker.setTag(null);
        this.day.setTag(null);
        this.month.setTag(null);
        this.payuForm.setTag(null);
        this.year.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 1);
        // Each wrapper holds this binding and a fixed id (1, 2 or 3). The handlers below ignore
        // that id, since each serves one view. The listeners are assigned before invalidateAll so
        // the first pass can attach them.
        mCallback33 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.norravia.delivery.pl.impl.generated.callback.Runnable(this, 3);
        // Schedules the first full pass; until it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags.
                // Bit 10 alone drives the one-time setup block in executeBindings, and every mask
                // tested there includes 0x400, so each bound value is recomputed.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still lags behind its inputs; the lock is the same one
            // the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id of a layout variable and returns false for ids this layout does
        // not declare, so the caller can tell the value was ignored. A value of the wrong type
        // fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.shouldValidate == variableId) {
            setShouldValidate((java.lang.Boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel) variable);
        }
        else if (BR.addressUI == variableId) {
            setAddressUI((com.norravia.delivery.pl.impl.ui.models.AddressUI) variable);
        }
        else if (BR.validator == variableId) {
            setValidator((com.norravia.delivery.pl.validation.Validator) variable);
        }
        else if (BR.pickDate == variableId) {
            setPickDate((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldValidate(@Nullable java.lang.Boolean ShouldValidate) {
        // Bit 5 is in both error masks, so toggling this shows or hides both error messages on the
        // next pass.
        this.mShouldValidate = ShouldValidate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs observers of this binding about the new value.
        // requestRebind then schedules executeBindings instead of updating views immediately.
        notifyPropertyChanged(BR.shouldValidate);
        super.requestRebind();
    }
    @Override
    public void setAddressUI(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI AddressUI) {
        // Bit 7 is in every addressUI mask, so all fields are read again from the new object and
        // their observable registrations move to it. A null model leaves every bound text null and
        // drops the registrations.
        this.mAddressUI = AddressUI;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.addressUI);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel Vm) {
        // Only stores the view model: no dirty bit, no notification and no rebind, and no code in
        // this binding reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator Validator) {
        // Bit 8 is in both error masks, so a new validator reruns both checks whenever
        // shouldValidate is true.
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.validator);
        super.requestRebind();
    }
    @Override
    public void setPickDate(@Nullable kotlin.jvm.functions.Function0 PickDate) {
        // No update block tests bit 9. The click callback reads mPickDate when the click happens,
        // so the latest value applies even before a rebind.
        this.mPickDate = PickDate;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.pickDate);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 bank account number, 1 day, 2
        // year, 3 IBAN number, 4 month. A true return tells the base class to schedule a rebind,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressUIKycBankAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressUIKycDayOfBirth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressUIKycYearOfBirth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressUIKycIbanNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddressUIKycMonthOfBirth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressUIKycBankAccountNumber(androidx.databinding.ObservableField<java.lang.String> AddressUIKycBankAccountNumber, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set sends) marks the field
        // dirty; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressUIKycDayOfBirth(androidx.databinding.ObservableField<java.lang.String> AddressUIKycDayOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressUIKycYearOfBirth(androidx.databinding.ObservableField<java.lang.String> AddressUIKycYearOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressUIKycIbanNumber(androidx.databinding.ObservableField<java.lang.String> AddressUIKycIbanNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressUIKycMonthOfBirth(androidx.databinding.ObservableField<java.lang.String> AddressUIKycMonthOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works on one consistent set
        // even if a setter runs meanwhile.
        java.lang.Boolean shouldValidate = mShouldValidate;
        boolean shouldValidateVisibleDateOfBirthError = false;
        com.norravia.delivery.pl.impl.ui.models.AddressUI addressUI = mAddressUI;
        java.lang.String stringBankAccountErrorAddressUIValidatorValidateContextAddressUIFieldBankAccountAddressUIKycIbanNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> addressUIKycIbanNumber = null;
        java.lang.String addressUIKycIbanNumberGet = null;
        java.lang.String addressUIKycDayOfBirthGet = null;
        com.norravia.delivery.pl.validation.Validator validator = mValidator;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldValidate = false;
        java.lang.String addressUIFieldDateOfBirthDay = null;
        androidx.databinding.ObservableField<java.lang.String> addressUIKycYearOfBirth = null;
        java.lang.String addressUIKycYearOfBirthGet = null;
        androidx.databinding.ObservableField<java.lang.String> addressUIKycMonthOfBirth = null;
        java.lang.String addressUIKycMonthOfBirthGet = null;
        java.lang.String addressUIKycBankAccountNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> addressUIKycBankAccountNumber = null;
        java.lang.String addressUIFieldBankAccount = null;
        androidx.databinding.ObservableField<java.lang.String> addressUIKycDayOfBirth = null;
        java.lang.String stringDateOfBirthErrorAddressUIValidatorValidateContextAddressUIFieldDateOfBirthDayAddressUIKycDayOfBirthGet = null;

        // 0x5aa joins bits 10, 8, 7, 5, 3 and 1: every change that can alter an error message.
        // shouldValidate is unboxed with null counted as false and then turned into derived bits.
        // True adds 0x5000 (date error text and visibility) or 0x10000 (bank error). False adds
        // 0x2800 or 0x8000, which no block below tests.
        if ((dirtyFlags & 0x5aaL) != 0) {

                // read safeUnbox(shouldValidate)
                androidxDatabindingViewDataBindingSafeUnboxShouldValidate = androidx.databinding.ViewDataBinding.safeUnbox(shouldValidate);
            // 0x5a2 is the date set (bits 10, 8, 7, 5 and 1). Example: with shouldValidate true, a
            // new day value sets 0x2, which is in this mask, so 0x5000 is added and the date check
            // reruns below.
            if((dirtyFlags & 0x5a2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
            // 0x5a8 is the bank set (bits 10, 8, 7, 5 and 3). A new IBAN number value (0x8) while
            // shouldValidate is true adds 0x10000 and reruns the bank account check.
            if((dirtyFlags & 0x5a8L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShouldValidate) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // 0x481 covers invalidateAll, a new addressUI or a new bank account number value.
        // updateRegistration listens to the current field under id 0 in place of the previous one,
        // so a swapped or null field stops sending changes.
        if ((dirtyFlags & 0x481L) != 0) {

                if (addressUI != null) {
                    // read addressUI.kycBankAccountNumber
                    addressUIKycBankAccountNumber = addressUI.getKycBankAccountNumber();
                }
                updateRegistration(0, addressUIKycBankAccountNumber);


                if (addressUIKycBankAccountNumber != null) {
                    // read addressUI.kycBankAccountNumber.get()
                    addressUIKycBankAccountNumberGet = addressUIKycBankAccountNumber.get();
                }
        }
        // The day, year and month blocks follow the same pattern with ids 1, 2 and 4. A null model
        // or field leaves the text null, which clears the view.
        if ((dirtyFlags & 0x482L) != 0) {

                if (addressUI != null) {
                    // read addressUI.kycDayOfBirth
                    addressUIKycDayOfBirth = addressUI.getKycDayOfBirth();
                }
                updateRegistration(1, addressUIKycDayOfBirth);


                if (addressUIKycDayOfBirth != null) {
                    // read addressUI.kycDayOfBirth.get()
                    addressUIKycDayOfBirthGet = addressUIKycDayOfBirth.get();
                }
        }
        if ((dirtyFlags & 0x484L) != 0) {

                if (addressUI != null) {
                    // read addressUI.kycYearOfBirth
                    addressUIKycYearOfBirth = addressUI.getKycYearOfBirth();
                }
                updateRegistration(2, addressUIKycYearOfBirth);


                if (addressUIKycYearOfBirth != null) {
                    // read addressUI.kycYearOfBirth.get()
                    addressUIKycYearOfBirthGet = addressUIKycYearOfBirth.get();
                }
        }
        if ((dirtyFlags & 0x490L) != 0) {

                if (addressUI != null) {
                    // read addressUI.kycMonthOfBirth
                    addressUIKycMonthOfBirth = addressUI.getKycMonthOfBirth();
                }
                updateRegistration(4, addressUIKycMonthOfBirth);


                if (addressUIKycMonthOfBirth != null) {
                    // read addressUI.kycMonthOfBirth.get()
                    addressUIKycMonthOfBirthGet = addressUIKycMonthOfBirth.get();
                }
        }
        // Runs only while validation is on. The IBAN number field is read and registered, under id
        // 3, only in this block. The error message comes from validator.validate with the model's
        // fieldBankAccount and the current IBAN value, and stays null when there is no validator.
        if ((dirtyFlags & 0x10000L) != 0) {


            if (addressUI != null) {
                // read addressUI.fieldBankAccount
                addressUIFieldBankAccount = addressUI.getFieldBankAccount();
                // read addressUI.kycIbanNumber
                addressUIKycIbanNumber = addressUI.getKycIbanNumber();
            }
            updateRegistration(3, addressUIKycIbanNumber);


            if (addressUIKycIbanNumber != null) {
                // read addressUI.kycIbanNumber.get()
                addressUIKycIbanNumberGet = addressUIKycIbanNumber.get();
            }
            if (validator != null) {
                // read validator.validate(context, addressUI.fieldBankAccount, addressUI.kycIbanNumber.get())
                stringBankAccountErrorAddressUIValidatorValidateContextAddressUIFieldBankAccountAddressUIKycIbanNumberGet = validator.validate(getRoot().getContext(), addressUIFieldBankAccount, addressUIKycIbanNumberGet);
            }
        }
        // Re-reads the day field because 0x5000 can be set by changes outside the day mask 0x482,
        // such as a new validator. Only fieldDateOfBirthDay and the day value reach the validator;
        // month and year are in neither check.
        if ((dirtyFlags & 0x5000L) != 0) {


            if (addressUI != null) {
                // read addressUI.kycDayOfBirth
                addressUIKycDayOfBirth = addressUI.getKycDayOfBirth();
                // read addressUI.fieldDateOfBirthDay
                addressUIFieldDateOfBirthDay = addressUI.getFieldDateOfBirthDay();
            }
            updateRegistration(1, addressUIKycDayOfBirth);


            if (addressUIKycDayOfBirth != null) {
                // read addressUI.kycDayOfBirth.get()
                addressUIKycDayOfBirthGet = addressUIKycDayOfBirth.get();
            }
            // 0x1000 and 0x4000 are always set together through 0x5000, so both date checks run in
            // the same pass.
            if ((dirtyFlags & 0x1000L) != 0 && validator != null) {
                // read validator.validate(context, addressUI.fieldDateOfBirthDay, addressUI.kycDayOfBirth.get())
                stringDateOfBirthErrorAddressUIValidatorValidateContextAddressUIFieldDateOfBirthDayAddressUIKycDayOfBirthGet = validator.validate(getRoot().getContext(), addressUIFieldDateOfBirthDay, addressUIKycDayOfBirthGet);
            }
            // With no validator the negated default is true, so the error views become visible
            // while the error text stays null.
            if ((dirtyFlags & 0x4000L) != 0) {
                // error views are visible when the date of birth is not valid
                shouldValidateVisibleDateOfBirthError = !(validator != null ? validator.validate(addressUIFieldDateOfBirthDay, addressUIKycDayOfBirthGet) : false);
            }
        }

        // errors are shown only while validation is requested
        if ((dirtyFlags & 0x5a2L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxShouldValidate) {
            // Nulling here also covers passes that never computed the derived results. Example:
            // shouldValidate false gives null date error text and hidden date error views, and the
            // bank error is cleared next.
            stringDateOfBirthErrorAddressUIValidatorValidateContextAddressUIFieldDateOfBirthDayAddressUIKycDayOfBirthGet = null;
            shouldValidateVisibleDateOfBirthError = false;
        }
        if ((dirtyFlags & 0x5a8L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxShouldValidate) {
            stringBankAccountErrorAddressUIValidatorValidateContextAddressUIFieldBankAccountAddressUIKycIbanNumberGet = null;
        }

        // Bit 10 is set only by invalidateAll, so this block runs on the first pass and after any
        // later invalidateAll. It sets the static hint texts with a trailing asterisk and attaches
        // the callbacks, the mask and the text watcher once rather than on every model change.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccountHint, this.bankAccountHint.getResources().getString(com.norravia.ui.R.string.dlv_confirm_bank_hint_b) + " *");
            this.bankAccountInput.setOnFocusChangeListener(mCallback32);
            // bindMask receives the digit-group pattern for the bank account input.
            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindMask(this.bankAccountInput, "##-####-####-####-####-####-####");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankAccountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankAccountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirthHint, this.dateOfBirthHint.getResources().getString(com.norravia.ui.R.string.dlv_confirm_date_of_birth_hint) + " *");
            this.datePicker.setOnClickListener(mCallback33);
            // Clearing the key listener and movement method keeps day, month and year from taking
            // typed input; their text comes only from the model fields bound below.
            this.day.setKeyListener(null);
            this.day.setMovementMethod(null);
            // Hands mCallback34 to onTextChanged for the day view. When it runs,
            // _internalCallbackRun reports fieldDateOfBirthDay to the model's focus listener.
            com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsFragmentKt.onTextChanged(this.day, (java.lang.Runnable) mCallback34);
            this.month.setKeyListener(null);
            this.month.setMovementMethod(null);
            this.year.setKeyListener(null);
            this.year.setMovementMethod(null);
        }
        // The text is applied only when the model or this field changed, not on passes driven by
        // other fields.
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccountInput, addressUIKycBankAccountNumberGet);
        }
        if ((dirtyFlags & 0x5a8L) != 0) {

            // Receives null whenever validation is off or there is no validator, which removes the
            // error from the layout.
            this.bankAccountInputLayout.setError(stringBankAccountErrorAddressUIValidatorValidateContextAddressUIFieldBankAccountAddressUIKycIbanNumberGet);
        }
        // The error text and all three visibility calls share one mask, so the message, icon and
        // underline view show or hide together.
        if ((dirtyFlags & 0x5a2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirthError, stringDateOfBirthErrorAddressUIValidatorValidateContextAddressUIFieldDateOfBirthDayAddressUIKycDayOfBirthGet);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.dateOfBirthError, shouldValidateVisibleDateOfBirthError);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.dateOfBirthErrorIcon, shouldValidateVisibleDateOfBirthError);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.dateOfBirthErrorUnderscore, shouldValidateVisibleDateOfBirthError);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, addressUIKycDayOfBirthGet);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, addressUIKycMonthOfBirthGet);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year, addressUIKycYearOfBirthGet);
        }
    }
    /**
     * Runs on both focus gain and focus loss, since neither the view nor the focus flag is read,
     * and passes the model's fieldBankAccount to the focus listener. mAddressUI is read into a
     * local once so a concurrent setAddressUI cannot change it between the null check and the
     * call.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // addressUI.getFocusListener()
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressUIFocusListener = null;
        // addressUI
        com.norravia.delivery.pl.impl.ui.models.AddressUI addressUI = mAddressUI;
        // addressUI != null
        boolean addressUIJavaLangObjectNull = false;
        // addressUI.getFocusListener() != null
        boolean addressUIFocusListenerJavaLangObjectNull = false;


        addressUIJavaLangObjectNull = (addressUI) != (null);
        if (addressUIJavaLangObjectNull) {




            addressUIFocusListener = addressUI.getFocusListener();

            addressUIFocusListenerJavaLangObjectNull = (addressUIFocusListener) != (null);
            if (addressUIFocusListenerJavaLangObjectNull) {




                addressUIFocusListener.invoke(addressUI.getFieldBankAccount());
            }
        }
    }
    /**
     * A click on the date picker view invokes pickDate with no arguments; with pickDate unset the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pickDate != null
        boolean pickDateJavaLangObjectNull = false;
        // pickDate
        kotlin.jvm.functions.Function0 pickDate = mPickDate;


        pickDateJavaLangObjectNull = (pickDate) != (null);
        if (pickDateJavaLangObjectNull) {


            pickDate.invoke();
        }
    }
    /**
     * Reached through mCallback34. It uses the same null checks as the focus callback but reports
     * fieldDateOfBirthDay instead of fieldBankAccount.
     */
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // addressUI.getFocusListener()
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> addressUIFocusListener = null;
        // addressUI
        com.norravia.delivery.pl.impl.ui.models.AddressUI addressUI = mAddressUI;
        // addressUI != null
        boolean addressUIJavaLangObjectNull = false;
        // addressUI.getFocusListener() != null
        boolean addressUIFocusListenerJavaLangObjectNull = false;


        addressUIJavaLangObjectNull = (addressUI) != (null);
        if (addressUIJavaLangObjectNull) {




            addressUIFocusListener = addressUI.getFocusListener();

            addressUIFocusListenerJavaLangObjectNull = (addressUIFocusListener) != (null);
            if (addressUIFocusListenerJavaLangObjectNull) {




                addressUIFocusListener.invoke(addressUI.getFieldDateOfBirthDay());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressUI.kycBankAccountNumber
        flag 1 (0x2L): addressUI.kycDayOfBirth
        flag 2 (0x4L): addressUI.kycYearOfBirth
        flag 3 (0x8L): addressUI.kycIbanNumber
        flag 4 (0x10L): addressUI.kycMonthOfBirth
        flag 5 (0x20L): shouldValidate
        flag 7 (0x80L): addressUI
        flag 8 (0x100L): validator
        flag 9 (0x200L): pickDate
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L), flag 13 (0x2000L): date of birth, shouldValidate false
        flag 12 (0x1000L): date of birth error text
        flag 14 (0x4000L): date of birth error visibility
        flag 15 (0x8000L): bank account, shouldValidate false
        flag 16 (0x10000L): bank account error
    flag mapping end*/
}
