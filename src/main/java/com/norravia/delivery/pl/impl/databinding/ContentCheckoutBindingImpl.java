/*
 * Binds the checkout screen's layout to a CheckoutViewModel and to a map of click actions. Setters
 * and observable callbacks record what changed as bits in a dirty-flag mask and ask for a rebind;
 * executeBindings then takes that mask, re-reads only the affected view-model values, and pushes
 * them into its own views and into five included child bindings. Two radio buttons write their
 * checked state back into the view model through inverse listeners. Child bindings are
 * invalidated, checked, given the lifecycle owner and executed together with this one, so the
 * whole tree stays in one binding pass.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod;
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.ui.models.AddressUI;
import com.norravia.delivery.pl.validation.Validator;
import com.norravia.loyaltyhub.model.optin.OptInStatus;
import com.norravia.loyaltyhub.model.optin.OptInStatusValue;
import com.norravia.loyaltyhub.model.optin.PointsFromTransaction;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Concrete binding for the checkout content layout; the abstract parent holds the public view
 * references and the variable fields mVm, mClickableItem and mLoyaltyHubOptInClickListener that
 * this class fills and reads.
 */
public class ContentCheckoutBindingImpl extends ContentCheckoutBinding  {

    /**
     * Describes which include tags sit inside which parent views, so mapBindings can inflate them
     * as child bindings in fixed slots of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; mapBindings uses it to place them at slots 20 to 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the size of the bindings array: slots 0 to 14 for expression-bound views, 15 to 19
        // for included layouts, and 20 to 27 for views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The view in slot 1 contains three includes; they land in slots 15, 17 and 19, which the
        // constructor casts to the ad header, safety package and loyalty rewards bindings.
        sIncludes.setIncludes(1, 
            new String[] {"partial_ad_header", "safety_package_extras", "loyalty_hub_rewards_info"},
            new int[] {15, 17, 19},
            new int[] {com.norravia.delivery.pl.impl.R.layout.partial_ad_header,
                com.norravia.delivery.pl.impl.R.layout.safety_package_extras,
                com.norravia.delivery.pl.impl.R.layout.loyalty_hub_rewards_info});
        // The view in slot 4 contains one include, the user form, which is stored in slot 16 and
        // kept as mboundView4.
        sIncludes.setIncludes(4, 
            new String[] {"layout_user_form_alt"},
            new int[] {16},
            new int[] {com.norravia.delivery.pl.impl.R.layout.layout_user_form_alt});
        // The view in slot 10 contains the invoice form include, stored in slot 18 and passed to
        // the parent as serviceFeeInvoiceForm.
        sIncludes.setIncludes(10, 
            new String[] {"service_fee_invoice_form"},
            new int[] {18},
            new int[] {com.norravia.delivery.pl.impl.R.layout.service_fee_invoice_form});
        // Slot numbers here must match the casts in the constructor: for example slot 27 becomes
        // the copy-data CheckBox and slot 25 the donation RadioGroup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prePopulateAndSelectPointContainer, 20);
        sViewsWithIds.put(R.id.selectServicePointTitle, 21);
        sViewsWithIds.put(R.id.selectServicePointSubTitle, 22);
        sViewsWithIds.put(R.id.servicePointOperatorRecycler, 23);
        sViewsWithIds.put(R.id.recipientDetailsHeader, 24);
        sViewsWithIds.put(R.id.donation_ua_amounts, 25);
        sViewsWithIds.put(R.id.invoiceCheckbox, 26);
        sViewsWithIds.put(R.id.copyDataCheckbox, 27);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N of the bindings array; these views have
     * binding expressions but no public field in the parent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Despite its name, this is the included user-form binding from slot 16, not a plain view from
     * slot 4; slot 4 is the container LinearLayout passed to the parent.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.databinding.LayoutUserFormAltBinding mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener serviceFeeInvoiceTypeBusinessandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the business radio button's checked state changes and copies that state into
        // vm.displayServiceFeeInvoiceBusiness. Setting the ObservableBoolean notifies its
        // observer, which sets dirty bit 0x10000 and leads to a rebind that writes the same value
        // back to the button and the invoice form.
        @Override
        public void onChange() {
            // Inverse of vm.displayServiceFeeInvoiceBusiness.get()
            //         is vm.displayServiceFeeInvoiceBusiness.set((boolean) callbackArg_0)
            boolean displayServiceFeeInvoiceBusinessVmSetDisplayServiceFeeInvoiceBusinessAndroidCheckedAttrChanged = serviceFeeInvoiceTypeBusiness.isChecked();
            // vm
            com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.displayServiceFeeInvoiceBusiness != null
            boolean vmDisplayServiceFeeInvoiceBusinessJavaLangObjectNull = false;
            // vm.displayServiceFeeInvoiceBusiness
            androidx.databinding.ObservableBoolean vmDisplayServiceFeeInvoiceBusiness = null;



            // A null view model means there is nothing to write back to, so the change is dropped
            // and the view keeps its state without error.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The ObservableBoolean is fetched on every change rather than cached, so a view
                // model swapped in by setVm is the one that receives the value.
                vmDisplayServiceFeeInvoiceBusiness = vm.getDisplayServiceFeeInvoiceBusiness();

                vmDisplayServiceFeeInvoiceBusinessJavaLangObjectNull = (vmDisplayServiceFeeInvoiceBusiness) != (null);
                if (vmDisplayServiceFeeInvoiceBusinessJavaLangObjectNull) {




                    // Only reached when both the view model and its field are non-null; a null
                    // field is skipped the same way as a null view model.
                    vmDisplayServiceFeeInvoiceBusiness.set(displayServiceFeeInvoiceBusinessVmSetDisplayServiceFeeInvoiceBusinessAndroidCheckedAttrChanged);
                }
            }
        }
    };
    /**
     * Mirror of the business listener for the private radio button: pushes its checked state into
     * vm.displayServiceFeeInvoicePrivate, which feeds back through dirty bit 0x10 on the next
     * binding pass.
     */
    private InverseBindingListener serviceFeeInvoiceTypePrivateandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.displayServiceFeeInvoicePrivate.get()
            //         is vm.displayServiceFeeInvoicePrivate.set((boolean) callbackArg_0)
            boolean displayServiceFeeInvoicePrivateVmSetDisplayServiceFeeInvoicePrivateAndroidCheckedAttrChanged = serviceFeeInvoiceTypePrivate.isChecked();
            // vm
            com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.displayServiceFeeInvoicePrivate != null
            boolean vmDisplayServiceFeeInvoicePrivateJavaLangObjectNull = false;
            // vm.displayServiceFeeInvoicePrivate
            androidx.databinding.ObservableBoolean vmDisplayServiceFeeInvoicePrivate = null;



            // Same null guard as the business listener: without a view model or without the
            // ObservableBoolean the user's selection is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmDisplayServiceFeeInvoicePrivate = vm.getDisplayServiceFeeInvoicePrivate();

                vmDisplayServiceFeeInvoicePrivateJavaLangObjectNull = (vmDisplayServiceFeeInvoicePrivate) != (null);
                if (vmDisplayServiceFeeInvoicePrivateJavaLangObjectNull) {




                    vmDisplayServiceFeeInvoicePrivate.set(displayServiceFeeInvoicePrivateVmSetDisplayServiceFeeInvoicePrivateAndroidCheckedAttrChanged);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point used when the layout is inflated: mapBindings walks the root, fills a
     * 28-slot array using sIncludes and sViewsWithIds, and the private constructor then wires
     * those slots to fields.
     */
    public ContentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the delegating call so the array exists when the fields are
        // assigned; a view missing from the layout leaves its slot null and the following cast or
        // setTag call fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array and binds each slot to a field, so each index used here has to agree
     * with the layout's tagging and the static tables above.
     */
    private ContentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of observable local field ids this binding tracks, matching cases 0 to
        // 19 in onFieldChange.
        super(bindingComponent, root, 20
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.CheckBox) bindings[26]
            , (com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding) bindings[19]
            , (com.norravia.delivery.pl.impl.databinding.PartialAdHeaderBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (com.norravia.delivery.pl.impl.databinding.SafetyPackageExtrasBinding) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceFormBinding) bindings[18]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        // Registers the included binding as a child so its own changes reach onFieldChange here,
        // as local field id 10 for this one.
        setContainedBinding(this.loyaltyHubRewardsInfo);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout used to mark this view for binding, so the view's tag is free
        // again once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Taken from slot 16, where the include inside view 4 was placed, and registered as a
        // child binding like the other includes.
        this.mboundView4 = (com.norravia.delivery.pl.impl.databinding.LayoutUserFormAltBinding) bindings[16];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The ad header, safety package and invoice form includes are registered the same way and
        // report changes as local field ids 7, 12 and 8.
        setContainedBinding(this.partialHeader);
        this.recipientDetails.setTag(null);
        setContainedBinding(this.safetyPackageExtras);
        setContainedBinding(this.serviceFeeInvoiceForm);
        this.serviceFeeInvoiceType.setTag(null);
        this.serviceFeeInvoiceTypeBusiness.setTag(null);
        this.serviceFeeInvoiceTypePrivate.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty before the first pass; this replaces the all-ones start value of
        // the dirty mask with the single invalidate-all bit.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and every included layout, for example after first
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800000 is the invalidate-all bit. Bits 0 to 19 mark observed fields,
                // 0x100000 the vm variable, 0x400000 the click map; bits above 0x800000 are set
                // only inside executeBindings to record which branch of a condition applies.
                mDirtyFlags = 0x800000L;
        }
        // Each child is invalidated too, because this bit only covers values set by this binding,
        // not the children's own expressions.
        partialHeader.invalidateAll();
        mboundView4.invalidateAll();
        safetyPackageExtras.invalidateAll();
        serviceFeeInvoiceForm.invalidateAll();
        loyaltyHubRewardsInfo.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame cost one pass.
        requestRebind();
    }

    /**
     * Reports true when this binding or any of its five children still has work; the own mask is
     * read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the branch bits that executeBindings clears on entry,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order they are executed, and the first one with pending
        // work ends the search.
        if (partialHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (safetyPackageExtras.hasPendingBindings()) {
            return true;
        }
        if (serviceFeeInvoiceForm.hasPendingBindings()) {
            return true;
        }
        if (loyaltyHubRewardsInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the framework with ids from BR; the value is cast to the variable's
     * type, so passing an object of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only for ids this layout does not declare, letting the
        // caller tell that the variable was not taken here.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel) variable);
        }
        else if (BR.loyaltyHubOptInClickListener == variableId) {
            setLoyaltyHubOptInClickListener((com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else {
            // Unknown ids are ignored and not stored anywhere.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets dirty bit 0x100000 and schedules a rebind; almost every block in
     * executeBindings tests this bit, so a new view model refreshes nearly the whole screen and
     * re-registers all observed fields.
     */
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag update is synchronized because executeBindings reads and clears the mask
            // under the same lock, possibly while this setter runs.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.vm);
        // Without this request the new view model would sit unused until some other change
        // triggered a pass.
        super.requestRebind();
    }
    /**
     * Only stores the listener; it sets no dirty bit and schedules no rebind.
     */
    public void setLoyaltyHubOptInClickListener(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener LoyaltyHubOptInClickListener) {
        this.mLoyaltyHubOptInClickListener = LoyaltyHubOptInClickListener;
    }
    /**
     * Stores the map of click actions and sets dirty bit 0x400000, which executeBindings tests
     * through mask 0xc00000 to rebind the clickable text views and the safety package include.
     */
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            // The same lock as the other setters guards the mask, so a concurrent executeBindings
            // either sees this bit or runs again afterwards.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down to each included binding; the StateFlow registrations in
     * this and the child bindings need an owner to collect values.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partialHeader.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        safetyPackageExtras.setLifecycleOwner(lifecycleOwner);
        serviceFeeInvoiceForm.setLifecycleOwner(lifecycleOwner);
        loyaltyHubRewardsInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change; localFieldId is the slot given to
     * updateRegistration or updateStateFlowRegistration, and a true result makes the framework
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case N always maps to a handler that sets bit 1 shifted left by N, for example case 9
        // sets 0x200; keep the slot numbers here, in the registrations and in the handlers in
        // step.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVariantDtokensNotEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShouldValidateServiceFeeInvoicePrivate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmPointsFromTransaction((kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction>) object, fieldId);
            case 3 :
                return onChangeVmVariantEtokensEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmDisplayServiceFeeInvoicePrivate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmVariantDtokensEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmRequireInvoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePartialHeader((com.norravia.delivery.pl.impl.databinding.PartialAdHeaderBinding) object, fieldId);
            case 8 :
                return onChangeServiceFeeInvoiceForm((com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceFormBinding) object, fieldId);
            case 9 :
                return onChangeVmSelectedOperatorIsInPost((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeLoyaltyHubRewardsInfo((com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding) object, fieldId);
            case 11 :
                return onChangeVmShouldValidateServiceFeeInvoiceBusiness((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeSafetyPackageExtras((com.norravia.delivery.pl.impl.databinding.SafetyPackageExtrasBinding) object, fieldId);
            case 13 :
                return onChangeVmShouldValidateRest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmMonthlyTokenCapReachedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmIsDiscountedPrice((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmDisplayServiceFeeInvoiceBusiness((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeVmShouldValidateInPost((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeVmLoyaltyHubOptInStatus((kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.OptInStatus>) object, fieldId);
            case 19 :
                return onChangeVmSelectedOperatorIsRuch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 19 are not tracked, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0 handler. Only a whole-object change, BR._all, marks bit 0x1; any other field id
     * returns false and no rebind is requested.
     */
    private boolean onChangeVmVariantDtokensNotEarnedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmVariantDtokensNotEarnedLoyalty, int fieldId) {
        // ObservableBoolean and StateFlow sources report only BR._all here, so in practice every
        // notification from slot 0 sets the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework the binding is now dirty and must be re-executed.
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldValidateServiceFeeInvoicePrivate(androidx.databinding.ObservableBoolean VmShouldValidateServiceFeeInvoicePrivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPointsFromTransaction(kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction> VmPointsFromTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVariantEtokensEarnedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmVariantEtokensEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisplayServiceFeeInvoicePrivate(androidx.databinding.ObservableBoolean VmDisplayServiceFeeInvoicePrivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVariantDtokensEarnedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmVariantDtokensEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the requireInvoice ObservableBoolean; its bit 0x40 drives the visibility of the
     * invoice section, the invoice form and the invoice type group together.
     */
    private boolean onChangeVmRequireInvoice(androidx.databinding.ObservableBoolean VmRequireInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the ad header child binding registered by setContainedBinding; its bit 0x80 is not
     * part of any mask in executeBindings, so it only keeps the binding reported as pending until
     * the next pass clears it.
     */
    private boolean onChangePartialHeader(com.norravia.delivery.pl.impl.databinding.PartialAdHeaderBinding PartialHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceFeeInvoiceForm(com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceFormBinding ServiceFeeInvoiceForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedOperatorIsInPost(androidx.databinding.ObservableBoolean VmSelectedOperatorIsInPost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the loyalty rewards child binding; like the other child slots, its bit 0x400 only
     * marks the binding pending, while the child rebinds itself.
     */
    private boolean onChangeLoyaltyHubRewardsInfo(com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding LoyaltyHubRewardsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldValidateServiceFeeInvoiceBusiness(androidx.databinding.ObservableBoolean VmShouldValidateServiceFeeInvoiceBusiness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafetyPackageExtras(com.norravia.delivery.pl.impl.databinding.SafetyPackageExtrasBinding SafetyPackageExtras, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldValidateRest(androidx.databinding.ObservableBoolean VmShouldValidateRest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMonthlyTokenCapReachedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmMonthlyTokenCapReachedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the isDiscountedPrice StateFlow; bit 0x8000 reruns the block that decides which
     * shipment-discount text view is shown.
     */
    private boolean onChangeVmIsDiscountedPrice(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsDiscountedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisplayServiceFeeInvoiceBusiness(androidx.databinding.ObservableBoolean VmDisplayServiceFeeInvoiceBusiness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldValidateInPost(androidx.databinding.ObservableBoolean VmShouldValidateInPost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is the loyalty opt-in StateFlow; bit 0x40000 reruns the check that shows the rewards
     * info only for an opted-in status.
     */
    private boolean onChangeVmLoyaltyHubOptInStatus(kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.OptInStatus> VmLoyaltyHubOptInStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the selectedOperatorIsRuch ObservableBoolean; bit 0x80000 forwards its value to
     * the user form include.
     */
    private boolean onChangeVmSelectedOperatorIsRuch(androidx.databinding.ObservableBoolean VmSelectedOperatorIsRuch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages: read the view model for each dirty bit and record
     * branch bits, derive combined values from those branches, then push values to views and
     * children and execute the children.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared atomically, so a change that arrives while this pass runs
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running on another thread cannot
        // change them partway through this pass.
        CheckoutViewModel vm = mVm;
        Map<String, Function0<Unit>> clickableItem = mClickableItem;
        boolean vmSelectedOperatorIsInPostGet = false;
        boolean vmShouldValidateServiceFeeInvoiceBusinessGet = false;
        boolean vmShouldValidateRestGet = false;
        boolean vmIsDiscountedPriceGetValue = false;
        boolean vmShouldValidateInPostGet = false;
        AddressUI vmAddressUI = null;
        Validator vmInvoiceValidator = null;
        AdHeaderUI vmAdHeader = null;
        boolean vmSelectedOperatorIsRuchGet = false;
        boolean vmDisplayServiceFeeInvoicePrivateGet = false;
        Validator vmValidator = null;
        StateFlow<Boolean> vmVariantDtokensNotEarnedLoyalty = null;
        boolean vmShouldValidateServiceFeeInvoicePrivateGet = false;
        StateFlow<Boolean> vmMonthlyTokenCapReachedLoyalty = null;
        boolean vmIsSeller = false;
        boolean vmDisplayServiceFeeInvoiceBusinessGet = false;
        OptInStatus vmLoyaltyHubOptInStatusGetValue = null;
        StateFlow<Boolean> vmVariantDtokensEarnedLoyalty = null;
        StateFlow<Boolean> vmVariantEtokensEarnedLoyalty = null;
        String vmPaymentMethodLabel = null;
        StateFlow<PointsFromTransaction> vmPointsFromTransaction = null;
        boolean vmShowServiceFee = false;
        boolean vmLoyaltyHubOptInStatusGetValueJavaLangObjectNull = false;
        boolean vmDonationUkraineValuesNotEmpty = false;
        boolean vmRequireInvoiceGet = false;

        // 0x9fea7f is the union of all masks tested in this block; when none of those bits is set,
        // every read below is skipped and the locals keep their defaults.
        if ((dirtyFlags & 0x9fea7fL) != 0) {


            // 0x900000 means the vm changed or everything was invalidated; the plain,
            // non-observable properties are re-read only then, since nothing else notifies about
            // them.
            if ((dirtyFlags & 0x900000L) != 0) {
                List<OrderPrices.Component> vmDonationUkraineValues = null;
                PaymentMethod vmPaymentMethod = null;

                    // With a null view model all these locals stay null or false, so the bound
                    // views are cleared or hidden rather than failing.
                    if (vm != null) {
                        // read vm.validator
                        vmValidator = vm.getValidator();
                        // read vm.donationUkraineValues
                        vmDonationUkraineValues = vm.getDonationUkraineValues();
                        // read vm.isSeller
                        vmIsSeller = vm.isSeller();
                        // read vm.paymentMethod
                        vmPaymentMethod = vm.getPaymentMethod();
                        // read vm.showServiceFee
                        vmShowServiceFee = vm.getShowServiceFee();
                        // read vm.addressUI
                        vmAddressUI = vm.getAddressUI();
                        // read vm.invoiceValidator
                        vmInvoiceValidator = vm.getInvoiceValidator();
                        // read vm.adHeader
                        vmAdHeader = vm.getAdHeader();
                    }


                // read vm.donationUkraineValues.isEmpty()
                boolean vmDonationUkraineValuesIsEmpty = false;
                // A null list leaves isEmpty at false, so the donation section counts as non-empty
                // and is shown.
                if (vmDonationUkraineValues != null) {
                    vmDonationUkraineValuesIsEmpty = vmDonationUkraineValues.isEmpty();
                }
                // read vm.paymentMethod == PaymentMethod.COD
                boolean vmPaymentMethodPaymentMethodCOD = (vmPaymentMethod) == (PaymentMethod.COD);
                // Records which branch the payment label took as a branch bit. For
                // PaymentMethod.COD the label is the dlv_payment_cod string; for any other value,
                // including null, it is dlv_payment_market_pay.
                if((dirtyFlags & 0x900000L) != 0) {
                    if(vmPaymentMethodPaymentMethodCOD) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                // read !vm.donationUkraineValues.isEmpty()
                vmDonationUkraineValuesNotEmpty = !vmDonationUkraineValuesIsEmpty;
                // read vm.paymentMethod == PaymentMethod.COD ? @string/dlv_payment_cod : @string/dlv_payment_market_pay
                vmPaymentMethodLabel = ((vmPaymentMethodPaymentMethodCOD) ? (mboundView5.getResources().getString(com.norravia.ui.R.string.dlv_payment_cod)) : (mboundView5.getResources().getString(com.norravia.ui.R.string.dlv_payment_market_pay)));
            }
            // Bit 0x1 or a vm change re-fetches the flow; registering it in slot 0 makes a new
            // value arrive through onFieldChange as bit 0x1.
            if ((dirtyFlags & 0x900001L) != 0) {
                    if (vm != null) {
                        // read vm.variantDtokensNotEarnedLoyalty
                        vmVariantDtokensNotEarnedLoyalty = vm.getVariantDtokensNotEarnedLoyalty();
                    }
                    // Passing null when the view model is missing drops the previous registration,
                    // so an old view model's flow stops driving this binding.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmVariantDtokensNotEarnedLoyalty);


                // The flow object itself, not its current value, is handed to the loyalty rewards
                // include later, which reads the value on its own.
                if (vmVariantDtokensNotEarnedLoyalty != null) {
                    // read vm.variantDtokensNotEarnedLoyalty.getValue()
                    vmVariantDtokensNotEarnedLoyalty.getValue();
                }
            }
            // ObservableBoolean sources use updateRegistration with the same slot numbering; the
            // value read here goes to the invoice form's private validation flag.
            if ((dirtyFlags & 0x900002L) != 0) {
                ObservableBoolean vmShouldValidateServiceFeeInvoicePrivate = null;
                    if (vm != null) {
                        // read vm.shouldValidateServiceFeeInvoicePrivate
                        vmShouldValidateServiceFeeInvoicePrivate = vm.getShouldValidateServiceFeeInvoicePrivate();
                    }
                    // Re-registering on each vm change moves the observer from the old
                    // ObservableBoolean to the new one, or removes it when the view model is null.
                    updateRegistration(1, vmShouldValidateServiceFeeInvoicePrivate);


                // A null ObservableBoolean leaves the flag false.
                if (vmShouldValidateServiceFeeInvoicePrivate != null) {
                    // read vm.shouldValidateServiceFeeInvoicePrivate.get()
                    vmShouldValidateServiceFeeInvoicePrivateGet = vmShouldValidateServiceFeeInvoicePrivate.get();
                }
            }
            // Slot 2 follows the same pattern for pointsFromTransaction, whose flow is passed on
            // to the loyalty rewards include.
            if ((dirtyFlags & 0x900004L) != 0) {
                    if (vm != null) {
                        // read vm.pointsFromTransaction
                        vmPointsFromTransaction = vm.getPointsFromTransaction();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmPointsFromTransaction);


                if (vmPointsFromTransaction != null) {
                    // read vm.pointsFromTransaction.getValue()
                    vmPointsFromTransaction.getValue();
                }
            }
            if ((dirtyFlags & 0x900008L) != 0) {
                    if (vm != null) {
                        // read vm.variantEtokensEarnedLoyalty
                        vmVariantEtokensEarnedLoyalty = vm.getVariantEtokensEarnedLoyalty();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmVariantEtokensEarnedLoyalty);


                if (vmVariantEtokensEarnedLoyalty != null) {
                    // read vm.variantEtokensEarnedLoyalty.getValue()
                    vmVariantEtokensEarnedLoyalty.getValue();
                }
            }
            if ((dirtyFlags & 0x900010L) != 0) {
                ObservableBoolean vmDisplayServiceFeeInvoicePrivate = null;
                    if (vm != null) {
                        // read vm.displayServiceFeeInvoicePrivate
                        vmDisplayServiceFeeInvoicePrivate = vm.getDisplayServiceFeeInvoicePrivate();
                    }
                    updateRegistration(4, vmDisplayServiceFeeInvoicePrivate);


                if (vmDisplayServiceFeeInvoicePrivate != null) {
                    // read vm.displayServiceFeeInvoicePrivate.get()
                    vmDisplayServiceFeeInvoicePrivateGet = vmDisplayServiceFeeInvoicePrivate.get();
                }
            }
            if ((dirtyFlags & 0x900020L) != 0) {
                    if (vm != null) {
                        // read vm.variantDtokensEarnedLoyalty
                        vmVariantDtokensEarnedLoyalty = vm.getVariantDtokensEarnedLoyalty();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmVariantDtokensEarnedLoyalty);


                if (vmVariantDtokensEarnedLoyalty != null) {
                    // read vm.variantDtokensEarnedLoyalty.getValue()
                    vmVariantDtokensEarnedLoyalty.getValue();
                }
            }
            // requireInvoice defaults to false when the view model or the field is null, which
            // hides the whole invoice section below.
            if ((dirtyFlags & 0x900040L) != 0) {
                ObservableBoolean vmRequireInvoice = null;
                    if (vm != null) {
                        // read vm.requireInvoice
                        vmRequireInvoice = vm.getRequireInvoice();
                    }
                    updateRegistration(6, vmRequireInvoice);


                if (vmRequireInvoice != null) {
                    // read vm.requireInvoice.get()
                    vmRequireInvoiceGet = vmRequireInvoice.get();
                }
            }
            // Slot 9 feeds the user form include's InPost-operator flag; the other operator flag
            // comes from slot 19 further down.
            if ((dirtyFlags & 0x900200L) != 0) {
                ObservableBoolean vmSelectedOperatorIsInPost = null;
                    if (vm != null) {
                        // read vm.selectedOperatorIsInPost
                        vmSelectedOperatorIsInPost = vm.getSelectedOperatorIsInPost();
                    }
                    updateRegistration(9, vmSelectedOperatorIsInPost);


                if (vmSelectedOperatorIsInPost != null) {
                    // read vm.selectedOperatorIsInPost.get()
                    vmSelectedOperatorIsInPostGet = vmSelectedOperatorIsInPost.get();
                }
            }
            if ((dirtyFlags & 0x900800L) != 0) {
                ObservableBoolean vmShouldValidateServiceFeeInvoiceBusiness = null;
                    if (vm != null) {
                        // read vm.shouldValidateServiceFeeInvoiceBusiness
                        vmShouldValidateServiceFeeInvoiceBusiness = vm.getShouldValidateServiceFeeInvoiceBusiness();
                    }
                    updateRegistration(11, vmShouldValidateServiceFeeInvoiceBusiness);


                if (vmShouldValidateServiceFeeInvoiceBusiness != null) {
                    // read vm.shouldValidateServiceFeeInvoiceBusiness.get()
                    vmShouldValidateServiceFeeInvoiceBusinessGet = vmShouldValidateServiceFeeInvoiceBusiness.get();
                }
            }
            // Slot 13 feeds the user form's shouldValidateRest flag.
            if ((dirtyFlags & 0x902000L) != 0) {
                ObservableBoolean vmShouldValidateRest = null;
                    if (vm != null) {
                        // read vm.shouldValidateRest
                        vmShouldValidateRest = vm.getShouldValidateRest();
                    }
                    updateRegistration(13, vmShouldValidateRest);


                if (vmShouldValidateRest != null) {
                    // read vm.shouldValidateRest.get()
                    vmShouldValidateRestGet = vmShouldValidateRest.get();
                }
            }
            if ((dirtyFlags & 0x904000L) != 0) {
                    if (vm != null) {
                        // read vm.monthlyTokenCapReachedLoyalty
                        vmMonthlyTokenCapReachedLoyalty = vm.getMonthlyTokenCapReachedLoyalty();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 14, vmMonthlyTokenCapReachedLoyalty);


                if (vmMonthlyTokenCapReachedLoyalty != null) {
                    // read vm.monthlyTokenCapReachedLoyalty.getValue()
                    vmMonthlyTokenCapReachedLoyalty.getValue();
                }
            }
            // isDiscountedPrice is a MutableStateFlow whose Boolean value may be null; it decides
            // which branch bits later blocks rely on.
            if ((dirtyFlags & 0x908000L) != 0) {
                MutableStateFlow<Boolean> vmIsDiscountedPrice = null;
                Boolean vmIsDiscountedPriceValue = null;
                    if (vm != null) {
                        // read vm.isDiscountedPrice
                        vmIsDiscountedPrice = vm.isDiscountedPrice();
                    }
                    // Registered in slot 15, so emissions from this flow set bit 0x8000 and rerun
                    // this block.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 15, vmIsDiscountedPrice);


                // A null flow leaves the boxed value null.
                if (vmIsDiscountedPrice != null) {
                    // read vm.isDiscountedPrice.getValue()
                    vmIsDiscountedPriceValue = vmIsDiscountedPrice.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDiscountedPrice.getValue())
                vmIsDiscountedPriceGetValue = ViewDataBinding.safeUnbox(vmIsDiscountedPriceValue);
                // Records the branch: a discounted price sets 0x2000000 and 0x20000000, which
                // later make this pass read showRewardApplied and campaignShipmentDiscountApplied;
                // a full price skips those reads.
                if((dirtyFlags & 0x908000L) != 0) {
                    if(vmIsDiscountedPriceGetValue) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            // The full-price branch bits are recorded, but no later block reads
                            // the view model values for them.
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Slot 16's value sets both the business radio button and the invoice form's business
            // flag, keeping the two in agreement.
            if ((dirtyFlags & 0x910000L) != 0) {
                ObservableBoolean vmDisplayServiceFeeInvoiceBusiness = null;
                    if (vm != null) {
                        // read vm.displayServiceFeeInvoiceBusiness
                        vmDisplayServiceFeeInvoiceBusiness = vm.getDisplayServiceFeeInvoiceBusiness();
                    }
                    updateRegistration(16, vmDisplayServiceFeeInvoiceBusiness);


                if (vmDisplayServiceFeeInvoiceBusiness != null) {
                    // read vm.displayServiceFeeInvoiceBusiness.get()
                    vmDisplayServiceFeeInvoiceBusinessGet = vmDisplayServiceFeeInvoiceBusiness.get();
                }
            }
            if ((dirtyFlags & 0x920000L) != 0) {
                ObservableBoolean vmShouldValidateInPost = null;
                    if (vm != null) {
                        // read vm.shouldValidateInPost
                        vmShouldValidateInPost = vm.getShouldValidateInPost();
                    }
                    updateRegistration(17, vmShouldValidateInPost);


                if (vmShouldValidateInPost != null) {
                    // read vm.shouldValidateInPost.get()
                    vmShouldValidateInPostGet = vmShouldValidateInPost.get();
                }
            }
            // The opt-in status value may be null when the flow has not produced a status; this
            // decides whether the status field is read at all.
            if ((dirtyFlags & 0x940000L) != 0) {
                StateFlow<OptInStatus> vmLoyaltyHubOptInStatus = null;
                    if (vm != null) {
                        // read vm.loyaltyHubOptInStatus
                        vmLoyaltyHubOptInStatus = vm.getLoyaltyHubOptInStatus();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 18, vmLoyaltyHubOptInStatus);


                if (vmLoyaltyHubOptInStatus != null) {
                    // read vm.loyaltyHubOptInStatus.getValue()
                    vmLoyaltyHubOptInStatusGetValue = vmLoyaltyHubOptInStatus.getValue();
                }


                // read vm.loyaltyHubOptInStatus.getValue() != null
                vmLoyaltyHubOptInStatusGetValueJavaLangObjectNull = (vmLoyaltyHubOptInStatusGetValue) != (null);
                // A non-null status sets 0x200000000 so its status field is read next; a null
                // status sets 0x100000000 and the rewards info stays hidden.
                if((dirtyFlags & 0x940000L) != 0) {
                    // The branch bits are above bit 31, which is why the mask is a long rather
                    // than an int.
                    if(vmLoyaltyHubOptInStatusGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // Slot 19 supplies the Ruch-operator flag for the user form include, read the same
            // null-safe way.
            if ((dirtyFlags & 0x980000L) != 0) {
                ObservableBoolean vmSelectedOperatorIsRuch = null;
                    if (vm != null) {
                        // read vm.selectedOperatorIsRuch
                        vmSelectedOperatorIsRuch = vm.getSelectedOperatorIsRuch();
                    }
                    updateRegistration(19, vmSelectedOperatorIsRuch);


                if (vmSelectedOperatorIsRuch != null) {
                    // read vm.selectedOperatorIsRuch.get()
                    vmSelectedOperatorIsRuchGet = vmSelectedOperatorIsRuch.get();
                }
            }
        }
        // batch finished
        boolean vmCampaignShipmentDiscountApplied = false;
        // Read only on the discounted branch; for a full price the value stays false and is never
        // asked of the view model.
        if ((dirtyFlags & 0x20000000L) != 0) {
                if(vm != null) {
                    // read vm.getCampaignShipmentDiscountApplied()
                    vmCampaignShipmentDiscountApplied = vm.getCampaignShipmentDiscountApplied();
                }
        }
        boolean vmLoyaltyHubOptInStatusOptedIn = false;
        // Reached only when the status object is non-null, so getStatus is never called on a null
        // status.
        if ((dirtyFlags & 0x200000000L) != 0) {
                OptInStatusValue vmLoyaltyHubOptInStatusGetValueStatus = null;
                if (vmLoyaltyHubOptInStatusGetValue != null) {
                    // read vm.loyaltyHubOptInStatus.getValue().getStatus()
                    vmLoyaltyHubOptInStatusGetValueStatus = vmLoyaltyHubOptInStatusGetValue.getStatus();
                }
                // read vm.loyaltyHubOptInStatus.getValue().getStatus() == OPTED_IN
                vmLoyaltyHubOptInStatusOptedIn = (vmLoyaltyHubOptInStatusGetValueStatus) == (OptInStatusValue.OPTED_IN);
        }
        boolean vmShowRewardApplied = false;
        // Like the campaign flag, showRewardApplied is read only when the price is discounted.
        if ((dirtyFlags & 0x2000000L) != 0) {
                if(vm != null) {
                    // read vm.getShowRewardApplied()
                    vmShowRewardApplied = vm.getShowRewardApplied();
                }
        }
        boolean discountedPriceShowRewardApplied = false;
        boolean discountedPriceCampaignShipmentDiscountApplied = false;
        // Combines the flags: with isDiscountedPrice true, showRewardApplied true and campaign
        // false, the reward flag is true and the campaign flag false; with isDiscountedPrice false
        // both end up false.
        if ((dirtyFlags & 0x908000L) != 0) {
                // read isDiscountedPrice ? vm.getShowRewardApplied() : false
                discountedPriceShowRewardApplied = (vmIsDiscountedPriceGetValue) ? (vmShowRewardApplied) : (false);
                // read isDiscountedPrice ? vm.getCampaignShipmentDiscountApplied() : false
                discountedPriceCampaignShipmentDiscountApplied = (vmIsDiscountedPriceGetValue) ? (vmCampaignShipmentDiscountApplied) : (false);
                // A true reward flag sets 0x8000000 so the campaign flag is read again below for
                // the negated check; otherwise 0x4000000 is recorded and that read is skipped.
                if((dirtyFlags & 0x908000L) != 0) {
                    if(discountedPriceShowRewardApplied) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
        }
        // Example: a status of OPTED_IN gives true; any other status, or a null status, gives
        // false and hides the rewards info.
        boolean loyaltyHubRewardsInfoVisible = false;
        if ((dirtyFlags & 0x940000L) != 0) {
                // read vm.loyaltyHubOptInStatus.getValue() != null ? vm.loyaltyHubOptInStatus.getValue().getStatus() == OPTED_IN : false
                loyaltyHubRewardsInfoVisible = (vmLoyaltyHubOptInStatusGetValueJavaLangObjectNull) ? (vmLoyaltyHubOptInStatusOptedIn) : (false);
        }
        boolean vmCampaignShipmentDiscountNotApplied = false;
        // Reached only when a reward is shown for a discounted price; it asks the view model for
        // the campaign flag again and negates it.
        if ((dirtyFlags & 0x8000000L) != 0) {
                boolean vmCampaignShipmentDiscountAppliedForReward = false;
                if(vm != null) {
                    // read vm.getCampaignShipmentDiscountApplied()
                    vmCampaignShipmentDiscountAppliedForReward = vm.getCampaignShipmentDiscountApplied();
                }
                // read !vm.getCampaignShipmentDiscountApplied()
                vmCampaignShipmentDiscountNotApplied = !vmCampaignShipmentDiscountAppliedForReward;
        }
        // Example: discounted, reward shown, no campaign discount gives true, so the reward text
        // is shown instead of the campaign text.
        boolean rewardAppliedWithoutCampaignDiscount = false;
        if ((dirtyFlags & 0x908000L) != 0) {
                // read (isDiscountedPrice ? vm.getShowRewardApplied() : false) ? !vm.getCampaignShipmentDiscountApplied() : false
                rewardAppliedWithoutCampaignDiscount = (discountedPriceShowRewardApplied) ? (vmCampaignShipmentDiscountNotApplied) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x900004L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setPointsFromTransaction(vmPointsFromTransaction);
        }
        if ((dirtyFlags & 0x904000L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setMonthlyTokenCapReachedLoyalty(vmMonthlyTokenCapReachedLoyalty);
        }
        if ((dirtyFlags & 0x900020L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setVariantDtokensEarnedLoyalty(vmVariantDtokensEarnedLoyalty);
        }
        if ((dirtyFlags & 0x900001L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setVariantDtokensNotEarnedLoyalty(vmVariantDtokensNotEarnedLoyalty);
        }
        if ((dirtyFlags & 0x900008L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setVariantEtokensEarnedLoyalty(vmVariantEtokensEarnedLoyalty);
        }
        // The rewards include is hidden as a whole through its root view, while its own
        // expressions still receive the flows set above.
        if ((dirtyFlags & 0x940000L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.loyaltyHubRewardsInfo.getRoot(), loyaltyHubRewardsInfoVisible);
        }
        // Values read only on a vm change or full invalidation are pushed here, including the view
        // model itself to the safety package include.
        if ((dirtyFlags & 0x900000L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView10, vmShowServiceFee);
            this.mboundView4.setAddress(vmAddressUI);
            this.mboundView4.setIsSeller(vmIsSeller);
            this.mboundView4.setValidator(vmValidator);
            // The label chosen by payment method is set as plain text on the payment view.
            TextViewBindingAdapter.setText(this.mboundView5, vmPaymentMethodLabel);
            // Visible whenever the donation list was not found empty, which includes a null list.
            OlxBindingAdaptersKt.visible(this.mboundView6, vmDonationUkraineValuesNotEmpty);
            this.partialHeader.setAdHeader(vmAdHeader);
            this.safetyPackageExtras.setVm(vm);
            this.serviceFeeInvoiceForm.setAddress(vmAddressUI);
            this.serviceFeeInvoiceForm.setValidator(vmInvoiceValidator);
        }
        // One requireInvoice value shows or hides the invoice container, the invoice form and the
        // invoice type radio group at once.
        if ((dirtyFlags & 0x900040L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView14, vmRequireInvoiceGet);
            OlxBindingAdaptersKt.visible(this.serviceFeeInvoiceForm.getRoot(), vmRequireInvoiceGet);
            OlxBindingAdaptersKt.visible(this.serviceFeeInvoiceType, vmRequireInvoiceGet);
        }
        // 0xc00000 is the click map bit or the invalidate-all bit; the same map is bound to four
        // text views and handed to the safety package include.
        if ((dirtyFlags & 0xc00000L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.bindClickableContent(this.mboundView2, clickableItem);
            OlxBindingAdaptersKt.bindClickableContent(this.mboundView3, clickableItem);
            OlxBindingAdaptersKt.bindClickableContent(this.mboundView8, clickableItem);
            OlxBindingAdaptersKt.bindClickableContent(this.mboundView9, clickableItem);
            this.safetyPackageExtras.setClickableItem(clickableItem);
        }
        // At most one of mboundView2 and mboundView3 can be visible: the campaign text needs the
        // campaign flag, the reward text needs it off.
        if ((dirtyFlags & 0x908000L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView2, discountedPriceCampaignShipmentDiscountApplied);
            // mboundView3 is visible only for a discounted price with a reward shown and no
            // campaign shipment discount.
            OlxBindingAdaptersKt.visible(this.mboundView3, rewardAppliedWithoutCampaignDiscount);
        }
        // The user form's operator and validation flags are each forwarded only when their own
        // slot or the view model changed.
        if ((dirtyFlags & 0x900200L) != 0) {
            // api target 1

            this.mboundView4.setSelectedOperatorIsInPost(vmSelectedOperatorIsInPostGet);
        }
        if ((dirtyFlags & 0x980000L) != 0) {
            // api target 1

            this.mboundView4.setSelectedOperatorIsRuch(vmSelectedOperatorIsRuchGet);
        }
        if ((dirtyFlags & 0x920000L) != 0) {
            // api target 1

            this.mboundView4.setShouldValidateInPost(vmShouldValidateInPostGet);
        }
        if ((dirtyFlags & 0x902000L) != 0) {
            // api target 1

            this.mboundView4.setShouldValidateRest(vmShouldValidateRestGet);
        }
        // Static content and listeners depend on nothing observed, so they are set only on a full
        // invalidation, such as the first pass after construction.
        if ((dirtyFlags & 0x800000L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.bindBoldSpan(this.mboundView7, this.mboundView7.getResources().getString(com.norravia.ui.R.string.dlv_donation_ua_content_first_bold), false);
            // Attaches the inverse listener so user changes to the radio button flow back to the
            // view model; no plain checked-change listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.serviceFeeInvoiceTypeBusiness, (android.widget.CompoundButton.OnCheckedChangeListener)null, serviceFeeInvoiceTypeBusinessandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.serviceFeeInvoiceTypePrivate, (android.widget.CompoundButton.OnCheckedChangeListener)null, serviceFeeInvoiceTypePrivateandroidCheckedAttrChanged);
        }
        // The business flag drives both the invoice form include and the checked state of the
        // matching radio button.
        if ((dirtyFlags & 0x910000L) != 0) {
            // api target 1

            this.serviceFeeInvoiceForm.setDisplayServiceFeeInvoiceBusiness(vmDisplayServiceFeeInvoiceBusinessGet);
            // Writing back the value the inverse listener just stored closes the loop after a user
            // tap; the button and view model end up equal.
            CompoundButtonBindingAdapter.setChecked(this.serviceFeeInvoiceTypeBusiness, vmDisplayServiceFeeInvoiceBusinessGet);
        }
        // Same pairing for the private flag: invoice form include and private radio button get the
        // same value.
        if ((dirtyFlags & 0x900010L) != 0) {
            // api target 1

            this.serviceFeeInvoiceForm.setDisplayServiceFeeInvoicePrivate(vmDisplayServiceFeeInvoicePrivateGet);
            CompoundButtonBindingAdapter.setChecked(this.serviceFeeInvoiceTypePrivate, vmDisplayServiceFeeInvoicePrivateGet);
        }
        // The two validation flags go only to the invoice form include, each on its own slot bit
        // or a vm change.
        if ((dirtyFlags & 0x900800L) != 0) {
            // api target 1

            this.serviceFeeInvoiceForm.setShouldValidateServiceFeeInvoiceBusiness(vmShouldValidateServiceFeeInvoiceBusinessGet);
        }
        if ((dirtyFlags & 0x900002L) != 0) {
            // api target 1

            this.serviceFeeInvoiceForm.setShouldValidateServiceFeeInvoicePrivate(vmShouldValidateServiceFeeInvoicePrivateGet);
        }
        // Children are executed last, after this pass has given them their new variables, so they
        // bind those values in the same pass.
        executeBindingsOn(partialHeader);
        executeBindingsOn(mboundView4);
        executeBindingsOn(safetyPackageExtras);
        executeBindingsOn(serviceFeeInvoiceForm);
        executeBindingsOn(loyaltyHubRewardsInfo);
    }
}
