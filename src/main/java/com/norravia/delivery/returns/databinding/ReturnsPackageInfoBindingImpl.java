/*
 * Implements the returns package info binding: it fills nine text and image views with seller or
 * buyer strings and wires the close button to the onCloseClicked callback. Each setter stores its
 * value, sets a bit in mDirtyFlags under the instance lock and schedules a rebind. executeBindings
 * then takes a snapshot of the flags, clears them and updates only the views whose bits are set.
 * Bit 0x1 stands for isSeller, 0x2 for onCloseClicked, and 0x4 for a full invalidation, which the
 * constructor triggers once. Clicks go through mCallback2 to _internalCallbackOnClick, which reads
 * the callback only when the click happens.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.returns.BR;
import com.norravia.delivery.returns.R;

public class ReturnsPackageInfoBindingImpl extends ReturnsPackageInfoBinding implements com.norravia.delivery.returns.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can place those views at indexes 9 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to map for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 8 are left for views with binding expressions, which the layout tags
        // directly, so the static table starts at 9.
        sViewsWithIds.put(R.id.returns_handle, 9);
        sViewsWithIds.put(R.id.sd_returns_shield, 10);
        sViewsWithIds.put(R.id.sd_returns_package_desc_title, 11);
        sViewsWithIds.put(R.id.sd_returns_tick_first, 12);
        sViewsWithIds.put(R.id.sd_returns_tick_second, 13);
        sViewsWithIds.put(R.id.sd_returns_tick_third, 14);
        sViewsWithIds.put(R.id.sd_returns_terms_and_conditions, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ReturnsPackageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one more than the highest slot used, 15; mapBindings walks the
        // view tree and fills each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReturnsPackageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the parameter order of the parent constructor; for example,
        // the close button is slot 8 but is the first view parameter. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Slot 0 is the NestedScrollView that is the layout's root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags that mapBindings used to find the bound views, so later tag use on these
        // views does not see binding markers.
        this.mboundView0.setTag(null);
        this.returnsCloseButton.setTag(null);
        this.sdReturnsPackageDescFirst.setTag(null);
        this.sdReturnsPackageFirstText.setTag(null);
        this.sdReturnsPackageFirstTitle.setTag(null);
        this.sdReturnsPackageSecondText.setTag(null);
        this.sdReturnsPackageSecondTitle.setTag(null);
        this.sdReturnsPackageThirdText.setTag(null);
        this.sdReturnsPackageThirdTitle.setTag(null);
        // Tags the root with this binding so an existing binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.norravia.delivery.returns.generated.callback.OnClickListener(this, 1);
        // Forces the first bind so the close listener is attached and all texts are set before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so only bit 0x4 is left. Because 0x4 is part
                // of mask 0x5, the seller texts are still recomputed; for example, 0x4 & 0x5 =
                // 0x4, which is not zero.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is set false only for unknown ids, so callers can tell whether this
        // layout declares the variable.
        boolean variableSet = true;
        if (BR.isSeller == variableId) {
            setIsSeller((java.lang.Boolean) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSeller(@Nullable Boolean IsSeller) {
        // The field is written before the flag is set, so executeBindings sees the new value once
        // it reads that bit.
        this.mIsSeller = IsSeller;
        synchronized(this) {
            // ORed in so that other pending changes are not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that registered property callbacks for isSeller.
        notifyPropertyChanged(BR.isSeller);
        // Schedules a rebind; repeated setter calls before it runs still lead to one pass over the
        // combined flags.
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        // Stored first, then flagged with bit 0x2; executeBindings has no branch for that bit,
        // since the callback is read only at click time.
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so outside changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a value set before its bit was raised is the one that
        // gets bound.
        java.lang.Boolean isSeller = mIsSeller;
        // These strings stay null unless mask 0x5 matches, and they are read only inside the
        // matching 0x5 branch below, so null never reaches a view.
        java.lang.String sdReturnsPackageFirstTextAndroidStringDlvReturnsInsuranceFeeListItemTick1SellerTextSdReturnsPackageFirstTextAndroidStringDlvReturnsInsuranceFeeListItemTick1BuyerText = null;
        java.lang.String sdReturnsPackageDescFirstAndroidStringSdReturnsPackageDescSellerFirstSdReturnsPackageDescFirstAndroidStringSdReturnsPackageDescBuyerFirst = null;
        java.lang.String sdReturnsPackageThirdTextAndroidStringDlvReturnsInsuranceFeeListItemTick3SellerTextSdReturnsPackageThirdTextAndroidStringDlvReturnsInsuranceFeeListItemTick3BuyerText = null;
        java.lang.String sdReturnsPackageSecondTextAndroidStringDlvReturnsInsuranceFeeListItemTick2SellerTextSdReturnsPackageSecondTextAndroidStringDlvReturnsInsuranceFeeListItemTick2BuyerText = null;
        java.lang.String sdReturnsPackageSecondTitleAndroidStringDlvReturnsInsuranceFeeListItemTick2SellerTitleSdReturnsPackageSecondTitleAndroidStringDlvReturnsInsuranceFeeListItemTick2BuyerTitle = null;
        java.lang.String sdReturnsPackageThirdTitleAndroidStringDlvReturnsInsuranceFeeListItemTick3SellerTitleSdReturnsPackageThirdTitleAndroidStringDlvReturnsInsuranceFeeListItemTick3BuyerTitle = null;
        java.lang.String sdReturnsPackageFirstTitleAndroidStringDlvReturnsInsuranceFeeListItemTick1SellerTitleSdReturnsPackageFirstTitleAndroidStringDlvReturnsInsuranceFeeListItemTick1BuyerTitle = null;
        java.lang.String sdReturnsPackageDescFirstAndroidStringDlvOrdersInsuranceFeeDescription2Seller = null;

        // Bit 0x1 (isSeller changed) or 0x4 (full invalidation) makes every seller or buyer string
        // be looked up again; a change to onCloseClicked alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read safeUnbox(isSeller)
                    boolean isSeller_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isSeller);
                    if((dirtyFlags & 0x5L) != 0) {
                        // safeUnbox turns a null isSeller into false, so an unset value shows the
                        // buyer strings.
                        if(isSeller_boolean) {
                                dirtyFlags |= 0x55550L;
                        }
                        else {
                                dirtyFlags |= 0x2aaa8L;
                        }
                    }


                    // read safeUnbox(isSeller) ? @string/dlv_returns_insurance_fee_list_item_tick_1_seller_text : @string/dlv_returns_insurance_fee_list_item_tick_1_buyer_text
                    sdReturnsPackageFirstTextAndroidStringDlvReturnsInsuranceFeeListItemTick1SellerTextSdReturnsPackageFirstTextAndroidStringDlvReturnsInsuranceFeeListItemTick1BuyerText = ((isSeller_boolean) ? (sdReturnsPackageFirstText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_seller_text)) : (sdReturnsPackageFirstText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_buyer_text)));
                    // read safeUnbox(isSeller) ? @string/dlv_orders_insurance_fee_description_2_seller : @string/sd_safety_package_desc_first_bold
                    sdReturnsPackageDescFirstAndroidStringDlvOrdersInsuranceFeeDescription2Seller = ((isSeller_boolean) ? (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.dlv_orders_insurance_fee_description_2_seller)) : (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_safety_package_desc_first_bold)));
                    // read safeUnbox(isSeller) ? @string/dlv_returns_insurance_fee_list_item_tick_3_seller_text : @string/dlv_returns_insurance_fee_list_item_tick_3_buyer_text
                    sdReturnsPackageThirdTextAndroidStringDlvReturnsInsuranceFeeListItemTick3SellerTextSdReturnsPackageThirdTextAndroidStringDlvReturnsInsuranceFeeListItemTick3BuyerText = ((isSeller_boolean) ? (sdReturnsPackageThirdText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_seller_text)) : (sdReturnsPackageThirdText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_buyer_text)));
                    // read safeUnbox(isSeller) ? @string/dlv_returns_insurance_fee_list_item_tick_2_seller_text : @string/dlv_returns_insurance_fee_list_item_tick_2_buyer_text
                    sdReturnsPackageSecondTextAndroidStringDlvReturnsInsuranceFeeListItemTick2SellerTextSdReturnsPackageSecondTextAndroidStringDlvReturnsInsuranceFeeListItemTick2BuyerText = ((isSeller_boolean) ? (sdReturnsPackageSecondText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_seller_text)) : (sdReturnsPackageSecondText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_buyer_text)));
                    // read safeUnbox(isSeller) ? @string/dlv_returns_insurance_fee_list_item_tick_2_seller_title : @string/dlv_returns_insurance_fee_list_item_tick_2_buyer_title
                    sdReturnsPackageSecondTitleAndroidStringDlvReturnsInsuranceFeeListItemTick2SellerTitleSdReturnsPackageSecondTitleAndroidStringDlvReturnsInsuranceFeeListItemTick2BuyerTitle = ((isSeller_boolean) ? (sdReturnsPackageSecondTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_seller_title)) : (sdReturnsPackageSecondTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_buyer_title)));
                    // read safeUnbox(isSeller) ? @string/dlv_returns_insurance_fee_list_item_tick_3_seller_title : @string/dlv_returns_insurance_fee_list_item_tick_3_buyer_title
                    sdReturnsPackageThirdTitleAndroidStringDlvReturnsInsuranceFeeListItemTick3SellerTitleSdReturnsPackageThirdTitleAndroidStringDlvReturnsInsuranceFeeListItemTick3BuyerTitle = ((isSeller_boolean) ? (sdReturnsPackageThirdTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_seller_title)) : (sdReturnsPackageThirdTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_buyer_title)));
                    // read safeUnbox(isSeller) ? @string/dlv_returns_insurance_fee_list_item_tick_1_seller_title : @string/dlv_returns_insurance_fee_list_item_tick_1_buyer_title
                    sdReturnsPackageFirstTitleAndroidStringDlvReturnsInsuranceFeeListItemTick1SellerTitleSdReturnsPackageFirstTitleAndroidStringDlvReturnsInsuranceFeeListItemTick1BuyerTitle = ((isSeller_boolean) ? (sdReturnsPackageFirstTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_seller_title)) : (sdReturnsPackageFirstTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_buyer_title)));
                    // read safeUnbox(isSeller) ? @string/sd_returns_package_desc_seller_first : @string/sd_returns_package_desc_buyer_first
                    sdReturnsPackageDescFirstAndroidStringSdReturnsPackageDescSellerFirstSdReturnsPackageDescFirstAndroidStringSdReturnsPackageDescBuyerFirst = ((isSeller_boolean) ? (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_returns_package_desc_seller_first)) : (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_returns_package_desc_buyer_first)));
        }
        // Only a full invalidation sets 0x4, so the close listener is attached on the first bind
        // and not on every isSeller change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.returnsCloseButton.setOnClickListener(mCallback2);
        }
        // Same mask as the lookup block, so each string used here was computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // The first description view first gets its plain seller or buyer text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageDescFirst, sdReturnsPackageDescFirstAndroidStringSdReturnsPackageDescSellerFirstSdReturnsPackageDescFirstAndroidStringSdReturnsPackageDescBuyerFirst);
            // Then it gets the bold-span adapter with a second string, also picked by isSeller;
            // this call comes after setText on the same view.
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdReturnsPackageDescFirst, sdReturnsPackageDescFirstAndroidStringDlvOrdersInsuranceFeeDescription2Seller, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageFirstText, sdReturnsPackageFirstTextAndroidStringDlvReturnsInsuranceFeeListItemTick1SellerTextSdReturnsPackageFirstTextAndroidStringDlvReturnsInsuranceFeeListItemTick1BuyerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageFirstTitle, sdReturnsPackageFirstTitleAndroidStringDlvReturnsInsuranceFeeListItemTick1SellerTitleSdReturnsPackageFirstTitleAndroidStringDlvReturnsInsuranceFeeListItemTick1BuyerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageSecondText, sdReturnsPackageSecondTextAndroidStringDlvReturnsInsuranceFeeListItemTick2SellerTextSdReturnsPackageSecondTextAndroidStringDlvReturnsInsuranceFeeListItemTick2BuyerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageSecondTitle, sdReturnsPackageSecondTitleAndroidStringDlvReturnsInsuranceFeeListItemTick2SellerTitleSdReturnsPackageSecondTitleAndroidStringDlvReturnsInsuranceFeeListItemTick2BuyerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageThirdText, sdReturnsPackageThirdTextAndroidStringDlvReturnsInsuranceFeeListItemTick3SellerTextSdReturnsPackageThirdTextAndroidStringDlvReturnsInsuranceFeeListItemTick3BuyerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageThirdTitle, sdReturnsPackageThirdTitleAndroidStringDlvReturnsInsuranceFeeListItemTick3SellerTitleSdReturnsPackageThirdTitleAndroidStringDlvReturnsInsuranceFeeListItemTick3BuyerTitle);
        }
    }
    /**
     * Every click on the close button arrives here; sourceId is not checked because this binding
     * has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onCloseClicked
        kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
        // onCloseClicked != null
        boolean onCloseClickedJavaLangObjectNull = false;



        // The field is copied to a local first, so a setter that runs at the same moment cannot
        // make it null between the check and the call.
        onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
        if (onCloseClickedJavaLangObjectNull) {


            // With no callback set, a click does nothing.
            onCloseClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSeller
        flag 1 (0x2L): onCloseClicked
        flag 2 (0x4L): null
    flag mapping end*/
}
