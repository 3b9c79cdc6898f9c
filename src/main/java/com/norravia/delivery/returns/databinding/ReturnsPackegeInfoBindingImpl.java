/*
 * Concrete binding for returns_packege_info that turns the isSeller flag into role-specific texts
 * and routes close-button clicks to the onCloseClicked callback. Setters record the new value, set
 * one bit in mDirtyFlags (0x1 for isSeller, 0x2 for onCloseClicked, 0x4 for a full refresh) and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. The close button is wired to one generated
 * OnClickListener, whose callback reads the current onCloseClicked at click time, so replacing the
 * callback needs no rebind.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.returns.BR;
import com.norravia.delivery.returns.R;

/**
 * Implements the generated callback listener so the shared OnClickListener created with id 1 can
 * call back into _internalCallbackOnClick.
 */
public class ReturnsPackegeInfoBindingImpl extends ReturnsPackegeInfoBinding implements com.norravia.delivery.returns.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 9 to 15 in the bindings
        // array; the remaining slots 0 to 8 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.returns_handle, 9);
        sViewsWithIds.put(R.id.sd_returns_shield, 10);
        sViewsWithIds.put(R.id.sd_returns_package_desc_title, 11);
        sViewsWithIds.put(R.id.sd_returns_tick_first, 12);
        sViewsWithIds.put(R.id.sd_returns_tick_second, 13);
        sViewsWithIds.put(R.id.sd_returns_tick_third, 14);
        sViewsWithIds.put(R.id.sd_returns_terms_and_conditions, 15);
    }
    /**
     * Slot 0 of the bindings array; the cast requires the layout root to stay a NestedScrollView.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public ReturnsPackegeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root plus fifteen views, matching the highest index, 15, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReturnsPackegeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is also why
        // onFieldChange returns false. The slot order must match the base constructor's parameter
        // order, for example slot 8 is the close button and slot 1 the first description.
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
        // Clears the tags that mapBindings used to find the bound views, leaving each view's tag
        // free for other uses.
        this.returnsCloseButton.setTag(null);
        this.sdReturnsPackageDescFirst.setTag(null);
        this.sdReturnsPackageFirstText.setTag(null);
        this.sdReturnsPackageFirstTitle.setTag(null);
        this.sdReturnsPackageSecondText.setTag(null);
        this.sdReturnsPackageSecondTitle.setTag(null);
        this.sdReturnsPackageThirdText.setTag(null);
        this.sdReturnsPackageThirdTitle.setTag(null);
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root so a later lookup or bind for the same view can find it.
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.norravia.delivery.returns.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so the texts and the
        // click listener are set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4 alone; that is
                // enough because 0x4 passes both the 0x4 and the 0x5 checks in executeBindings. On
                // construction it also overwrites the field's all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read happens under the same
            // lock the setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by generated variable id; an unknown id changes nothing and returns false, so the
     * caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSeller == variableId) {
            // The cast throws ClassCastException if a non-Boolean is passed for isSeller.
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
    public void setIsSeller(@Nullable java.lang.Boolean IsSeller) {
        this.mIsSeller = IsSeller;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next executeBindings recomputes all seven
            // texts and the bold span but does not set the click listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSeller);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so setting the callback changes no
            // view; the new value takes effect because the click handler reads the field when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it in one locked step, so a setter running during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick1SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick1BuyerTextToString = null;
        java.lang.String IsSellerSdReturnsPackageDescSellerFirstComFromResourceElseSdReturnsPackageDescBuyerFirstComFromResourceToString = null;
        java.lang.String ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick3SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick3BuyerTextToString = null;
        java.lang.String ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick2SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick2BuyerTextToString = null;
        java.lang.String ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick2SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick2BuyerTitleToString = null;
        java.lang.String ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick3SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick3BuyerTitleToString = null;
        java.lang.Boolean IsSeller = mIsSeller;
        java.lang.String sdSafetyPackageDescFirstBoldComFromResourceElseDlvOrdersInsuranceFeeDescription2SellerComFromResourceSdSafetyPackageDescFirstBoldToString = null;
        java.lang.String ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick1SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick1BuyerTitleToString = null;

        // Example: after setIsSeller(true), dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the
        // seller strings are loaded through the views' resources; with false, the buyer strings
        // are loaded instead.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read IsSeller, null counts as false
                    boolean IsSeller1 = safeUnbox(IsSeller);


                    // read IsSeller ? @string/dlv_returns_insurance_fee_list_item_tick_1_seller_text : @string/dlv_returns_insurance_fee_list_item_tick_1_buyer_text
                    ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick1SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick1BuyerTextToString = ((IsSeller1) ? (sdReturnsPackageFirstText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_seller_text)) : (sdReturnsPackageFirstText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_buyer_text))).toString();
                    // read IsSeller ? @string/dlv_orders_insurance_fee_description_2_seller : @string/sd_safety_package_desc_first_bold
                    sdSafetyPackageDescFirstBoldComFromResourceElseDlvOrdersInsuranceFeeDescription2SellerComFromResourceSdSafetyPackageDescFirstBoldToString = ((IsSeller1) ? (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.dlv_orders_insurance_fee_description_2_seller)) : (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_safety_package_desc_first_bold))).toString();
                    // read IsSeller ? @string/dlv_returns_insurance_fee_list_item_tick_3_seller_text : @string/dlv_returns_insurance_fee_list_item_tick_3_buyer_text
                    ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick3SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick3BuyerTextToString = ((IsSeller1) ? (sdReturnsPackageThirdText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_seller_text)) : (sdReturnsPackageThirdText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_buyer_text))).toString();
                    // read IsSeller ? @string/dlv_returns_insurance_fee_list_item_tick_2_seller_text : @string/dlv_returns_insurance_fee_list_item_tick_2_buyer_text
                    ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick2SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick2BuyerTextToString = ((IsSeller1) ? (sdReturnsPackageSecondText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_seller_text)) : (sdReturnsPackageSecondText.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_buyer_text))).toString();
                    // read IsSeller ? @string/dlv_returns_insurance_fee_list_item_tick_2_seller_title : @string/dlv_returns_insurance_fee_list_item_tick_2_buyer_title
                    ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick2SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick2BuyerTitleToString = ((IsSeller1) ? (sdReturnsPackageSecondTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_seller_title)) : (sdReturnsPackageSecondTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_2_buyer_title))).toString();
                    // read IsSeller ? @string/dlv_returns_insurance_fee_list_item_tick_3_seller_title : @string/dlv_returns_insurance_fee_list_item_tick_3_buyer_title
                    ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick3SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick3BuyerTitleToString = ((IsSeller1) ? (sdReturnsPackageThirdTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_seller_title)) : (sdReturnsPackageThirdTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_3_buyer_title))).toString();
                    // read IsSeller ? @string/dlv_returns_insurance_fee_list_item_tick_1_seller_title : @string/dlv_returns_insurance_fee_list_item_tick_1_buyer_title
                    ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick1SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick1BuyerTitleToString = ((IsSeller1) ? (sdReturnsPackageFirstTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_seller_title)) : (sdReturnsPackageFirstTitle.getResources().getString(com.norravia.ui.R.string.dlv_returns_insurance_fee_list_item_tick_1_buyer_title))).toString();

                    // read IsSeller ? @string/sd_returns_package_desc_seller_first : @string/sd_returns_package_desc_buyer_first
                    IsSellerSdReturnsPackageDescSellerFirstComFromResourceElseSdReturnsPackageDescBuyerFirstComFromResourceToString = ((IsSeller1) ? (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_returns_package_desc_seller_first)) : (sdReturnsPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_returns_package_desc_buyer_first))).toString();
        }
        // Only a full refresh (0x4) sets the listener; it is one fixed object, so later callback
        // changes never require setting it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.returnsCloseButton.setOnClickListener(mOnClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setText on the description runs first, then bindBoldSpan gets the same view with the
            // role-dependent bold phrase and false; swapping them would make the plain setText the
            // last call on that view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageDescFirst, IsSellerSdReturnsPackageDescSellerFirstComFromResourceElseSdReturnsPackageDescBuyerFirstComFromResourceToString);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdReturnsPackageDescFirst, sdSafetyPackageDescFirstBoldComFromResourceElseDlvOrdersInsuranceFeeDescription2SellerComFromResourceSdSafetyPackageDescFirstBoldToString, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageFirstText, ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick1SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick1BuyerTextToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageFirstTitle, ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick1SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick1BuyerTitleToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageSecondText, ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick2SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick2BuyerTextToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageSecondTitle, ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick2SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick2BuyerTitleToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageThirdText, ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick3SellerTextComFromResourceElseDlvReturnsInsuranceFeeListItemTick3BuyerTextToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdReturnsPackageThirdTitle, ComFromResourceIsSellerDlvReturnsInsuranceFeeListItemTick3SellerTitleComFromResourceElseDlvReturnsInsuranceFeeListItemTick3BuyerTitleToString);
        }
    }
    /**
     * Called by the generated OnClickListener; sourceId is not checked because this binding
     * creates only the one listener, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onCloseClicked != null
        boolean onCloseClickedJavaLangObjectNull = false;
        // onCloseClicked
        kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;



        // Works on the local copy read above, so a concurrent setOnCloseClicked(null) between the
        // check and the call cannot cause a NullPointerException; a null callback makes the click
        // do nothing.
        onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
        if (onCloseClickedJavaLangObjectNull) {


            onCloseClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff;/* flag mapping
        flag 0 (0x1L): isSeller
        flag 1 (0x2L): onCloseClicked
        flag 2 (0x4L): null
    flag mapping end*/
}
