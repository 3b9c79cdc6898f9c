/*
 * Binds a delivery-purchase screen layout to a DeliveryAdViewModel and to a set of tracking
 * callbacks, turning the current values of six observed LiveData fields into the text, visibility
 * and enabled state of the layout's views. Setters and LiveData change notifications only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * recomputes just the outputs whose bits are set. Low bits mark changed inputs, bit 0x2000 marks a
 * full refresh, and bits from 0x4000 upward are set locally during a pass to record which side of
 * each conditional was taken, so dependent values are read only when that side is used. Clicks on
 * three buttons, plus one callback handed to a text adapter, come back through four listener
 * objects carrying source ids 1 to 4, which call the tracking function stored at that moment.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.extensions.PricesExtensionKt;
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.AdDeliveryBindingsKt;
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel;
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryCost;
import com.norravia.delivery.pl.impl.utils.BindingAdaptersKt;

import java.text.NumberFormat;
import java.util.Map;

import kotlin.Unit;

public class FragmentAdDeliveryBindingImpl extends FragmentAdDeliveryBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener, com.norravia.delivery.pl.impl.generated.callback.Function0.Listener {

    /**
     * Passing null to mapBindings means there are no included layouts to resolve inside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps IDs of views that have no binding expressions to fixed slots in the bindings array, so
     * mapBindings can place them by ID rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 23 to 32 follow slots 0 to 22, which hold the views found through their binding
        // tags; the array size 33 passed to mapBindings covers both ranges.
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.textView3, 25);
        sViewsWithIds.put(R.id.slaDescription, 26);
        sViewsWithIds.put(R.id.linearLayout, 27);
        sViewsWithIds.put(R.id.sd_shield, 28);
        sViewsWithIds.put(R.id.sd_safety_package_title, 29);
        sViewsWithIds.put(R.id.sd_safety_package_promo_price_desc, 30);
        sViewsWithIds.put(R.id.divider_first, 31);
        sViewsWithIds.put(R.id.sf_service_fee_name, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that receive bound values but have no named field in the base class are kept here so
     * executeBindings can reach them directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Each listener wraps this object with a source id that comes back in _internalCallbackOnClick
     * or _internalCallbackInvoke: 73 is id 1 (buy button), 74 is id 2 (info button), 75 is id 3
     * (the Function0 given to the safety-package text) and 76 is id 4 (service info button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * Finds all 33 views under root once, then hands the filled array to the private constructor.
     */
    public FragmentAdDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array index of each view matches the slot that mapBindings assigned, so the
     * casts below depend on that slot layout staying in step with the layout file.
     */
    private FragmentAdDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, matching the ids 0 to 5 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[24]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views,
        // leaving the views' tag slots free.
        this.buyButton.setTag(null);
        this.deliveryDiscountedPrice.setTag(null);
        this.deliveryPrice.setTag(null);
        this.deliverySla.setTag(null);
        this.dividerSecond.setTag(null);
        this.genericError.setTag(null);
        this.infoButton.setTag(null);
        this.infoButtonService.setTag(null);
        // Slot 0 is the root ConstraintLayout; the numbered mboundView fields take their number
        // from their slot.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.oldCost.setTag(null);
        this.sdSafetyPackageDesc.setTag(null);
        this.sdSafetyPackageDescBVariant.setTag(null);
        this.sdServiceFeeAmount.setTag(null);
        this.textView.setTag(null);
        this.textView12.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.norravia.delivery.pl.impl.generated.callback.Function0(this, 3);
        mCallback73 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // The listeners above are assigned before this call so the first pass, which attaches them
        // under bit 0x2000, finds them set.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2000; every block mask in executeBindings includes that
     * bit, so the next pass recomputes all outputs and reattaches the one-time click and span
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any input or refresh bit is still waiting for executeBindings to consume
     * it.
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
     * Routes a variable id to its typed setter; a value of the wrong type for its id fails at the
     * cast here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel) variable);
        }
        else if (BR.trackBuyClickAndCheckout == variableId) {
            setTrackBuyClickAndCheckout((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.trackTermsAndConditionsClick == variableId) {
            setTrackTermsAndConditionsClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.trackOpenServiceFeeBottomSheet == variableId) {
            setTrackOpenServiceFeeBottomSheet((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.trackOpenSafetyPackageBottomSheet == variableId) {
            setTrackOpenSafetyPackageBottomSheet((kotlin.jvm.functions.Function0) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears in every view-model-derived mask (0x2041, 0x2042, 0x2044, 0x2048, 0x2074,
     * 0x2075, 0x2040), so a new view model re-reads all values and moves the LiveData observers to
     * the new instance.
     */
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, but the click handler reads mTrackBuyClickAndCheckout when the click happens,
     * so a new function takes effect from the next click without waiting for a rebind.
     */
    public void setTrackBuyClickAndCheckout(@Nullable kotlin.jvm.functions.Function0 TrackBuyClickAndCheckout) {
        this.mTrackBuyClickAndCheckout = TrackBuyClickAndCheckout;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.trackBuyClickAndCheckout);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is only tested by the block that rebinds sdSafetyPackageDescBVariant, so other
     * views are left as they are.
     */
    public void setClickableItem(@Nullable java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }
    /**
     * Like the other tracking setters, the stored function is read at invoke time by
     * _internalCallbackInvoke.
     */
    public void setTrackTermsAndConditionsClick(@Nullable kotlin.jvm.functions.Function0 TrackTermsAndConditionsClick) {
        this.mTrackTermsAndConditionsClick = TrackTermsAndConditionsClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.trackTermsAndConditionsClick);
        super.requestRebind();
    }
    /**
     * Read when infoButtonService is clicked (source id 4).
     */
    public void setTrackOpenServiceFeeBottomSheet(@Nullable kotlin.jvm.functions.Function0 TrackOpenServiceFeeBottomSheet) {
        this.mTrackOpenServiceFeeBottomSheet = TrackOpenServiceFeeBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.trackOpenServiceFeeBottomSheet);
        super.requestRebind();
    }
    /**
     * Read when infoButton is clicked (source id 2).
     */
    public void setTrackOpenSafetyPackageBottomSheet(@Nullable kotlin.jvm.functions.Function0 TrackOpenSafetyPackageBottomSheet) {
        this.mTrackOpenSafetyPackageBottomSheet = TrackOpenSafetyPackageBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.trackOpenSafetyPackageBottomSheet);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 showServiceFee, 1
     * isLoading, 2 costData, 3 daysToSend, 4 showRewardApplied, 5 error, each mapped to dirty bits
     * 0x1 through 0x20 in that order. Returning true asks the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowServiceFee((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCostData((androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryCost>) object, fieldId);
            case 3 :
                return onChangeVmDaysToSend((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmShowRewardApplied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmError((androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel.Error>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all; any other field id is ignored and returns false so no
     * rebind is scheduled.
     */
    private boolean onChangeVmShowServiceFee(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowServiceFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCostData(androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryCost> VmCostData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDaysToSend(androidx.lifecycle.LiveData<java.lang.Integer> VmDaysToSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowRewardApplied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowRewardApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmError(androidx.lifecycle.LiveData<com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel.Error> VmError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads inputs and records branch bits in the local copy of the
     * flags, then it applies values to views, each view group guarded by the mask of inputs it
     * depends on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so the whole pass works on one consistent view model and map even
        // if a setter runs meanwhile.
        DeliveryAdViewModel vm = mVm;
        Map<String, kotlin.jvm.functions.Function0<Unit>> clickableItem = mClickableItem;

        // Every derived value starts at null, false or 0; that default is what a view receives
        // when the view model is null or when the branch that would compute the value is skipped.
        LiveData<Boolean> vmShowServiceFee = null;
        Boolean vmShowServiceFeeGetValue = null;
        boolean vmShowServiceFeeSafeUnbox = false;
        boolean vmShowDiscount = false;
        boolean vmShowDiscountNot = false;
        LiveData<Boolean> vmIsLoading = null;
        Boolean vmIsLoadingGetValue = null;
        boolean vmIsLoadingSafeUnbox = false;
        LiveData<DeliveryCost> vmCostData = null;
        NumberFormat vmNumberFormat = null;
        DeliveryCost vmCostDataGetValue = null;
        Integer vmCostDataDiscountedPrice = null;
        Integer vmCostDataServiceFeePrice = null;
        boolean vmCostDataHaveDifferentPrices = false;
        boolean vmCostDataGetValueNotNull = false;
        boolean vmCostDataDiscountedPriceNotNull = false;
        boolean vmCostDataServiceFeePriceNotNull = false;
        int vmCostDataMinPrice = 0;
        String vmCostDataCurrency = null;
        String textViewText = null;
        LiveData<Integer> vmDaysToSend = null;
        Integer vmDaysToSendGetValue = null;
        String deliverySlaText = null;
        LiveData<DeliveryAdViewModel.Error> vmError = null;
        DeliveryAdViewModel.Error vmErrorGetValue = null;
        boolean vmErrorGetValueNotNull = false;
        boolean vmErrorGetValueNull = false;
        boolean vmErrorGetValueIsObsolete = false;
        boolean vmErrorGetValueIsGeneric = false;
        boolean vmShowLowestPrice = false;
        Map<String, kotlin.jvm.functions.Function0<Unit>> vmClickableItems = null;
        boolean vmShowDiscountAndVmErrorNull = false;
        boolean vmShowDiscountNotAndVmErrorNull = false;
        String vmCostDataMinPriceToCurrency = null;
        String vmCostDataServiceFeePriceToCurrency = null;
        String vmCostDataDiscountedPriceToCurrency = null;
        boolean vmBVariantEnabledForSafetyPackage = false;
        boolean vmBVariantEnabledForSafetyPackageNot = false;
        boolean buyButtonEnabled = false;
        boolean genericErrorVisible = false;
        boolean sdSafetyPackageDescVisible = false;
        boolean sdSafetyPackageDescBVariantVisible = false;
        boolean mboundView15Visible = false;
        String sdServiceFeeAmountText = null;
        String deliveryPriceText = null;
        boolean vmErrorNullAndDiscountedPriceNotNull = false;
        LiveData<Boolean> vmShowRewardApplied = null;
        Boolean vmShowRewardAppliedGetValue = null;
        boolean vmShowRewardAppliedSafeUnbox = false;
        boolean vmShowRewardAppliedNot = false;
        boolean showDiscountWithDiscountedPrice = false;
        boolean noDiscountWithDiscountedPrice = false;
        boolean mboundView20Visible = false;
        boolean mboundView21Visible = false;
        boolean mboundView22Visible = false;
        String deliveryDiscountedPriceText = null;
        boolean deliveryDiscountedPriceTextEmpty = false;
        boolean deliveryDiscountedPriceTextNotEmpty = false;
        boolean oldCostVisible = false;

        // 0x207f covers the six LiveData bits, the view model bit 0x40 and the full refresh bit.
        if ((dirtyFlags & 0x207fL) != 0) {


            // Passing a null LiveData when the view model is null drops any earlier observation at
            // index 0.
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (vm != null) {
                        // read vm.showServiceFee
                        vmShowServiceFee = vm.getShowServiceFee();
                    }
                    updateLiveDataRegistration(0, vmShowServiceFee);


                    if (vmShowServiceFee != null) {
                        // read vm.showServiceFee.getValue()
                        vmShowServiceFeeGetValue = vmShowServiceFee.getValue();
                    }

                // A null value unboxes to false, so the service fee parts stay hidden until the
                // LiveData holds true.
                vmShowServiceFeeSafeUnbox = ViewDataBinding.safeUnbox(vmShowServiceFeeGetValue);
            }
            // showDiscount is a plain getter with no observer, so it is re-read only when one of
            // the inputs combined with it (costData, showRewardApplied, error, view model or full
            // refresh) is dirty.
            if ((dirtyFlags & 0x2074L) != 0) {

                    if (vm != null) {
                        // read vm.showDiscount
                        vmShowDiscount = vm.getShowDiscount();
                    }
                if((dirtyFlags & 0x2074L) != 0) {
                    // Bit 0x8000 records the true branch and 0x4000 the false branch of
                    // showDiscount for the outputs under mask 0x2074.
                    if(vmShowDiscount) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // For outputs under mask 0x2044, a true showDiscount sets 0x2000000000000, which
                // later forces the discounted price to be read so oldCost visibility can use it.
                if((dirtyFlags & 0x2044L) != 0) {
                    if(vmShowDiscount) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read !vm.showDiscount
                    vmShowDiscountNot = !vmShowDiscount;
                // 0x20000 and 0x10000 record the branch of the negated flag, used for the
                // no-discount reward text.
                if((dirtyFlags & 0x2074L) != 0) {
                    if(vmShowDiscountNot) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // isLoading is observed at index 1; it drives only the progress bar visibility.
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateLiveDataRegistration(1, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.getValue()
                        vmIsLoadingGetValue = vmIsLoading.getValue();
                    }

                vmIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(vmIsLoadingGetValue);
            }

            // costData is observed at index 2; numberFormat is a plain getter read alongside it
            // because every price string needs both.
            if ((dirtyFlags & 0x2044L) != 0) {


                if (vm != null) {
                    // read vm.costData
                    vmCostData = vm.getCostData();
                    // read vm.numberFormat
                    vmNumberFormat = vm.getNumberFormat();
                }
                updateLiveDataRegistration(2, vmCostData);


                if (vmCostData != null) {
                    // read vm.costData.getValue()
                    vmCostDataGetValue = vmCostData.getValue();
                }

                // When the cost value is null, discounted and service fee prices stay null and
                // haveDifferentPrices stays false, which selects the shipment label below.
                if (vmCostDataGetValue != null) {
                    // read vm.costData.getValue().getDiscountedPrice()
                    vmCostDataDiscountedPrice = vmCostDataGetValue.getDiscountedPrice();
                    // read vm.costData.getValue().getHaveDifferentPrices()
                    vmCostDataHaveDifferentPrices = vmCostDataGetValue.getHaveDifferentPrices();
                    // read vm.costData.getValue().getServiceFeePrice()
                    vmCostDataServiceFeePrice = vmCostDataGetValue.getServiceFeePrice();
                }
                // Records which price label branch applies; the label itself is chosen directly
                // from the boolean a few lines down.
                if((dirtyFlags & 0x2044L) != 0) {
                    if(vmCostDataHaveDifferentPrices) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read vm.costData.getValue() != null
                    vmCostDataGetValueNotNull = (vmCostDataGetValue) != (null);
                // 0x2000000 requests formatting of the minimum price; with no cost value the
                // delivery price text becomes an empty string instead.
                if((dirtyFlags & 0x2044L) != 0) {
                    if(vmCostDataGetValueNotNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read vm.costData.getValue().getDiscountedPrice() != null
                    vmCostDataDiscountedPriceNotNull = (vmCostDataDiscountedPrice) != (null);
                    // read vm.costData.getValue().getHaveDifferentPrices() ? resources.getString(R.string.dlv_delivery_price_from) : resources.getString(R.string.dlv_order_price_shipment)
                    textViewText = vmCostDataHaveDifferentPrices ? textView.getResources().getString(com.norravia.ui.R.string.dlv_delivery_price_from) : textView.getResources().getString(com.norravia.ui.R.string.dlv_order_price_shipment);
                    // read vm.costData.getValue().getServiceFeePrice() != null
                    vmCostDataServiceFeePriceNotNull = (vmCostDataServiceFeePrice) != (null);
                // 0x20000000000 requests formatting of the discounted price; 0x10000000000 leaves
                // the discounted text empty.
                if((dirtyFlags & 0x2000000002044L) != 0) {
                    if(vmCostDataDiscountedPriceNotNull) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // 0x80000000000 requests formatting of the service fee amount; otherwise the
                // amount text is empty.
                if((dirtyFlags & 0x2044L) != 0) {
                    if(vmCostDataServiceFeePriceNotNull) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // daysToSend is observed at index 3 and feeds only the delivery SLA text.
            if ((dirtyFlags & 0x2048L) != 0) {

                    if (vm != null) {
                        // read vm.daysToSend
                        vmDaysToSend = vm.getDaysToSend();
                    }
                    updateLiveDataRegistration(3, vmDaysToSend);


                    if (vmDaysToSend != null) {
                        // read vm.daysToSend.getValue()
                        vmDaysToSendGetValue = vmDaysToSend.getValue();
                    }

                // read deliverySla.getResources().getQuantityString(R.plurals.days, vm.daysToSend.getValue())
                String deliverySlaDaysQuantityString = deliverySla.getResources().getQuantityString(com.norravia.ui.R.plurals.days, ViewDataBinding.safeUnbox(vmDaysToSendGetValue));

                // For example, daysToSend = 3 gives "3 " followed by the plural form for 3. A null
                // value shows as 0 here, with the plural form for 0.
                deliverySlaText = ((Integer.toString(ViewDataBinding.safeUnbox(vmDaysToSendGetValue))) + (" "))
                        + (deliverySlaDaysQuantityString);
            }
            // The error is observed at index 5; the mask also includes showServiceFee, costData
            // and showRewardApplied because their outputs are shown only when there is no error.
            if ((dirtyFlags & 0x2075L) != 0) {

                    if (vm != null) {
                        // read vm.error
                        vmError = vm.getError();
                    }
                    updateLiveDataRegistration(5, vmError);


                    if (vmError != null) {
                        // read vm.error.getValue()
                        vmErrorGetValue = vmError.getValue();
                    }
                // The non-null check is needed only by outputs that depend on error and view model
                // alone (mask 0x2060).
                if ((dirtyFlags & 0x2060L) != 0) {

                    // read vm.error.getValue() != null
                    vmErrorGetValueNotNull = (vmErrorGetValue) != (null);
                    if((dirtyFlags & 0x2060L) != 0) {
                        // 0x80000000 marks that an error exists, which later allows reading
                        // isGeneric.
                        if(vmErrorGetValueNotNull) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }


                // read vm.error.getValue() == null
                vmErrorGetValueNull = (vmErrorGetValue) == (null);
                // When there is no error, 0x80000 requests showServiceFee so the service fee row
                // visibility can be computed.
                if((dirtyFlags & 0x2061L) != 0) {
                    if(vmErrorGetValueNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // No error sets 0x200000 and 0x8000000, which both lead to reading the B-variant
                // flag; an error sets 0x400000000, which leads to reading isObsolete for the buy
                // button.
                if((dirtyFlags & 0x2060L) != 0) {
                    if(vmErrorGetValueNull) {
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // 0x20000000 (no error) requests reading the discounted price for the
                // discount-related texts.
                if((dirtyFlags & 0x2074L) != 0) {
                    if(vmErrorGetValueNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // showLowestPrice is a plain getter with no observer, so it changes on screen only
            // when the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x2040L) != 0) {


                    if (vm != null) {
                        // read vm.showLowestPrice
                        vmShowLowestPrice = vm.getShowLowestPrice();
                    }
            }
        }
        // clickableItems comes from the companion object and does not depend on the view model, so
        // it is read only on a full refresh.
        if ((dirtyFlags & 0x2000L) != 0) {

            // read DeliveryAdViewModel.clickableItems
            vmClickableItems = DeliveryAdViewModel.Companion.getClickableItems();
        }
        // Splits the error-free case by showDiscount: exactly one of these two is true when there
        // is no error and showDiscount has been read, and both are false when an error is present.
        if ((dirtyFlags & 0x2074L) != 0) {

                // read vm.showDiscount ? vm.error.getValue() == null : false
                vmShowDiscountAndVmErrorNull = vmShowDiscount ? vmErrorGetValueNull : false;
                // read !vm.showDiscount ? vm.error.getValue() == null : false
                vmShowDiscountNotAndVmErrorNull = vmShowDiscountNot ? vmErrorGetValueNull : false;
            // 0x200000000 marks the discount-without-error branch, which later re-reads the
            // discounted price.
            if((dirtyFlags & 0x2074L) != 0) {
                if(vmShowDiscountAndVmErrorNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // 0x200000000000 marks the no-discount-without-error branch, which also re-reads the
            // discounted price.
            if((dirtyFlags & 0x2074L) != 0) {
                if(vmShowDiscountNotAndVmErrorNull) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // Second phase: this mask collects the branch bits set above, so values read here are only
        // those some chosen branch needs.
        if ((dirtyFlags & 0x208002a280000L) != 0) {

            // Repeats the showServiceFee read because the first read was skipped when only the
            // error changed but the service fee row still needs the value.
            if ((dirtyFlags & 0x80000L) != 0) {

                    if (vm != null) {
                        // read vm.showServiceFee
                        vmShowServiceFee = vm.getShowServiceFee();
                    }
                    updateLiveDataRegistration(0, vmShowServiceFee);

                    if (vmShowServiceFee != null) {
                        // read vm.showServiceFee.getValue()
                        vmShowServiceFeeGetValue = vmShowServiceFee.getValue();
                    }

                vmShowServiceFeeSafeUnbox = ViewDataBinding.safeUnbox(vmShowServiceFeeGetValue);
            }
            // Re-reads costData when any branch needing the cost value was taken, without relying
            // on the first phase having run.
            if ((dirtyFlags & 0x2080022000000L) != 0) {

                    if (vm != null) {
                        // read vm.costData
                        vmCostData = vm.getCostData();
                    }
                    updateLiveDataRegistration(2, vmCostData);

                    if (vmCostData != null) {
                        // read vm.costData.getValue()
                        vmCostDataGetValue = vmCostData.getValue();
                    }
                // Runs when either no error (0x20000000) or showDiscount (0x2000000000000) needs
                // the discounted price.
                if ((dirtyFlags & 0x2000020000000L) != 0) {

                        if (vmCostDataGetValue != null) {
                            // read vm.costData.getValue().getDiscountedPrice()
                            vmCostDataDiscountedPrice = vmCostDataGetValue.getDiscountedPrice();
                        }

                        // read vm.costData.getValue().getDiscountedPrice() != null
                        vmCostDataDiscountedPriceNotNull = (vmCostDataDiscountedPrice) != (null);
                    if((dirtyFlags & 0x2000000002044L) != 0) {
                        if(vmCostDataDiscountedPriceNotNull) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                }
                // The minimum price is read only when a cost value exists, matching the 0x2000000
                // branch.
                if ((dirtyFlags & 0x2000000L) != 0) {

                    if (vmCostDataGetValue != null) {
                        // read vm.costData.getValue().getMinPrice()
                        vmCostDataMinPrice = vmCostDataGetValue.getMinPrice();
                    }
                }
                // Currency is needed by both the minimum price and the service fee formatting.
                if ((dirtyFlags & 0x80002000000L) != 0) {

                    if (vmCostDataGetValue != null) {
                        // read vm.costData.getValue().getCurrency()
                        vmCostDataCurrency = vmCostDataGetValue.getCurrency();
                    }
                }
            }
            // numberFormat is read again for the same two formatting cases, in case the first
            // phase skipped it.
            if ((dirtyFlags & 0x80002000000L) != 0) {

                    if (vm != null) {
                        // read vm.numberFormat
                        vmNumberFormat = vm.getNumberFormat();
                    }
                // toCurrency receives the minimum price, the view model's NumberFormat and the
                // currency string from the same cost value.
                if ((dirtyFlags & 0x2000000L) != 0) {

                    // read vm.costData.getValue().getMinPrice().toCurrency(vm.numberFormat, vm.costData.getValue().getCurrency())
                    vmCostDataMinPriceToCurrency = PricesExtensionKt.toCurrency(vmCostDataMinPrice, vmNumberFormat, vmCostDataCurrency);
                }
            }
            // The B-variant flag is read only when no error is shown, since both safety package
            // descriptions are hidden otherwise.
            if ((dirtyFlags & 0x8200000L) != 0) {

                    if (vm != null) {
                        // read vm.isBVariantEnabledForSafetyPackage
                        vmBVariantEnabledForSafetyPackage = vm.isBVariantEnabledForSafetyPackage();
                    }
                // The negation drives the plain safety package description, so it and the
                // B-variant text are never both visible.
                if ((dirtyFlags & 0x200000L) != 0) {

                    // read !vm.isBVariantEnabledForSafetyPackage
                    vmBVariantEnabledForSafetyPackageNot = !vmBVariantEnabledForSafetyPackage;
                }
            }
        }
        // isObsolete is read only when an error exists (bit 0x400000000), so it is never called on
        // a null error.
        if ((dirtyFlags & 0x400000000L) != 0) {

            if (vmErrorGetValue != null) {
                // read vm.error.getValue().isObsolete()
                vmErrorGetValueIsObsolete = vmErrorGetValue.isObsolete();
            }
        }
        // isGeneric is read under the same rule, guarded by the error-present bit 0x80000000.
        if ((dirtyFlags & 0x80000000L) != 0) {

            if (vmErrorGetValue != null) {
                // read vm.error.getValue().isGeneric()
                vmErrorGetValueIsGeneric = vmErrorGetValue.isGeneric();
            }
        }
        // A null service fee price never reaches here because this bit is set only when the price
        // is not null; safeUnbox still guards the conversion.
        if ((dirtyFlags & 0x80000000000L) != 0) {

            // read vm.costData.getValue().getServiceFeePrice().toCurrency(vm.numberFormat, vm.costData.getValue().getCurrency())
            vmCostDataServiceFeePriceToCurrency = PricesExtensionKt.toCurrency(ViewDataBinding.safeUnbox(vmCostDataServiceFeePrice), vmNumberFormat, vmCostDataCurrency);
        }
        // The service fee row is shown only when there is no error and showServiceFee is true;
        // with an error it is false whatever the LiveData holds.
        if ((dirtyFlags & 0x2061L) != 0) {

            mboundView15Visible = vmErrorGetValueNull ? vmShowServiceFeeSafeUnbox : false;
        }
        if ((dirtyFlags & 0x2060L) != 0) {

            // Example: no error gives enabled true; an error whose isObsolete is true gives
            // enabled true; any other error gives false. isObsolete defaults to false when it was
            // not read.
            buyButtonEnabled = vmErrorGetValueNull ? true : vmErrorGetValueIsObsolete;
            // A generic error banner appears only when an error exists and reports itself as
            // generic.
            genericErrorVisible = vmErrorGetValueNotNull ? vmErrorGetValueIsGeneric : false;
            // With no error, exactly one of the two safety package descriptions is visible, chosen
            // by the B-variant flag; with an error both are hidden.
            sdSafetyPackageDescVisible = vmErrorGetValueNull ? vmBVariantEnabledForSafetyPackageNot : false;
            sdSafetyPackageDescBVariantVisible = vmErrorGetValueNull ? vmBVariantEnabledForSafetyPackage : false;
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            // An absent service fee or absent cost value yields an empty string rather than null
            // text.
            sdServiceFeeAmountText = vmCostDataServiceFeePriceNotNull ? vmCostDataServiceFeePriceToCurrency : "";
            deliveryPriceText = vmCostDataGetValueNotNull ? vmCostDataMinPriceToCurrency : "";
        }
        if ((dirtyFlags & 0x2074L) != 0) {

                // True only when there is no error and the cost value has a discounted price; it
                // gates both the reward text and the reward read.
                vmErrorNullAndDiscountedPriceNotNull = vmErrorGetValueNull ? vmCostDataDiscountedPriceNotNull : false;
            if((dirtyFlags & 0x2074L) != 0) {
                // 0x2000000000 requests reading showRewardApplied, which is observed at index 4
                // only along this branch.
                if(vmErrorNullAndDiscountedPriceNotNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // Either error-free branch re-reads the discounted price, so the discount texts see a
        // value even when costData itself did not change.
        if ((dirtyFlags & 0x200200000000L) != 0) {

                if (vm != null) {
                    // read vm.costData
                    vmCostData = vm.getCostData();
                }
                updateLiveDataRegistration(2, vmCostData);

                if (vmCostData != null) {
                    // read vm.costData.getValue()
                    vmCostDataGetValue = vmCostData.getValue();
                }
                if (vmCostDataGetValue != null) {
                    // read vm.costData.getValue().getDiscountedPrice()
                    vmCostDataDiscountedPrice = vmCostDataGetValue.getDiscountedPrice();
                }

                // read vm.costData.getValue().getDiscountedPrice() != null
                vmCostDataDiscountedPriceNotNull = (vmCostDataDiscountedPrice) != (null);
            if((dirtyFlags & 0x2000000002044L) != 0) {
                if(vmCostDataDiscountedPriceNotNull) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // showRewardApplied is registered only when a discounted price exists without an error;
        // otherwise its previous observation stays as it was.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (vm != null) {
                    // read vm.showRewardApplied
                    vmShowRewardApplied = vm.getShowRewardApplied();
                }
                updateLiveDataRegistration(4, vmShowRewardApplied);

                if (vmShowRewardApplied != null) {
                    // read vm.showRewardApplied.getValue()
                    vmShowRewardAppliedGetValue = vmShowRewardApplied.getValue();
                }

            // A null reward value unboxes to false, so the reward-applied text stays hidden.
            vmShowRewardAppliedSafeUnbox = ViewDataBinding.safeUnbox(vmShowRewardAppliedGetValue);
        }
        // Example: no error, discountedPrice 800, showDiscount true gives
        // showDiscountWithDiscountedPrice true and noDiscountWithDiscountedPrice false;
        // mboundView22 then follows showRewardApplied directly.
        if ((dirtyFlags & 0x2074L) != 0) {

                showDiscountWithDiscountedPrice = vmShowDiscountAndVmErrorNull ? vmCostDataDiscountedPriceNotNull : false;
                mboundView22Visible = vmErrorNullAndDiscountedPriceNotNull ? vmShowRewardAppliedSafeUnbox : false;
                noDiscountWithDiscountedPrice = vmShowDiscountNotAndVmErrorNull ? vmCostDataDiscountedPriceNotNull : false;
            if((dirtyFlags & 0x2074L) != 0) {
                if(showDiscountWithDiscountedPrice) {
                        // 0x800000000000 requests the negated reward flag for mboundView20.
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if((dirtyFlags & 0x2074L) != 0) {
                if(noDiscountWithDiscountedPrice) {
                        // 0x8000000000 requests the negated reward flag for mboundView21.
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // Formats the discounted price and appends "*"; the currency comes from the current cost
        // value when present, otherwise from the currency read earlier.
        if ((dirtyFlags & 0x20000000000L) != 0) {

                if (vm != null) {
                    // read vm.numberFormat
                    vmNumberFormat = vm.getNumberFormat();
                }

            // read vm.costData.getValue().getDiscountedPrice().toCurrency(vm.numberFormat, vm.costData.getValue().getCurrency()) + "*"
            vmCostDataDiscountedPriceToCurrency = PricesExtensionKt.toCurrency(ViewDataBinding.safeUnbox(vmCostDataDiscountedPrice), vmNumberFormat,
                    vmCostDataGetValue != null ? vmCostDataGetValue.getCurrency() : vmCostDataCurrency) + "*";
        }
        // Either discount text branch needs !showRewardApplied, so the LiveData is read and
        // registered here as well.
        if ((dirtyFlags & 0x808000000000L) != 0) {

                if (vm != null) {
                    // read vm.showRewardApplied
                    vmShowRewardApplied = vm.getShowRewardApplied();
                }
                updateLiveDataRegistration(4, vmShowRewardApplied);

                if (vmShowRewardApplied != null) {
                    // read vm.showRewardApplied.getValue()
                    vmShowRewardAppliedGetValue = vmShowRewardApplied.getValue();
                }

            // read !vm.showRewardApplied.getValue()
            vmShowRewardAppliedNot = !ViewDataBinding.safeUnbox(vmShowRewardAppliedGetValue);
        }
        // Continuing the example with showRewardApplied false: mboundView20 becomes visible and
        // mboundView21 stays hidden; if it were true, both would hide and only mboundView22 would
        // show.
        if ((dirtyFlags & 0x2074L) != 0) {

            mboundView21Visible = noDiscountWithDiscountedPrice ? vmShowRewardAppliedNot : false;
            mboundView20Visible = showDiscountWithDiscountedPrice ? vmShowRewardAppliedNot : false;
        }
        // Example: discountedPrice 800 gives the formatted 800 followed by "*", so the discounted
        // view shows and deliveryPrice hides; discountedPrice null gives "", so deliveryPrice
        // shows and the discounted view hides.
        if ((dirtyFlags & 0x2000000002044L) != 0) {

                deliveryDiscountedPriceText = vmCostDataDiscountedPriceNotNull ? vmCostDataDiscountedPriceToCurrency : "";

                // If the text is null, the empty flag keeps its false default and the text counts
                // as not empty.
                if (deliveryDiscountedPriceText != null) {
                    deliveryDiscountedPriceTextEmpty = deliveryDiscountedPriceText.isEmpty();
                }
                deliveryDiscountedPriceTextNotEmpty = !deliveryDiscountedPriceTextEmpty;
            if ((dirtyFlags & 0x2044L) != 0) {

                // oldCost, which shows the minimum price struck through, appears only when
                // showDiscount is on and a discounted price text exists.
                oldCostVisible = vmShowDiscount ? deliveryDiscountedPriceTextNotEmpty : false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2060L) != 0) {
            // api target 1

            this.buyButton.setEnabled(buyButtonEnabled);
            // Error-related views are applied together because they share the error and view model
            // mask 0x2060.
            OlxBindingAdaptersKt.visible(this.genericError, genericErrorVisible);
            // mboundView11 and textView6 simply hide whenever any error is present.
            OlxBindingAdaptersKt.visible(this.mboundView11, vmErrorGetValueNull);
            OlxBindingAdaptersKt.visible(this.sdSafetyPackageDesc, sdSafetyPackageDescVisible);
            OlxBindingAdaptersKt.visible(this.sdSafetyPackageDescBVariant, sdSafetyPackageDescBVariantVisible);
            OlxBindingAdaptersKt.visible(this.textView6, vmErrorGetValueNull);
        }
        // One-time wiring done only on a full refresh: throttled click listeners, clickable spans
        // built from the companion map, and the strike-through paint flag on oldCost.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.throttleClick(this.buyButton, mCallback73, null);
            OlxBindingAdaptersKt.throttleClick(this.infoButton, mCallback74, null);
            OlxBindingAdaptersKt.throttleClick(this.infoButtonService, mCallback76, null);
            BindingAdaptersKt.bindClickableUrl(this.mboundView20, vmClickableItems, null, null, null);
            BindingAdaptersKt.bindClickableUrl(this.mboundView21, vmClickableItems, null, null, null);
            BindingAdaptersKt.bindClickableUrl(this.mboundView22, vmClickableItems, null, null, null);
            // strike-through
            TextViewBindingAdapterKt.appendPaintFlags(this.oldCost, 16);
            // mCallback75 is the last argument; when the adapter invokes it,
            // _internalCallbackInvoke runs the terms-and-conditions tracking function.
            BindingAdaptersKt.bindClickableUrl(this.sdSafetyPackageDesc, vmClickableItems, null, null, mCallback75);
            BindingAdaptersKt.bindClickableUrl(this.textView6, vmClickableItems, null, null, null);
        }
        // Price and label outputs all depend on costData and numberFormat, so they are applied
        // under mask 0x2044.
        if ((dirtyFlags & 0x2044L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.deliveryDiscountedPrice, deliveryDiscountedPriceText);
            OlxBindingAdaptersKt.visible(this.deliveryDiscountedPrice, deliveryDiscountedPriceTextNotEmpty);
            TextViewBindingAdapter.setText(this.deliveryPrice, deliveryPriceText);
            // deliveryPrice is visible exactly when the discounted text is empty, so only one of
            // the two price views shows at a time.
            OlxBindingAdaptersKt.visible(this.deliveryPrice, deliveryDiscountedPriceTextEmpty);
            // oldCost shows the same minimum price string as deliveryPrice; only its visibility
            // and strike-through differ.
            TextViewBindingAdapter.setText(this.oldCost, deliveryPriceText);
            OlxBindingAdaptersKt.visible(this.oldCost, oldCostVisible);
            TextViewBindingAdapter.setText(this.sdServiceFeeAmount, sdServiceFeeAmountText);
            TextViewBindingAdapter.setText(this.textView, textViewText);
            // textView12 gets its text from the cost value here, while its visibility is set
            // separately from showLowestPrice under mask 0x2040.
            AdDeliveryBindingsKt.setTextLowestPriceBeforeDiscount(this.textView12, vmNumberFormat, vmCostDataGetValue);
            AdDeliveryBindingsKt.setTextAvailableOperators(this.textView4, vmCostDataGetValue);
        }
        // Applied when daysToSend changes, using the "N " plus plural string built in the first
        // phase.
        if ((dirtyFlags & 0x2048L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.deliverySla, deliverySlaText);
        }
        // dividerSecond follows showServiceFee alone, whereas the service fee row mboundView15
        // also requires that no error is present.
        if ((dirtyFlags & 0x2041L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.dividerSecond, vmShowServiceFeeSafeUnbox);
        }
        if ((dirtyFlags & 0x2061L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView15, mboundView15Visible);
        }
        // The three discount and reward texts are applied together; at most one of them is
        // visible, since their conditions split on showDiscount and showRewardApplied.
        if ((dirtyFlags & 0x2074L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView20, mboundView20Visible);
            OlxBindingAdaptersKt.visible(this.mboundView21, mboundView21Visible);
            OlxBindingAdaptersKt.visible(this.mboundView22, mboundView22Visible);
        }
        // The progress bar is visible only while isLoading holds true; a null value hides it.
        if ((dirtyFlags & 0x2042L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView5, vmIsLoadingSafeUnbox);
        }
        // Uses the map passed through setClickableItem, not the companion map used by the other
        // clickable texts.
        if ((dirtyFlags & 0x2100L) != 0) {
            // api target 1

            BindingAdaptersKt.bindClickableContent(this.sdSafetyPackageDescBVariant, clickableItem);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.textView12, vmShowLowestPrice);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // trackTermsAndConditionsClick
        kotlin.jvm.functions.Function0 trackTermsAndConditionsClick = mTrackTermsAndConditionsClick;
        // mCallback75 is the only Function0 listener, so sourceId is not consulted; the null
        // return reaches the adapter that invoked the callback.
        if ((trackTermsAndConditionsClick) != (null)) {
            trackTermsAndConditionsClick.invoke();
        }
        return null;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1, 2 and 4 come from the three throttled button listeners; id 3 is a
        // Function0 and never arrives here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // trackBuyClickAndCheckout
                kotlin.jvm.functions.Function0 trackBuyClickAndCheckout = mTrackBuyClickAndCheckout;
                // trackBuyClickAndCheckout != null
                boolean trackBuyClickAndCheckoutJavaLangObjectNull = false;



                // With no tracking function set, the click does nothing.
                trackBuyClickAndCheckoutJavaLangObjectNull = (trackBuyClickAndCheckout) != (null);
                if (trackBuyClickAndCheckoutJavaLangObjectNull) {




                    trackBuyClickAndCheckout.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // trackOpenSafetyPackageBottomSheet
                kotlin.jvm.functions.Function0 trackOpenSafetyPackageBottomSheet = mTrackOpenSafetyPackageBottomSheet;
                // trackOpenSafetyPackageBottomSheet != null
                boolean trackOpenSafetyPackageBottomSheetJavaLangObjectNull = false;



                // Opens nothing by itself; the click only runs the stored function if one is set.
                trackOpenSafetyPackageBottomSheetJavaLangObjectNull = (trackOpenSafetyPackageBottomSheet) != (null);
                if (trackOpenSafetyPackageBottomSheetJavaLangObjectNull) {




                    trackOpenSafetyPackageBottomSheet.invoke();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // trackOpenServiceFeeBottomSheet
                kotlin.jvm.functions.Function0 trackOpenServiceFeeBottomSheet = mTrackOpenServiceFeeBottomSheet;
                // trackOpenServiceFeeBottomSheet != null
                boolean trackOpenServiceFeeBottomSheetJavaLangObjectNull = false;



                // Same pattern for the service info button: run the stored function only when it
                // is not null.
                trackOpenServiceFeeBottomSheetJavaLangObjectNull = (trackOpenServiceFeeBottomSheet) != (null);
                if (trackOpenServiceFeeBottomSheetJavaLangObjectNull) {




                    trackOpenServiceFeeBottomSheet.invoke();
                }
                break;
            }
        }
    }
}
