/*
 * Binds a ConfirmOrderPersonalDetailsViewModel (vm), an ad header model and a date-picking
 * callback to a personal-details form made of a root LinearLayout, four included bindings, an IBAN
 * input and an invoice switch. Setters and the observable-change handlers record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings then takes those bits, reads only the
 * affected vm values, derives visibility flags and the IBAN error, and pushes the results into
 * views and included bindings. Three inverse listeners carry user edits (IBAN text, switch state,
 * the invoice include's copy-from-shipping flag) back into vm, and IBAN focus changes are
 * forwarded to vm.addressUI's focus listener. Every setter, handler and executeBindings changes
 * mDirtyFlags inside synchronized(this).
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod;
import com.norravia.delivery.pl.impl.domain.models.Transaction;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.ui.models.AddressUI;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel;
import com.norravia.delivery.pl.validation.Validator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the focus-listener callback interface so the OnFocusChangeListener built with id 1 in
 * the constructor can call back into _internalCallbackOnFocusChange on this binding.
 */
public class ContentConfirmationPersonalDataBindingImpl extends ContentConfirmationPersonalDataBinding implements com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Describes the 14 binding slots for mapBindings: the root (slot 0) directly holds the
     * included layouts that land in slots 9, 11 and 12, and the LinearLayout in slot 1 holds the
     * one in slot 10; the constructor casts each slot to its binding type.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"partial_ad_header_v2", "service_fee_invoice_seller_form", "layout_payu_tier1_form"},
            new int[] {9, 11, 12},
            new int[] {com.norravia.delivery.pl.impl.R.layout.partial_ad_header_v2,
                com.norravia.delivery.pl.impl.R.layout.service_fee_invoice_seller_form,
                com.norravia.delivery.pl.impl.R.layout.layout_payu_tier1_form});
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_form_v2"},
            new int[] {10},
            new int[] {com.norravia.delivery.pl.impl.R.layout.layout_user_form_v2});
        // paymentDetails has an id but no binding expression; registering it puts the view in slot
        // 13, which the constructor hands to the superclass as a ComposeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.paymentDetails, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Ad header include from slot 9; its only bound value is adHeaderUI.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.databinding.PartialAdHeaderV2Binding mboundView0;
    /**
     * Include from slot 12; it receives addressUI, pickDate, shouldValidate and the validator
     * value, and its root's visibility is driven by vm.isPayuTier1Required.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.databinding.LayoutPayuTier1FormBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Include from slot 10, nested in mboundView1; it receives the address, shouldValidate and the
     * validator value.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.databinding.LayoutUserFormV2Binding mboundView11;
    /**
     * mboundView3 and mboundView4 carry no text binding; only their visibility is driven, from the
     * seller-type and invoice flags.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bound only through visible(), with the same flag as the slot-12 include's root.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Focus listener with callback id 1, installed on ibanInput in a full pass (bit 0x2000).
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback75;
    // listeners
    private InverseBindingListener mOldEventCopyFromShippingAddress1633740126;
    // Inverse Binding Event Handlers
    private InverseBindingListener ibanInputandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change in ibanInput through the watcher installed in executeBindings
        // and stores the text into vm.iban. mVm is read at call time, so edits go to whichever vm
        // is current; if vm or its iban field is null the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.iban
            //         is vm.getIban().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ibanInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.iban
            androidx.databinding.ObservableField<java.lang.String> vmIban = null;
            // vm.iban != null
            boolean vmIbanCallbackArg_0JavaLangObjectNull = false;
            // vm
            com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIban = vm.getIban();

                vmIbanCallbackArg_0JavaLangObjectNull = (vmIban) != (null);
                if (vmIbanCallbackArg_0JavaLangObjectNull) {




                    // Setting vm.iban notifies the observer registered in slot 9, which marks
                    // 0x200 and rebinds; setText then finds the same text already in the field and
                    // leaves it, so typing does not loop or reset the caret.
                    vmIban.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when sellerTakeRateInvoiceOptionalSwitch changes its checked state and writes it into
     * vm.sellerPrivateInvoiceSelected; with no vm or a null flow the new state is dropped.
     */
    private InverseBindingListener sellerTakeRateInvoiceOptionalSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.sellerPrivateInvoiceSelected
            //         is vm.getSellerPrivateInvoiceSelected().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = sellerTakeRateInvoiceOptionalSwitch.isChecked();
            // localize variables for thread safety
            // vm
            com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.sellerPrivateInvoiceSelected.setValue((boolean) callbackArg_0)
            boolean vmSellerPrivateInvoiceSelectedSetValueCallbackArg_0 = false;
            // vm.sellerPrivateInvoiceSelected
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmSellerPrivateInvoiceSelected = null;
            // vm.sellerPrivateInvoiceSelected != null
            boolean vmSellerPrivateInvoiceSelectedJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSellerPrivateInvoiceSelectedSetValueCallbackArg_0 = callbackArg_0;

                vmSellerPrivateInvoiceSelected = vm.getSellerPrivateInvoiceSelected();

                vmSellerPrivateInvoiceSelectedJavaLangObjectNull = (vmSellerPrivateInvoiceSelected) != (null);
                // The flow's emission marks bit 0x20 through slot 5; the following pass calls
                // setChecked with the state the switch already holds, which
                // CompoundButtonBindingAdapter skips, so no second change event follows.
                if (vmSellerPrivateInvoiceSelectedJavaLangObjectNull) {






                    // read vm.sellerPrivateInvoiceSelected.setValue((boolean) callbackArg_0)
                    vmSellerPrivateInvoiceSelected.setValue(((boolean) (vmSellerPrivateInvoiceSelectedSetValueCallbackArg_0)));
                }
            }
        }
    };
    /**
     * Listens for BR.copyFromShippingAddress changes raised by the invoice include and copies the
     * include's current Boolean, which may be null, into vm.copyFromShippingAddress; it is
     * attached to the include during a full pass of executeBindings.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener serviceFeeInvoiceSellerFormcopyFromShippingAddress = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.copyFromShippingAddress) {
        @Override
        public void onChange() {
            // Inverse of binding.copyFromShippingAddress
            //         is vm.getCopyFromShippingAddress().setValue(callbackArg_0)
            java.lang.Boolean callbackArg_0 = serviceFeeInvoiceSellerForm.getCopyFromShippingAddress();
            // localize variables for thread safety
            // vm.copyFromShippingAddress != null
            boolean vmCopyFromShippingAddressJavaLangObjectNull = false;
            // vm.copyFromShippingAddress
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmCopyFromShippingAddress = null;
            // vm
            com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // Same guard as the other inverse listeners: without a vm or flow the include's new
            // value is not written back.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCopyFromShippingAddress = vm.getCopyFromShippingAddress();

                vmCopyFromShippingAddressJavaLangObjectNull = (vmCopyFromShippingAddress) != (null);
                if (vmCopyFromShippingAddressJavaLangObjectNull) {






                    // read vm.copyFromShippingAddress.setValue(callbackArg_0)
                    vmCopyFromShippingAddress.setValue(callbackArg_0);
                }
            }
        }
    };
    // Structure
    private long mDirtyFlags = -1L;
    
    /**
     * mapBindings walks root and fills a 14-slot array using view tags, sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public ContentConfirmationPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentConfirmationPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable slots, ids 0 to 9, that onFieldChange dispatches; the
        // other arguments are the superclass's views taken from slots 5, 7, 6, 13, 2 and 11.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[5]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[7]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceSellerFormBinding) bindings[11]
            );
        // Tags are cleared once mapBindings has used them to locate each bound view.
        this.codForm.setTag(null);
        this.ibanInput.setTag(null);
        this.ibanInputLayout.setTag(null);
        this.mboundView0 = (com.norravia.delivery.pl.impl.databinding.PartialAdHeaderV2Binding) bindings[9];
        // Each included binding is registered as contained, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.norravia.delivery.pl.impl.databinding.LayoutPayuTier1FormBinding) bindings[12];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.norravia.delivery.pl.impl.databinding.LayoutUserFormV2Binding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.sellerTakeRateInvoiceOptionalSwitch.setTag(null);
        setContainedBinding(this.serviceFeeInvoiceSellerForm);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback75 = new com.norravia.delivery.pl.impl.generated.callback.OnFocusChangeListener(this, 1);
        // Schedules the first pass, which binds every value and installs the listeners guarded by
        // bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits: 0x2000 is part of every block mask in
                // executeBindings, so the next pass recomputes everything and reattaches the
                // listeners.
                mDirtyFlags = 0x2000L;
        }
        // Includes are invalidated too; their own passes run at the end of this binding's
        // executeBindings.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        serviceFeeInvoiceSellerForm.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four includes does; the
     * own bits are checked under the lock, the includes outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (serviceFeeInvoiceSellerForm.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for any id other than vm,
     * adHeaderUI or pickDate so the caller can tell it was not handled; a value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel) variable);
        }
        else if (BR.adHeaderUI == variableId) {
            setAdHeaderUI((com.norravia.delivery.pl.impl.ui.models.AdHeaderUI) variable);
        }
        else if (BR.pickDate == variableId) {
            setPickDate((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the vm before marking 0x400; that bit is in every vm-dependent mask, so the next pass
     * re-reads each vm property and moves all observable registrations onto the new vm's fields.
     * The inverse listeners and the focus callback read mVm when they fire, so they follow the new
     * vm immediately.
     */
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears only in mask 0x2800, so a new header refreshes mboundView0 and nothing
     * else.
     */
    @Override
    public void setAdHeaderUI(@Nullable com.norravia.delivery.pl.impl.ui.models.AdHeaderUI AdHeaderUI) {
        this.mAdHeaderUI = AdHeaderUI;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adHeaderUI);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears only in mask 0x3000, so a new callback is just passed on to mboundView02.
     */
    @Override
    public void setPickDate(@Nullable kotlin.jvm.functions.Function0 PickDate) {
        this.mPickDate = PickDate;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.pickDate);
        super.requestRebind();
    }

    /**
     * The same owner goes to every include so their own lifecycle-bound observers follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        serviceFeeInvoiceSellerForm.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observer slot to its handler: 0 validator flow, 1 invoice include, 2 IBAN validation
     * map, 3 seller type, 4 requireInvoice, 5 private-invoice switch, 6 copy-from-shipping, 7
     * shouldValidate, 8 tier-1 flag, 9 iban. Slot numbers must match the registration calls in
     * executeBindings; returning true lets the library schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmValidator((kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.validation.Validator>) object, fieldId);
            case 1 :
                return onChangeServiceFeeInvoiceSellerForm((com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceSellerFormBinding) object, fieldId);
            case 2 :
                return onChangeVmCashOnDeliveryIbanValidation((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSellerTypeIsPrivate((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmRequireInvoice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSellerPrivateInvoiceSelected((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCopyFromShippingAddress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmShouldValidate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmIsPayuTier1Required((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all), setting its slot's bit and
     * returning true; any other field id is ignored. Example: a new value in vm.validator sets
     * 0x1, which is in masks 0x27fd, 0x2401 and 0x2685, so the validator is re-read and the IBAN
     * error recomputed.
     */
    private boolean onChangeVmValidator(kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.validation.Validator> VmValidator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceFeeInvoiceSellerForm(com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceSellerFormBinding ServiceFeeInvoiceSellerForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCashOnDeliveryIbanValidation(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.String> VmCashOnDeliveryIbanValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSellerTypeIsPrivate(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmSellerTypeIsPrivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRequireInvoice(androidx.databinding.ObservableField<java.lang.Boolean> VmRequireInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSellerPrivateInvoiceSelected(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmSellerPrivateInvoiceSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCopyFromShippingAddress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmCopyFromShippingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldValidate(androidx.databinding.ObservableBoolean VmShouldValidate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPayuTier1Required(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsPayuTier1Required, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds masks 0x2600 (IBAN text) and 0x2685 (IBAN error), so each edit re-checks the
     * error against the new text.
     */
    private boolean onChangeVmIban(androidx.databinding.ObservableField<java.lang.String> VmIban, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: take the dirty bits, read affected vm values into locals, add branch
     * bits from the values read, then push results to views and includes. Bits up to 0x2000 come
     * from setters, handlers and invalidateAll; bits from 0x4000 to 0x2000000 exist only inside
     * this method and record which way a condition went, so later stages know what to compute.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that lands while this pass runs
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works against one vm even if a
        // setter swaps it meanwhile.
        ConfirmOrderPersonalDetailsViewModel vm = mVm;
        AdHeaderUI adHeaderUI = mAdHeaderUI;
        Function0 pickDate = mPickDate;
        // These defaults are what a full pass binds when vm is null: null references and false
        // flags, so every visible() call gets false, the IBAN error is null and the includes get
        // null models.
        StateFlow<Validator> vmValidator = null;
        Validator vmValidatorValue = null;
        MutableStateFlow<Boolean> vmSellerTypeIsPrivate = null;
        Boolean vmSellerTypeIsPrivateValue = null;
        boolean sellerTypeIsPrivate = false;
        boolean sellerTypeIsNotPrivate = false;
        MutableStateFlow<Boolean> vmSellerPrivateInvoiceSelected = null;
        Boolean vmSellerPrivateInvoiceSelectedValue = null;
        boolean sellerPrivateInvoiceSelected = false;
        AddressUI addressUI = null;
        Transaction vmTransaction = null;
        Validator vmInvoiceValidator = null;
        boolean isCashOnDelivery = false;
        MutableStateFlow<Boolean> vmCopyFromShippingAddress = null;
        Boolean vmCopyFromShippingAddressValue = null;
        ObservableBoolean vmShouldValidate = null;
        boolean vmShouldValidateGet = false;
        StateFlow<Boolean> vmIsPayuTier1Required = null;
        boolean isPayuTier1Required = false;
        ObservableField<String> vmIban = null;
        String vmIbanValue = null;
        ObservableArrayMap<String, String> vmCashOnDeliveryIbanValidation = null;
        String fieldCashOnDeliveryIban = null;
        String cashOnDeliveryIbanValidationValue = null;
        boolean ibanMatchesIbanValidation = false;
        ObservableField<Boolean> vmRequireInvoice = null;
        boolean requireInvoice = false;
        boolean shouldShowSellerTakeRateInvoiceInfo = false;
        boolean shouldShowSellerTakeRateInvoiceOptional = false;
        boolean privateInvoiceRequested = false;
        boolean shouldShowInvoiceForm = false;
        String ibanError = null;

        // 0x27fd combines every observable-slot bit except 0x2 with the vm and full-refresh bits;
        // when only the header or pickDate changed, this whole stage of vm reads is skipped.
        if ((dirtyFlags & 0x27fdL) != 0) {


            // Slot 0 is re-pointed at the current validator flow before reading it; with a null vm
            // the registration is cleared and the value stays null.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (vm != null) {
                        // read vm.validator
                        vmValidator = vm.getValidator();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmValidator);


                    if (vmValidator != null) {
                        // read vm.validator.value
                        vmValidatorValue = vmValidator.getValue();
                    }
            }
            // The seller type becomes branch bits: 0x200000 or 0x100000 when the invoice-form
            // inputs changed, and 0x2000000 or 0x1000000 plus 0x8000 or 0x4000 when the info and
            // switch inputs changed; a null value unboxes to false.
            if ((dirtyFlags & 0x2438L) != 0) {

                    if (vm != null) {
                        // read vm.sellerTypeIsPrivate
                        vmSellerTypeIsPrivate = vm.getSellerTypeIsPrivate();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmSellerTypeIsPrivate);


                    if (vmSellerTypeIsPrivate != null) {
                        // read vm.sellerTypeIsPrivate.value
                        vmSellerTypeIsPrivateValue = vmSellerTypeIsPrivate.getValue();
                    }


                    // read safeUnbox(vm.sellerTypeIsPrivate.value)
                    sellerTypeIsPrivate = ViewDataBinding.safeUnbox(vmSellerTypeIsPrivateValue);
                if((dirtyFlags & 0x2438L) != 0) {
                    if(sellerTypeIsPrivate) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2418L) != 0) {
                    if (sellerTypeIsPrivate) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x2418L) != 0) {

                    // read !safeUnbox(vm.sellerTypeIsPrivate.value)
                    sellerTypeIsNotPrivate = !sellerTypeIsPrivate;
                    if ((dirtyFlags & 0x2418L) != 0) {
                        if (sellerTypeIsNotPrivate) {
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
            }
            // Reads the switch state; the 0x80000 stage reads it again for passes where only
            // requireInvoice or the seller type changed.
            if ((dirtyFlags & 0x2420L) != 0) {

                    if (vm != null) {
                        // read vm.sellerPrivateInvoiceSelected
                        vmSellerPrivateInvoiceSelected = vm.getSellerPrivateInvoiceSelected();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmSellerPrivateInvoiceSelected);


                    if (vmSellerPrivateInvoiceSelected != null) {
                        // read vm.sellerPrivateInvoiceSelected.value
                        vmSellerPrivateInvoiceSelectedValue = vmSellerPrivateInvoiceSelected.getValue();
                    }


                    // read safeUnbox(vm.sellerPrivateInvoiceSelected.value)
                    sellerPrivateInvoiceSelected = ViewDataBinding.safeUnbox(vmSellerPrivateInvoiceSelectedValue);
            }
            // addressUI, transaction and invoiceValidator have no observer, so they are re-read
            // only when vm is replaced or on a full pass. Example: a transaction whose
            // paymentMethod is COD makes isCashOnDelivery true; a null transaction or any other
            // method gives false.
            if ((dirtyFlags & 0x2400L) != 0) {

                if (vm != null) {
                    // read vm.addressUI
                    addressUI = vm.getAddressUI();
                    // read vm.transaction
                    vmTransaction = vm.getTransaction();
                    // read vm.invoiceValidator
                    vmInvoiceValidator = vm.getInvoiceValidator();
                }


                    // read vm.transaction.paymentMethod == PaymentMethod.COD
                    isCashOnDelivery = (vmTransaction != null ? vmTransaction.getPaymentMethod() : null) == PaymentMethod.COD;
            }
            // The boxed value is later passed to the include unchanged, null included.
            if ((dirtyFlags & 0x2440L) != 0) {

                    if (vm != null) {
                        // read vm.copyFromShippingAddress
                        vmCopyFromShippingAddress = vm.getCopyFromShippingAddress();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmCopyFromShippingAddress);


                    if (vmCopyFromShippingAddress != null) {
                        // read vm.copyFromShippingAddress.value
                        vmCopyFromShippingAddressValue = vmCopyFromShippingAddress.getValue();
                    }
            }
            // The mask includes iban, the validator, the validation map and vm because the IBAN
            // error depends on all of them, and each of those changes must re-read shouldValidate
            // to know whether an error may be set.
            if ((dirtyFlags & 0x2685L) != 0) {

                    if (vm != null) {
                        // read vm.shouldValidate
                        vmShouldValidate = vm.getShouldValidate();
                    }
                    updateRegistration(7, vmShouldValidate);


                    if (vmShouldValidate != null) {
                        // read vm.shouldValidate.get()
                        vmShouldValidateGet = vmShouldValidate.get();
                    }
                // 0x800000 marks validation on and opens the validation-map stage below; 0x400000
                // marks it off.
                if((dirtyFlags & 0x2685L) != 0) {
                    if(vmShouldValidateGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // A null flow or a null value unboxes to false.
            if ((dirtyFlags & 0x2500L) != 0) {

                    if (vm != null) {
                        // read vm.isPayuTier1Required
                        vmIsPayuTier1Required = vm.isPayuTier1Required();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, vmIsPayuTier1Required);


                    // read safeUnbox(vm.isPayuTier1Required.value)
                    isPayuTier1Required = ViewDataBinding.safeUnbox(vmIsPayuTier1Required != null ? vmIsPayuTier1Required.getValue() : null);
            }
            // Text for ibanInput; slot 9 is registered here and again in the validation stage with
            // the same field.
            if ((dirtyFlags & 0x2600L) != 0) {

                    if (vm != null) {
                        // read vm.iban
                        vmIban = vm.getIban();
                    }
                    updateRegistration(9, vmIban);


                    if (vmIban != null) {
                        // read vm.iban.get()
                        vmIbanValue = vmIban.get();
                    }
            }
        }
        // Second stage, entered only when a branch bit set above asks for values that depend on
        // the first stage's results.
        if ((dirtyFlags & 0x2b08000L) != 0) {


            // Runs only with validation on. vm.iban is read again because the 0x2600 block is
            // skipped when, for example, only shouldValidate changed, and the comparison below
            // needs the current text.
            if ((dirtyFlags & 0x800000L) != 0) {

                    if (vm != null) {
                        // read vm.cashOnDeliveryIbanValidation
                        vmCashOnDeliveryIbanValidation = vm.getCashOnDeliveryIbanValidation();
                        // read vm.fieldCashOnDeliveryIban
                        fieldCashOnDeliveryIban = vm.getFieldCashOnDeliveryIban();
                        // read vm.iban
                        vmIban = vm.getIban();
                    }
                    // Slot 2 is registered only on passes where validation is on.
                    updateRegistration(2, vmCashOnDeliveryIbanValidation);
                    updateRegistration(9, vmIban);


                // A key absent from the map gives null, and a null entry never counts as a match.
                if (vmCashOnDeliveryIbanValidation != null) {
                    // read vm.cashOnDeliveryIbanValidation.get(vm.fieldCashOnDeliveryIban)
                    cashOnDeliveryIbanValidationValue = vmCashOnDeliveryIbanValidation.get(fieldCashOnDeliveryIban);
                }


                if (vmIban != null) {
                    // read vm.iban.get()
                    vmIbanValue = vmIban.get();
                }


                // read vm.cashOnDeliveryIbanValidation.get(vm.fieldCashOnDeliveryIban) == vm.iban.get()
                ibanMatchesIbanValidation = (cashOnDeliveryIbanValidationValue) != (null) && cashOnDeliveryIbanValidationValue.equals(vmIbanValue);
                // Example: the map entry for the IBAN field is "X" and vm.iban holds "X", so they
                // match and bit 0x20000 leads to the fixed format message; if the field holds "Y"
                // or the entry is null, bit 0x10000 sends the text through the validator instead.
                if((dirtyFlags & 0x800000L) != 0) {
                    if(ibanMatchesIbanValidation) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // requireInvoice is read whenever the seller-type block ran, for either seller type,
            // because every visibility flag derived below depends on it.
            if ((dirtyFlags & 0x2308000L) != 0) {

                if (vm != null) {
                    // read vm.requireInvoice
                    vmRequireInvoice = vm.getRequireInvoice();
                }
                updateRegistration(4, vmRequireInvoice);


                // read safeUnbox(vm.requireInvoice.get())
                requireInvoice = ViewDataBinding.safeUnbox(vmRequireInvoice != null ? vmRequireInvoice.get() : null);
                // 0x80000 is set only for a private seller who requires an invoice; only then does
                // the switch state matter.
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (requireInvoice) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // Example: a non-private seller with requireInvoice true gives info true and optional
        // false; a private seller with requireInvoice true gives info false and optional true;
        // requireInvoice false gives false for both.
        if ((dirtyFlags & 0x2418L) != 0) {

                // !safeUnbox(vm.sellerTypeIsPrivate.value) ? safeUnbox(vm.requireInvoice.get()) : false
                shouldShowSellerTakeRateInvoiceInfo = sellerTypeIsNotPrivate ? requireInvoice : false;
                // safeUnbox(vm.sellerTypeIsPrivate.value) ? safeUnbox(vm.requireInvoice.get()) : false
                shouldShowSellerTakeRateInvoiceOptional = sellerTypeIsPrivate ? requireInvoice : false;
        }
        // Reached only with validation on and no match against the validation map (bit 0x10000).
        if ((dirtyFlags & 0x10000L) != 0) {

                if (vm != null) {
                    // read vm.validator
                    vmValidator = vm.getValidator();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmValidator);


                if (vmValidator != null) {
                    // read vm.validator.value
                    vmValidatorValue = vmValidator.getValue();
                }


                // fieldCashOnDeliveryIban was read in the 0x800000 stage, which ran whenever this
                // bit is set; a null validator value leaves the error null.
                if (vmValidatorValue != null) {
                    // read vm.validator.value.validate(context, vm.fieldCashOnDeliveryIban, vm.iban.get())
                    ibanError = vmValidatorValue.validate(getRoot().getContext(), fieldCashOnDeliveryIban, vmIbanValue);
                }
        }
        // Re-reads the switch state for the private-invoice case, because the 0x2420 block does
        // not run when only requireInvoice or the seller type changed.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (vm != null) {
                    // read vm.sellerPrivateInvoiceSelected
                    vmSellerPrivateInvoiceSelected = vm.getSellerPrivateInvoiceSelected();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmSellerPrivateInvoiceSelected);


                if (vmSellerPrivateInvoiceSelected != null) {
                    // read vm.sellerPrivateInvoiceSelected.value
                    vmSellerPrivateInvoiceSelectedValue = vmSellerPrivateInvoiceSelected.getValue();
                }


                // read safeUnbox(vm.sellerPrivateInvoiceSelected.value)
                sellerPrivateInvoiceSelected = ViewDataBinding.safeUnbox(vmSellerPrivateInvoiceSelectedValue);
        }
        // With validation on, a match replaces whatever the validator returned with the fixed
        // format message; without bit 0x800000 the error is cleared.
        if ((dirtyFlags & 0x800000L) != 0) {

                // the IBAN already flagged by the server is shown with the format error
                if (ibanMatchesIbanValidation) {
                    ibanError = java.lang.String.format(ibanInputLayout.getResources().getString(com.norravia.ui.R.string.dlv_user_error_iban_format));
                }
        } else {
                ibanError = null;
        }
            // safeUnbox(vm.requireInvoice.get()) && safeUnbox(vm.sellerPrivateInvoiceSelected.value)
            privateInvoiceRequested = ((dirtyFlags & 0x200000L) != 0 && requireInvoice) ? sellerPrivateInvoiceSelected : false;
        // For a non-private seller mboundView4 and the invoice include follow requireInvoice; for
        // a private seller they follow privateInvoiceRequested, which is true only when bit
        // 0x200000, requireInvoice and the switch state all hold. Example: private seller,
        // requireInvoice true, switch off gives false; turning the switch on emits on slot 5, sets
        // 0x20, and the next pass gives true.
        if ((dirtyFlags & 0x2438L) != 0) {

                // !safeUnbox(vm.sellerTypeIsPrivate.value) ? safeUnbox(vm.requireInvoice.get()) : (safeUnbox(vm.requireInvoice.get()) && safeUnbox(vm.sellerPrivateInvoiceSelected.value))
                shouldShowInvoiceForm = !sellerTypeIsPrivate ? requireInvoice : privateInvoiceRequested;
        }
        // Final guard: with validation off, or when none of the error's inputs changed, the error
        // is null; setError below runs only when those inputs changed anyway.
        if ((dirtyFlags & 0x2685L) == 0 || !vmShouldValidateGet) {
                ibanError = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2400L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.codForm, isCashOnDelivery);
            // The same addressUI goes to three includes; the invoice include also gets
            // vm.invoiceValidator, separate from the validator flow used by the IBAN check and the
            // other two forms.
            this.mboundView02.setAddressUI(addressUI);
            this.mboundView11.setAddress(addressUI);
            this.serviceFeeInvoiceSellerForm.setAddress(addressUI);
            this.serviceFeeInvoiceSellerForm.setValidator(vmInvoiceValidator);
        }
        // Bit 0x2000 comes only from invalidateAll and the initial -1 flags, so listeners are
        // attached on the first pass and after a full invalidate, not on ordinary updates.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.ibanInput.setOnFocusChangeListener(mCallback75);
            // Only the after-change inverse listener is installed, which makes ibanInput two-way
            // bound to vm.iban.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ibanInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ibanInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sellerTakeRateInvoiceOptionalSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sellerTakeRateInvoiceOptionalSwitchandroidCheckedAttrChanged);
            // Swaps the previously attached copy-from-shipping listener on the include for the
            // current one; the field saved at the end of this pass supplies the old one next time.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.serviceFeeInvoiceSellerForm, mOldEventCopyFromShippingAddress1633740126, serviceFeeInvoiceSellerFormcopyFromShippingAddress);
        }
        // setText compares with the current text and skips equal values, which keeps the caret in
        // place when the change came from the user's own typing.
        if ((dirtyFlags & 0x2600L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ibanInput, vmIbanValue);
        }
        // ibanError is null unless validation is on and either the validation map matches or the
        // validator produced a message.
        if ((dirtyFlags & 0x2685L) != 0) {
            // api target 1

            this.ibanInputLayout.setError(ibanError);
        }
        // Header only; no vm value is involved.
        if ((dirtyFlags & 0x2800L) != 0) {
            // api target 1

            this.mboundView0.setAdHeader(adHeaderUI);
        }
        // The include root and mboundView8 receive the same flag.
        if ((dirtyFlags & 0x2500L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView02.getRoot(), isPayuTier1Required);
            OlxBindingAdaptersKt.visible(this.mboundView8, isPayuTier1Required);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // api target 1

            this.mboundView02.setPickDate(pickDate);
        }
        // Mask 0x2480 is a subset of 0x2685, so vmShouldValidateGet has been read in this pass
        // whenever this block runs.
        if ((dirtyFlags & 0x2480L) != 0) {
            // api target 1

            this.mboundView02.setShouldValidate(vmShouldValidateGet);
            this.mboundView11.setShouldValidate(vmShouldValidateGet);
            this.serviceFeeInvoiceSellerForm.setShouldValidate(vmShouldValidateGet);
        }
        // The validator value from slot 0 goes to two includes; the invoice include gets
        // invoiceValidator instead.
        if ((dirtyFlags & 0x2401L) != 0) {
            // api target 1

            this.mboundView02.setValidator(vmValidatorValue);
            this.mboundView11.setValidator(vmValidatorValue);
        }
        // Info text and optional switch visibility, from the flags computed under the same mask.
        if ((dirtyFlags & 0x2418L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView3, shouldShowSellerTakeRateInvoiceInfo);
            OlxBindingAdaptersKt.visible(this.sellerTakeRateInvoiceOptionalSwitch, shouldShowSellerTakeRateInvoiceOptional);
        }
        // mboundView4 and the invoice include root receive one shared flag, so they always change
        // together.
        if ((dirtyFlags & 0x2438L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView4, shouldShowInvoiceForm);
            OlxBindingAdaptersKt.visible(this.serviceFeeInvoiceSellerForm.getRoot(), shouldShowInvoiceForm);
        }
        // setChecked skips a value equal to the current state, so an unchanged value does not
        // re-fire the switch's inverse listener.
        if ((dirtyFlags & 0x2420L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.sellerTakeRateInvoiceOptionalSwitch, sellerPrivateInvoiceSelected);
        }
        // The include's own edits of this flag come back through
        // serviceFeeInvoiceSellerFormcopyFromShippingAddress.
        if ((dirtyFlags & 0x2440L) != 0) {
            // api target 1

            this.serviceFeeInvoiceSellerForm.setCopyFromShippingAddress(vmCopyFromShippingAddressValue);
        }
        // The include receives the raw Boolean, which may be null, not the unboxed flag used for
        // visibility here.
        if ((dirtyFlags & 0x2408L) != 0) {
            // api target 1

            this.serviceFeeInvoiceSellerForm.setSellerTypeIsPrivate(vmSellerTypeIsPrivateValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // Remembered so the next full pass can detach this listener before attaching the
                // current one.
                this.mOldEventCopyFromShippingAddress1633740126 = serviceFeeInvoiceSellerFormcopyFromShippingAddress;
        }
        // Included bindings run after all values were pushed to them, so they bind this pass's
        // values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(serviceFeeInvoiceSellerForm);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        ConfirmOrderPersonalDetailsViewModel vm = mVm;
        // vm.addressUI
        AddressUI vmAddressUI = null;
        // vm.addressUI.focusListener
        Function1<String, Unit> vmAddressUIFocusListener = null;



        // The view and hasFocus arguments are ignored, so vm.addressUI's focus listener runs on
        // both gaining and losing focus, with the IBAN field key as its argument; a null vm,
        // addressUI or listener ends the call silently.
        if (vm != null) {


            vmAddressUI = vm.getAddressUI();

            if (vmAddressUI != null) {
                // read vm.addressUI.focusListener
                vmAddressUIFocusListener = vmAddressUI.getFocusListener();

                if (vmAddressUIFocusListener != null) {




                    // read vm.addressUI.focusListener.invoke(vm.fieldCashOnDeliveryIban)
                    vmAddressUIFocusListener.invoke(vm.getFieldCashOnDeliveryIban());
                }
            }
        }
    }
}
