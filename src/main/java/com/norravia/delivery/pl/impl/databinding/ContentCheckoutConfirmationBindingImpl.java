/*
 * Binds the checkout confirmation screen to a CheckoutConfirmationViewModel and four handler
 * variables, filling contact, invoice, payment, service point, price and loyalty views. A 64-bit
 * dirty mask is the shared state: setters, onFieldChange handlers and invalidateAll set bits in it
 * under the object lock, and executeBindings swaps it to zero, then reads only the model values
 * whose bits are set and pushes them into views. StateFlows and the saveUserData ObservableBoolean
 * are registered under local field ids that match the cases of onFieldChange, so each emission
 * comes back as a dirty bit and a new pass. Clicks go the other way through listener wrappers
 * built with source ids that match the cases of _internalCallbackOnClick, and the save-data
 * checkbox writes back into the model through an inverse listener. Two included loyalty layouts
 * get their variables and visibility set here and are executed at the end of each pass.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

/**
 * Implements both callback listener interfaces so the click wrappers created in the constructor
 * can be given this binding as their target, with the handler variables read only when a click
 * arrives.
 */
public class ContentCheckoutConfirmationBindingImpl extends ContentCheckoutConfirmationBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener, com.norravia.delivery.pl.impl.generated.callback.LoyaltyHubOptInClickListener.Listener {

    /**
     * Describes the two layouts included inside binding slot 1, the LinearLayout kept as
     * mboundView1; their bindings land in slots 34 and 35, out of the 48 slots that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 36 to 47, for views that mapBindings finds by id rather than
     * by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(1, 
            new String[] {"loyalty_hub_rewards_join", "loyalty_hub_rewards_info"},
            new int[] {34, 35},
            new int[] {com.norravia.delivery.pl.impl.R.layout.loyalty_hub_rewards_join,
                com.norravia.delivery.pl.impl.R.layout.loyalty_hub_rewards_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.imageView2, 36);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.textView11, 37);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.textView7, 38);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.textView10, 39);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.textView2, 40);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.textView8, 41);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.textView9, 42);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.invoiceHeadline, 43);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.sellerInfoCompose, 44);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.costLabel, 45);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.totalLabel, 46);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.priceBreakdownRecycler, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each mboundView field holds the view found in the bindings slot of the same number, e.g.
     * mboundView12 is slot 12 and receives the address email in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.FrameLayout mboundView32;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Opt-in wrapper created with source id 5; it is handed to loyaltyHubRewardsJoin on every pass
     * that carries the full-refresh bit.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener mCallback28;
    /**
     * Source id 2, attached to recipientDetailsEditButton, which _internalCallbackOnClick turns
     * into EditSection.Contact.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Source id 3, attached to mboundView16, which _internalCallbackOnClick turns into
     * EditSection.PaymentDetails.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Source id 1, attached to pickupEditButton, which _internalCallbackOnClick turns into
     * EditSection.DeliveryMethod.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener saveDataCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checked state of saveDataCheckBox changes once setListeners in
        // executeBindings has hooked this listener up; it copies the new state into
        // vm.saveUserData.
        @Override
        public void onChange() {
            // Inverse of vm.saveUserData.get()
            //         is vm.saveUserData.set((boolean) callbackArg_0)
            boolean callbackArg_0 = saveDataCheckBox.isChecked();
            // localize variables for thread safety
            // vm
            com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel vm = mVm;
            // vm.saveUserData
            androidx.databinding.ObservableBoolean vmSaveUserData = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.saveUserData != null
            boolean vmSaveUserDataJavaLangObjectNull = false;



            // Because mVm was copied into a local first, a vm replaced on another thread
            // mid-handler is not seen; with no vm, or a vm whose saveUserData is null, the user's
            // choice is stored nowhere and only the box itself shows it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSaveUserData = vm.getSaveUserData();

                vmSaveUserDataJavaLangObjectNull = (vmSaveUserData) != (null);
                if (vmSaveUserDataJavaLangObjectNull) {


                    // Setting the ObservableBoolean notifies the registration under local field 2,
                    // which sets bit 0x4; the next pass calls setChecked with the same value, and
                    // CompoundButtonBindingAdapter skips that when the box already matches, so no
                    // loop forms.
                    vmSaveUserData.set(callbackArg_0);
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point: mapBindings walks the root's view tree and fills a 48-slot array
     * using sIncludes and sViewsWithIds, then the private constructor unpacks that array.
     */
    public ContentCheckoutConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ContentCheckoutConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable field ids, 0 to 13, that onFieldChange dispatches
        // on; the other arguments hand views and included bindings to the base class by slot, e.g.
        // slot 0 holds a NestedScrollView.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[19]
            , (com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding) bindings[35]
            , (com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsJoinBinding) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.CheckBox) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings has already found these views through their tags, so the tags are cleared;
        // every tagged view below gets the same treatment.
        this.adImage.setTag(null);
        this.adTitle.setTag(null);
        this.buyerLabel.setTag(null);
        this.imageView3.setTag(null);
        this.invoiceServiceEditButton.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests are
        // scheduled through this binding.
        setContainedBinding(this.loyaltyHubRewardsInfo);
        setContainedBinding(this.loyaltyHubRewardsJoin);
        // Views without an id are reachable only through these fields, each cast from its slot;
        // slot 17, for example, is the TextView that later shows the payment method label.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView32 = (android.widget.FrameLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.pickupEditButton.setTag(null);
        this.pointAddress.setTag(null);
        this.pointFullName.setTag(null);
        this.pointTitle.setTag(null);
        this.promoOffer.setTag(null);
        this.recipientDetailsEditButton.setTag(null);
        this.rewardsApplied.setTag(null);
        this.saveDataCheckBox.setTag(null);
        this.scrollView2.setTag(null);
        this.totalAmount.setTag(null);
        this.zipAndCity.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 4);
        // Source id 5 matches no case in _internalCallbackOnClick; this wrapper belongs to the
        // opt-in path alone.
        mCallback28 = new com.norravia.delivery.pl.impl.generated.callback.LoyaltyHubOptInClickListener(this, 5);
        mCallback25 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 4 line up with the switch in _internalCallbackOnClick: 1
        // pickupEditButton, 2 recipientDetailsEditButton, 3 mboundView16, 4
        // invoiceServiceEditButton, the last held in mCallback27.
        mCallback24 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // The dirty field starts with all 64 bits set; this call replaces that with the single bit
        // 0x40000 and schedules the first pass, which attaches the click listeners since only a
        // pass with that bit does.
        invalidateAll();
    }

    /**
     * Assigns 0x40000 instead of OR-ing it, dropping any finer bits, because every mask tested in
     * executeBindings contains 0x40000 and so every block runs anyway; the included bindings are
     * invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        loyaltyHubRewardsJoin.invalidateAll();
        loyaltyHubRewardsInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a pass is owed; the mask is read under the same lock its
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding also counts, since executeBindings runs them
        // through executeBindingsOn.
        if (loyaltyHubRewardsJoin.hasPendingBindings()) {
            return true;
        }
        if (loyaltyHubRewardsInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.onEditClick == variableId) {
            setOnEditClick((kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection, kotlin.Unit>) variable);
        }
        else if (BR.loyaltyHubOptInClickListener == variableId) {
            setLoyaltyHubOptInClickListener((com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4000 makes the next pass re-read every vm property and move every flow registration
     * onto the new vm's flows; with null, texts become null, the vm-driven visibility flags become
     * false and the payment label becomes the market pay string.
     */
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 only drives the block binding clickableItem to promoOffer and rewardsApplied; it
     * lies outside 0x475ff, so a change here alone re-reads no vm values.
     */
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is tested by no block in executeBindings; the new function still takes effect
     * because _internalCallbackOnClick reads mOnEditClick on each click.
     */
    public void setOnEditClick(@Nullable kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection, kotlin.Unit> OnEditClick) {
        this.mOnEditClick = OnEditClick;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.onEditClick);
        super.requestRebind();
    }
    /**
     * Like onEditClick, bit 0x20000 starts a pass but no view update depends on it;
     * _internalCallbackOnCheckOptIn reads the field when the opt-in click arrives.
     */
    public void setLoyaltyHubOptInClickListener(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener LoyaltyHubOptInClickListener) {
        this.mLoyaltyHubOptInClickListener = LoyaltyHubOptInClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.loyaltyHubOptInClickListener);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they observe their variables with the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loyaltyHubRewardsJoin.setLifecycleOwner(lifecycleOwner);
        loyaltyHubRewardsInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are the indices given to updateStateFlowRegistration or updateRegistration
     * in executeBindings, so case 4 is vm.totalPrice; ids 9 and 11 name the included bindings, and
     * an unknown id returns false, which requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVariantDtokensNotEarnedLoyalty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMonthlyTokenCapReachedLoyalty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSaveUserData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmCampaignShipmentDiscountApplied((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTotalPrice((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmPointsFromTransaction((kotlinx.coroutines.flow.MutableStateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction>) object, fieldId);
            case 6 :
                return onChangeVmVariantEtokensEarnedLoyalty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmVariantDtokensEarnedLoyalty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmShowRewardApplied((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeLoyaltyHubRewardsInfo((com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding) object, fieldId);
            case 10 :
                return onChangeVmProductPrice((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeLoyaltyHubRewardsJoin((com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsJoinBinding) object, fieldId);
            case 12 :
                return onChangeVmLoyaltyHubDoOptIn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmIsDiscountedPrice((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Emissions arrive with BR._all; bit 0x1 re-runs the block that re-reads this flow and hands
     * it to loyaltyHubRewardsInfo, and any other field id returns false with no bit set.
     */
    private boolean onChangeVmVariantDtokensNotEarnedLoyalty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmVariantDtokensNotEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs the block that passes the monthly cap flow to loyaltyHubRewardsInfo.
     */
    private boolean onChangeVmMonthlyTokenCapReachedLoyalty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmMonthlyTokenCapReachedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the boolean and feeds setChecked on saveDataCheckBox, including after the
     * inverse listener wrote it.
     */
    private boolean onChangeVmSaveUserData(androidx.databinding.ObservableBoolean VmSaveUserData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of mask 0x46008, so the discounted-price block recomputes and, only if the
     * price is discounted, this flow is read again for promoOffer visibility.
     */
    private boolean onChangeVmCampaignShipmentDiscountApplied(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmCampaignShipmentDiscountApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the totalAmount text from the flow's current String.
     */
    private boolean onChangeVmTotalPrice(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 passes this flow object again to loyaltyHubRewardsInfo.
     */
    private boolean onChangeVmPointsFromTransaction(kotlinx.coroutines.flow.MutableStateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction> VmPointsFromTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 passes this flow object again to loyaltyHubRewardsInfo.
     */
    private boolean onChangeVmVariantEtokensEarnedLoyalty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmVariantEtokensEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 passes this flow object again to loyaltyHubRewardsInfo.
     */
    private boolean onChangeVmVariantDtokensEarnedLoyalty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmVariantDtokensEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recomputes the rewardsApplied visibility from this flow.
     */
    private boolean onChangeVmShowRewardApplied(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmShowRewardApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested by no block in executeBindings, so the pass it starts only runs the
     * included bindings at its end.
     */
    private boolean onChangeLoyaltyHubRewardsInfo(com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding LoyaltyHubRewardsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the adTitle text from this flow's current String.
     */
    private boolean onChangeVmProductPrice(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmProductPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, like 0x200, is tested by no block, so its pass only runs the included bindings.
     */
    private boolean onChangeLoyaltyHubRewardsJoin(com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsJoinBinding LoyaltyHubRewardsJoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 passes this flow object again to loyaltyHubRewardsJoin.
     */
    private boolean onChangeVmLoyaltyHubDoOptIn(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmLoyaltyHubDoOptIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is part of mask 0x46008 and recomputes whether promoOffer is visible.
     */
    private boolean onChangeVmIsDiscountedPrice(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsDiscountedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads model values for the bits set since the last pass and pushes them into views; bits
     * from 0x80000 upward never appear in mDirtyFlags but are OR-ed into the local copy to record
     * which branch a value took, e.g. 0x1000000 for a discounted price.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a bit set by another thread during this
            // pass lands in the fresh field and triggers the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler variables are copied once so the whole pass works against a single vm and
        // clickableItem even if a setter runs concurrently.
        com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel vm = mVm;
        java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> clickableItem = mClickableItem;
        // Every value starts as null or false, which is what views receive for any part of the
        // model that is absent, e.g. a null vm.invoice leaves all seven invoice strings null.
        com.norravia.delivery.pl.impl.domain.models.ServicePoint vmPoint = null;
        java.lang.String vmPointOperatorSpecific = null;
        java.lang.String operatorLabel = null;
        java.lang.String operatorLabelWithSuffix = null;
        java.lang.String pointIdSuffix = null;
        java.lang.String vmPointAddressStreet = null;
        java.lang.String zipAndCityText = null;
        boolean vmPointIsPocztaPolskaNot = false;
        java.lang.String paymentMethodLabel = null;
        boolean vmInvoiceJavaLangObjectNull = false;
        java.lang.String invoiceCity = null;
        java.lang.String invoiceStreetName = null;
        java.lang.String invoicePostCode = null;
        java.lang.String invoiceCountryCode = null;
        java.lang.String invoiceCompanyName = null;
        java.lang.String invoiceStreetNumber = null;
        java.lang.String invoiceVatNumber = null;
        java.lang.String checkoutAdAdTitle = null;
        java.lang.String checkoutAdPictureUrl = null;
        java.lang.String addressFirstName = null;
        java.lang.String addressEmail = null;
        java.lang.String addressPhoneNumber = null;
        java.lang.String addressLastName = null;
        boolean vmCanUserSaveData = false;
        boolean vmShouldDisplayBusinessFields = false;
        com.norravia.loyaltyhub.model.optin.OptInStatus vmLoyaltyHubOptInStatus = null;
        boolean vmLoyaltyHubOptInStatusJavaLangObjectNull = false;
        com.norravia.loyaltyhub.model.optin.VariantIdValue paramsLoyaltyHubOptInStatusVariantId = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmVariantDtokensNotEarnedLoyalty = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmMonthlyTokenCapReachedLoyalty = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction> vmPointsFromTransaction = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmVariantEtokensEarnedLoyalty = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmVariantDtokensEarnedLoyalty = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmLoyaltyHubDoOptIn = null;
        boolean vmSaveUserDataGet = false;
        java.lang.String vmTotalPriceGetValue = null;
        boolean safeUnboxVmShowRewardAppliedGetValue = false;
        java.lang.String vmProductPriceGetValue = null;
        boolean safeUnboxVmIsDiscountedPriceGetValue = false;
        boolean safeUnboxVmCampaignShipmentDiscountAppliedGetValue = false;
        boolean loyaltyHubStatusNotOptedIn = false;
        boolean loyaltyHubStatusOptedIn = false;
        boolean loyaltyHubRewardsInfoVisible = false;
        boolean promoOfferVisible = false;

        // 0x475ff covers the full-refresh bit, the vm bit and every observed flow bit but not the
        // included-binding bits, so a pass caused only by clickableItem or a handler skips all
        // model reads.
        if ((dirtyFlags & 0x475ffL) != 0) {


            // Plain vm properties are read only when the vm changed or on a full refresh; this
            // binding registers none of them, so a change inside the same vm shows only after
            // setVm or invalidateAll.
            if ((dirtyFlags & 0x44000L) != 0) {
                com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationParams vmParams = null;
                com.norravia.delivery.pl.impl.domain.models.PaymentMethod vmPaymentMethod = null;
                com.norravia.delivery.pl.impl.domain.models.v3.OfferV3.Invoice vmInvoice = null;
                com.norravia.delivery.pl.ad.AdData vmCheckoutAd = null;
                com.norravia.delivery.pl.impl.domain.models.Address vmAddress = null;

                // With a null vm all these stay null or false and the code below still runs, e.g.
                // the payment label falls to the market pay string because null is not
                // PaymentMethod.COD.
                if (vm != null) {
                    // read vm.params
                    vmParams = vm.getParams();
                    // read vm.point
                    vmPoint = vm.getPoint();
                    // read vm.paymentMethod
                    vmPaymentMethod = vm.getPaymentMethod();
                    // read vm.canUserSaveData
                    vmCanUserSaveData = vm.getCanUserSaveData();
                    // read vm.invoice
                    vmInvoice = vm.getInvoice();
                    // read vm.checkoutAd
                    vmCheckoutAd = vm.getCheckoutAd();
                    // read vm.address
                    vmAddress = vm.getAddress();
                    // read vm.shouldDisplayBusinessFields
                    vmShouldDisplayBusinessFields = vm.getShouldDisplayBusinessFields();
                    // read vm.loyaltyHubOptInStatus
                    vmLoyaltyHubOptInStatus = vm.getLoyaltyHubOptInStatus();
                }


                // read vm.params.loyaltyHubOptInStatus
                com.norravia.loyaltyhub.model.optin.OptInStatus paramsLoyaltyHubOptInStatus = vmParams != null ? vmParams.getLoyaltyHubOptInStatus() : null;
                com.norravia.delivery.pl.impl.domain.models.ServicePoint.Address vmPointAddress = null;
                boolean vmPointIsPocztaPolska = false;
                // With no point, the address, the boolean check and the operator value stay at
                // null or false, and the DeliveryOperator lookups below receive null.
                if (vmPoint != null) {
                    // read vm.point.address
                    vmPointAddress = vmPoint.getAddress();
                    // read vm.point.isPocztaPolska()
                    vmPointIsPocztaPolska = vmPoint.isPocztaPolska();
                    // read vm.point.operatorSpecific
                    vmPointOperatorSpecific = vmPoint.getOperatorSpecific();
                }
                // read vm.paymentMethod == PaymentMethod.COD
                boolean vmPaymentMethodCod = (vmPaymentMethod) == (com.norravia.delivery.pl.impl.domain.models.PaymentMethod.COD);
                // read vm.invoice != null
                vmInvoiceJavaLangObjectNull = (vmInvoice) != (null);
                // read vm.loyaltyHubOptInStatus != null
                vmLoyaltyHubOptInStatusJavaLangObjectNull = (vmLoyaltyHubOptInStatus) != (null);
                if ((dirtyFlags & 0x44000L) != 0) {
                    if (vmPaymentMethodCod) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // 0x400000 and 0x10000000 are set only for a non-null opt-in status and later
                // allow the NOT_OPTED_IN and OPTED_IN comparisons to run.
                if ((dirtyFlags & 0x44000L) != 0) {
                    if (vmLoyaltyHubOptInStatusJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // A null invoice leaves every invoice string null, and since mboundView18's
                // visibility is bound to the null test above, the same pass passes false for that
                // container.
                if (vmInvoice != null) {
                    // read vm.invoice.city
                    invoiceCity = vmInvoice.getCity();
                    // read vm.invoice.streetName
                    invoiceStreetName = vmInvoice.getStreetName();
                    // read vm.invoice.postCode
                    invoicePostCode = vmInvoice.getPostCode();
                    // read vm.invoice.countryCode
                    invoiceCountryCode = vmInvoice.getCountryCode();
                    // read vm.invoice.companyName
                    invoiceCompanyName = vmInvoice.getCompanyName();
                    // read vm.invoice.streetNumber
                    invoiceStreetNumber = vmInvoice.getStreetNumber();
                    // read vm.invoice.vatNumber
                    invoiceVatNumber = vmInvoice.getVatNumber();
                }
                // Without a checkout ad the image URL and title stay null and are still pushed to
                // adImage and buyerLabel.
                if (vmCheckoutAd != null) {
                    // read vm.checkoutAd.adTitle
                    checkoutAdAdTitle = vmCheckoutAd.getAdTitle();
                    // read vm.checkoutAd.pictureUrl
                    checkoutAdPictureUrl = vmCheckoutAd.getPictureUrl();
                }
                // Without an address all four contact texts are set to null.
                if (vmAddress != null) {
                    // read vm.address.firstName
                    addressFirstName = vmAddress.getFirstName();
                    // read vm.address.email
                    addressEmail = vmAddress.getEmail();
                    // read vm.address.phoneNumber
                    addressPhoneNumber = vmAddress.getPhoneNumber();
                    // read vm.address.lastName
                    addressLastName = vmAddress.getLastName();
                }
                // read vm.params.loyaltyHubOptInStatus.variant
                com.norravia.loyaltyhub.model.optin.OptInStatus.Variant paramsLoyaltyHubOptInStatusVariant = paramsLoyaltyHubOptInStatus != null ? paramsLoyaltyHubOptInStatus.getVariant() : null;
                java.lang.String vmPointAddressCity = null;
                java.lang.String vmPointAddressPostalCode = null;
                // Postal code, street and city are read together; a null address leaves street
                // null for pointAddress.
                if (vmPointAddress != null) {
                    // read vm.point.address.postalCode
                    vmPointAddressPostalCode = vmPointAddress.getPostalCode();
                    // read vm.point.address.street
                    vmPointAddressStreet = vmPointAddress.getStreet();
                    // read vm.point.address.city
                    vmPointAddressCity = vmPointAddress.getCity();
                }
                // read !vm.point.isPocztaPolska()
                vmPointIsPocztaPolskaNot = !vmPointIsPocztaPolska;
                // read DeliveryOperator.getOperatorLabel(vm.point.operatorSpecific)
                operatorLabel = com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator.getOperatorLabel(vmPointOperatorSpecific);
                // The label comes from mboundView17's resources: COD gives dlv_payment_cod, and
                // any other value, null included, gives dlv_payment_market_pay.
                if (vmPaymentMethodCod) {
                    paymentMethodLabel = mboundView17.getResources().getString(com.norravia.ui.R.string.dlv_payment_cod);
                }
                else {
                    paymentMethodLabel = mboundView17.getResources().getString(com.norravia.ui.R.string.dlv_payment_market_pay);
                }
                // 0x4000000 is set whenever the negated point check is true, which includes the
                // no-point default of false, and it makes the pass build the id suffix below.
                if ((dirtyFlags & 0x44000L) != 0) {
                    if (vmPointIsPocztaPolskaNot) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The variant id stays null unless both the params opt-in status and its variant
                // exist; null is then handed to loyaltyHubRewardsJoin.
                if (paramsLoyaltyHubOptInStatusVariant != null) {
                    // read vm.params.loyaltyHubOptInStatus.variant.id
                    paramsLoyaltyHubOptInStatusVariantId = paramsLoyaltyHubOptInStatusVariant.getId();
                }
                // read vm.point.address.postalCode + " " + vm.point.address.city
                zipAndCityText = (vmPointAddressPostalCode + " ") + vmPointAddressCity;
            }
            // Each flow block runs on a full refresh, a vm change or its own flow's bit; 0x44001
            // is 0x40000, 0x4000 and bit 0x1 for this flow.
            if ((dirtyFlags & 0x44001L) != 0) {

                if (vm != null) {
                    // read vm.variantDtokensNotEarnedLoyalty
                    vmVariantDtokensNotEarnedLoyalty = vm.getVariantDtokensNotEarnedLoyalty();
                }
                // Moves the observer for local field 0 onto the current flow, or drops it when the
                // vm or flow is null, so a later emission reaches onFieldChange case 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmVariantDtokensNotEarnedLoyalty);
                if (vmVariantDtokensNotEarnedLoyalty != null) {
                    // read vm.variantDtokensNotEarnedLoyalty.getValue()
                    vmVariantDtokensNotEarnedLoyalty.getValue();
                }
            }
            if ((dirtyFlags & 0x44002L) != 0) {

                if (vm != null) {
                    // read vm.monthlyTokenCapReachedLoyalty
                    vmMonthlyTokenCapReachedLoyalty = vm.getMonthlyTokenCapReachedLoyalty();
                }
                // Re-registers local field 1 so onFieldChange case 1 follows this flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmMonthlyTokenCapReachedLoyalty);
                if (vmMonthlyTokenCapReachedLoyalty != null) {
                    // read vm.monthlyTokenCapReachedLoyalty.getValue()
                    vmMonthlyTokenCapReachedLoyalty.getValue();
                }
            }
            if ((dirtyFlags & 0x44004L) != 0) {
                androidx.databinding.ObservableBoolean vmSaveUserData = null;

                if (vm != null) {
                    // read vm.saveUserData
                    vmSaveUserData = vm.getSaveUserData();
                }
                // The ObservableBoolean uses updateRegistration rather than the StateFlow variant,
                // still under local field 2 to match onFieldChange.
                updateRegistration(2, vmSaveUserData);
                if (vmSaveUserData != null) {
                    // read vm.saveUserData.get()
                    vmSaveUserDataGet = vmSaveUserData.get();
                }
            }
            if ((dirtyFlags & 0x44010L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> vmTotalPrice = null;

                if (vm != null) {
                    // read vm.totalPrice
                    vmTotalPrice = vm.getTotalPrice();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmTotalPrice);
                // A null flow leaves the total text null.
                if (vmTotalPrice != null) {
                    // read vm.totalPrice.getValue()
                    vmTotalPriceGetValue = vmTotalPrice.getValue();
                }
            }
            // Re-registered as local field 5; the flow object itself, not its value, is handed to
            // loyaltyHubRewardsInfo later in the pass.
            if ((dirtyFlags & 0x44020L) != 0) {

                if (vm != null) {
                    // read vm.pointsFromTransaction
                    vmPointsFromTransaction = vm.getPointsFromTransaction();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmPointsFromTransaction);
                if (vmPointsFromTransaction != null) {
                    // read vm.pointsFromTransaction.getValue()
                    vmPointsFromTransaction.getValue();
                }
            }
            if ((dirtyFlags & 0x44040L) != 0) {

                if (vm != null) {
                    // read vm.variantEtokensEarnedLoyalty
                    vmVariantEtokensEarnedLoyalty = vm.getVariantEtokensEarnedLoyalty();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmVariantEtokensEarnedLoyalty);
                if (vmVariantEtokensEarnedLoyalty != null) {
                    // read vm.variantEtokensEarnedLoyalty.getValue()
                    vmVariantEtokensEarnedLoyalty.getValue();
                }
            }
            if ((dirtyFlags & 0x44080L) != 0) {

                if (vm != null) {
                    // read vm.variantDtokensEarnedLoyalty
                    vmVariantDtokensEarnedLoyalty = vm.getVariantDtokensEarnedLoyalty();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmVariantDtokensEarnedLoyalty);
                if (vmVariantDtokensEarnedLoyalty != null) {
                    // read vm.variantDtokensEarnedLoyalty.getValue()
                    vmVariantDtokensEarnedLoyalty.getValue();
                }
            }
            // Re-registered as local field 8; safeUnbox turns a null flow or null value into
            // false, so rewardsApplied then gets visibility false.
            if ((dirtyFlags & 0x44100L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmShowRewardApplied = null;

                if (vm != null) {
                    // read vm.showRewardApplied
                    vmShowRewardApplied = vm.getShowRewardApplied();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, vmShowRewardApplied);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showRewardApplied.getValue())
                safeUnboxVmShowRewardAppliedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowRewardApplied != null ? vmShowRewardApplied.getValue() : null);
            }
            // Re-registered as local field 10; a null flow leaves the adTitle text null.
            if ((dirtyFlags & 0x44400L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> vmProductPrice = null;

                if (vm != null) {
                    // read vm.productPrice
                    vmProductPrice = vm.getProductPrice();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, vmProductPrice);
                if (vmProductPrice != null) {
                    // read vm.productPrice.getValue()
                    vmProductPriceGetValue = vmProductPrice.getValue();
                }
            }
            // 0x45000 is 0x40000, 0x4000 and this flow's bit 0x1000.
            if ((dirtyFlags & 0x45000L) != 0) {

                if (vm != null) {
                    // read vm.loyaltyHubDoOptIn
                    vmLoyaltyHubDoOptIn = vm.getLoyaltyHubDoOptIn();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, vmLoyaltyHubDoOptIn);
                if (vmLoyaltyHubDoOptIn != null) {
                    // read vm.loyaltyHubDoOptIn.getValue()
                    vmLoyaltyHubDoOptIn.getValue();
                }
            }
            // Mask 0x46008 also holds the campaign bit 0x8, because promoOffer visibility needs
            // both the discounted flag and the campaign flag.
            if ((dirtyFlags & 0x46008L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmIsDiscountedPrice = null;

                if (vm != null) {
                    // read vm.isDiscountedPrice
                    vmIsDiscountedPrice = vm.isDiscountedPrice();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, vmIsDiscountedPrice);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDiscountedPrice.getValue())
                safeUnboxVmIsDiscountedPriceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDiscountedPrice != null ? vmIsDiscountedPrice.getValue() : null);
                // Only the true branch matters later: 0x1000000 gates the campaign read after the
                // batch.
                if ((dirtyFlags & 0x46008L) != 0) {
                    if (safeUnboxVmIsDiscountedPriceGetValue) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read vm.point.idValue
            java.lang.String vmPointIdValue = vmPoint != null ? vmPoint.getIdValue() : null;
            // Built only when 0x4000000 was set this pass, so an id value X becomes " X" and is
            // appended to the operator label; on other passes pointIdSuffix stays null.
            pointIdSuffix = " " + vmPointIdValue;
        }
        // The campaign flow is read and re-registered only when the price is discounted in this
        // pass; otherwise its registration is left untouched and its value stays false, which
        // still gives the right visibility since both must be true.
        if ((dirtyFlags & 0x1000000L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmCampaignShipmentDiscountApplied = null;

            if (vm != null) {
                // read vm.campaignShipmentDiscountApplied
                vmCampaignShipmentDiscountApplied = vm.getCampaignShipmentDiscountApplied();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmCampaignShipmentDiscountApplied);
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.campaignShipmentDiscountApplied.getValue())
            safeUnboxVmCampaignShipmentDiscountAppliedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCampaignShipmentDiscountApplied != null ? vmCampaignShipmentDiscountApplied.getValue() : null);
        }
        // 0x10400000 is the pair of bits set only for a non-null opt-in status, so the status is
        // read only then, and each comparison also requires its own bit.
        if ((dirtyFlags & 0x10400000L) != 0) {
            // read vm.loyaltyHubOptInStatus.status
            com.norravia.loyaltyhub.model.optin.OptInStatusValue vmLoyaltyHubOptInStatusStatus = vmLoyaltyHubOptInStatus != null ? vmLoyaltyHubOptInStatus.getStatus() : null;
            loyaltyHubStatusNotOptedIn = (dirtyFlags & 0x400000L) != 0 && (vmLoyaltyHubOptInStatusStatus) == (com.norravia.loyaltyhub.model.optin.OptInStatusValue.NOT_OPTED_IN);
            loyaltyHubStatusOptedIn = (dirtyFlags & 0x10000000L) != 0 && (vmLoyaltyHubOptInStatusStatus) == (com.norravia.loyaltyhub.model.optin.OptInStatusValue.OPTED_IN);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            // A null opt-in status forces both loyalty flags to false; OPTED_IN gives info true
            // and join false, NOT_OPTED_IN the reverse, and any other status gives false for both.
            loyaltyHubStatusNotOptedIn = vmLoyaltyHubOptInStatusJavaLangObjectNull ? loyaltyHubStatusNotOptedIn : false;
            loyaltyHubRewardsInfoVisible = vmLoyaltyHubOptInStatusJavaLangObjectNull ? loyaltyHubStatusOptedIn : false;
            // read DeliveryOperator.getOperatorLabelWithSuffix(vm.point.operatorSpecific, !vm.point.isPocztaPolska() ? " " + vm.point.idValue : "")
            operatorLabelWithSuffix = com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator.getOperatorLabelWithSuffix(vmPointOperatorSpecific, vmPointIsPocztaPolskaNot ? pointIdSuffix : "");
        }
        else {
            loyaltyHubStatusNotOptedIn = false;
        }
        // promo offer is shown only for a discounted price with the campaign shipment discount applied
        promoOfferVisible = (dirtyFlags & 0x46008L) != 0 && safeUnboxVmIsDiscountedPriceGetValue ? safeUnboxVmCampaignShipmentDiscountAppliedGetValue : false;
        // All vm-level view updates run together, only on a vm change or full refresh, matching
        // where their values were computed.
        if ((dirtyFlags & 0x44000L) != 0) {
            // api target 1

            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindImage(this.adImage, checkoutAdPictureUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerLabel, checkoutAdAdTitle);
            com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.OperatorLogoAdapterKt.operatorLogo(this.imageView3, vmPoint);
            // Info layout visibility follows the OPTED_IN result and join layout visibility the
            // NOT_OPTED_IN result, so at most one of them gets true.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.loyaltyHubRewardsInfo.getRoot(), loyaltyHubRewardsInfoVisible);
            this.loyaltyHubRewardsJoin.setVariantIdValue(paramsLoyaltyHubOptInStatusVariantId);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.loyaltyHubRewardsJoin.getRoot(), loyaltyHubStatusNotOptedIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, addressEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, addressPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, addressFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, addressLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, paymentMethodLabel);
            // The invoice container's visibility follows whether vm.invoice is non-null.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView18, vmInvoiceJavaLangObjectNull);
            // Company name and VAT number get both text and visibility from
            // shouldDisplayBusinessFields; mboundView20 and mboundView27 get only the visibility.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView20, vmShouldDisplayBusinessFields);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, invoiceCompanyName);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView21, vmShouldDisplayBusinessFields);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, invoiceStreetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, invoiceStreetNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, invoiceCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, invoiceCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, invoicePostCode);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView27, vmShouldDisplayBusinessFields);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, invoiceVatNumber);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView28, vmShouldDisplayBusinessFields);
            // The save-data container's visibility follows vm.canUserSaveData.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView32, vmCanUserSaveData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointAddress, vmPointAddressStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointFullName, operatorLabelWithSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointTitle, operatorLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipAndCity, zipAndCityText);
        }
        // adTitle shows vm.productPrice, refreshed on a vm change, a full refresh or a
        // productPrice emission.
        if ((dirtyFlags & 0x44400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTitle, vmProductPriceGetValue);
        }
        // The listener objects are final and made once in the constructor, so they are attached
        // only on a full refresh; the checkbox gets no checked-change listener of its own, only
        // the inverse listener that writes into vm.saveUserData.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            this.invoiceServiceEditButton.setOnClickListener(mCallback27);
            this.loyaltyHubRewardsJoin.setLoyaltyHubOptInClickListener(mCallback28);
            this.mboundView16.setOnClickListener(mCallback26);
            this.pickupEditButton.setOnClickListener(mCallback24);
            this.recipientDetailsEditButton.setOnClickListener(mCallback25);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.saveDataCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, saveDataCheckBoxandroidCheckedAttrChanged);
        }
        // The included info binding receives flow objects rather than values so it can observe
        // them itself; each of these five blocks runs on a vm change, a full refresh or that
        // flow's own bit.
        if ((dirtyFlags & 0x44020L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setPointsFromTransaction(vmPointsFromTransaction);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setMonthlyTokenCapReachedLoyalty(vmMonthlyTokenCapReachedLoyalty);
        }
        if ((dirtyFlags & 0x44080L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setVariantDtokensEarnedLoyalty(vmVariantDtokensEarnedLoyalty);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setVariantDtokensNotEarnedLoyalty(vmVariantDtokensNotEarnedLoyalty);
        }
        if ((dirtyFlags & 0x44040L) != 0) {
            // api target 1

            this.loyaltyHubRewardsInfo.setVariantEtokensEarnedLoyalty(vmVariantEtokensEarnedLoyalty);
        }
        // The join layout receives the opt-in flow object and observes it itself.
        if ((dirtyFlags & 0x45000L) != 0) {
            // api target 1

            this.loyaltyHubRewardsJoin.setLoyaltyHubDoOptIn(vmLoyaltyHubDoOptIn);
        }
        // 0x48000 is the full-refresh bit plus the clickableItem bit; both views get the same map.
        if ((dirtyFlags & 0x48000L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.bindClickableContent(this.promoOffer, clickableItem);
            com.norravia.databinding.OlxBindingAdaptersKt.bindClickableContent(this.rewardsApplied, clickableItem);
        }
        // Uses promoOfferVisible computed after the batch, so it stays in step with the discounted
        // and campaign flags.
        if ((dirtyFlags & 0x46008L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.promoOffer, promoOfferVisible);
        }
        if ((dirtyFlags & 0x44100L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.rewardsApplied, safeUnboxVmShowRewardAppliedGetValue);
        }
        // Runs on saveUserData changes too, including those made by the inverse listener.
        if ((dirtyFlags & 0x44004L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saveDataCheckBox, vmSaveUserDataGet);
        }
        // A null flow or null value clears the total text.
        if ((dirtyFlags & 0x44010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, vmTotalPriceGetValue);
        }
        // Included bindings run last, after this pass has set their variables and visibility, so
        // they bind the values just pushed instead of waiting for a later frame.
        executeBindingsOn(loyaltyHubRewardsJoin);
        executeBindingsOn(loyaltyHubRewardsInfo);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onEditClick
        kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection, kotlin.Unit> onEditClick = mOnEditClick;
        // exec stays null for a source id outside 1 to 4, which makes the click do nothing.
        com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection exec;
        exec = null;

        // Source ids come from the wrappers built in the constructor, e.g. id 4 from
        // invoiceServiceEditButton gives EditSection.Invoice.
        switch (sourceId) {
        case 1: {

            exec = com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection.DeliveryMethod;
        }
        break;
        case 2: {

            exec = com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection.Contact;
        }
        break;
        case 3: {

            exec = com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection.PaymentDetails;
        }
        break;
        case 4: {

            exec = com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.EditSection.Invoice;
        }
        }
        	// onEditClick != null
        	boolean onEditClickJavaLangObjectNull = (onEditClick) != (null);
        	// Nothing happens when no onEditClick handler is set or the id matched no case; the
        	// handler is read at click time, so a newly set one is used without a rebind.
        	if (onEditClickJavaLangObjectNull && exec != null) {
        	onEditClick.invoke(exec);
        }
    }
    /**
     * Ignores sourceId and calls onCheckOptIn on the listener read at call time, so a listener set
     * after the last pass is still used.
     */
    public final void _internalCallbackOnCheckOptIn(int sourceId ) {
        // localize variables for thread safety
        // loyaltyHubOptInClickListener
        com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener loyaltyHubOptInClickListener = mLoyaltyHubOptInClickListener;
        // loyaltyHubOptInClickListener != null
        boolean loyaltyHubOptInClickListenerJavaLangObjectNull = false;



        // With no listener set the opt-in click is dropped without effect.
        loyaltyHubOptInClickListenerJavaLangObjectNull = (loyaltyHubOptInClickListener) != (null);
        if (loyaltyHubOptInClickListenerJavaLangObjectNull) {


            loyaltyHubOptInClickListener.onCheckOptIn();
        }
    }
}
