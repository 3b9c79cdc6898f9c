/*
 * Implements the delete-card dialog binding: it maps the layout's seven views, records which of
 * its four inputs changed in a dirty bit mask, and executeBindings writes only the affected views.
 * The card model sets the card number text and its start drawable, and the seller flag picks which
 * subtitle string is shown. On a full refresh the two buttons get fixed listeners that call
 * _internalCallbackOnClick with source id 1 for confirm or 2 for close. No observable fields are
 * tracked, so views change only through the setters.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;

public class DialogSafedealDeleteCardBindingImpl extends DialogSafedealDeleteCardBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only handle and title are found by id, in slots 5 and 6; slots 0 to 4 hold the root,
        // card number, subtitle, confirm and close views, as the constructor's casts show.
        sViewsWithIds.put(R.id.handle, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public DialogSafedealDeleteCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSafedealDeleteCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.cardNumber.setTag(null);
        this.close.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Source id 1 is handled as confirm and 2 as close; executeBindings attaches mCallback28
        // to confirm and mCallback29 to close.
        mCallback29 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit 0x10 so the first pass fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Masks 0x12 and 0x14 both include 0x10, so a full refresh recomputes the card
                // views and the subtitle as well as the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
     * Routes ids 91, 27, 166 and 87 to their setters and returns false for any other id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setOnConfirmClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (27 == variableId) {
            setCardModel((pl.velvolin.features.safedeal.domain.model.CardModel) variable);
        }
        else if (166 == variableId) {
            setSeller((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(@Nullable pl.velvolin.features.safedeal.domain.model.CardModel CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // Bit 0x2 drives the card number text and icon through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            // Bit 0x8 updates no view, because the close listener reads mOnCloseClicked only when
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setOnConfirmClicked(@Nullable kotlin.jvm.functions.Function0 OnConfirmClicked) {
        this.mOnConfirmClicked = OnConfirmClicked;
        synchronized(this) {
            // Bit 0x1 is likewise read by no branch of executeBindings; the confirm listener picks
            // up the new action on its next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setSeller(@Nullable java.lang.Boolean Seller) {
        this.mSeller = Seller;
        synchronized(this) {
            // Bit 0x4 selects the subtitle through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing outside the setters marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter that runs during this pass
            // marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cardModelBrandIconJavaLangObjectNullInt = 0;
        java.lang.String cardModelFormattedCardNumber = null;
        pl.velvolin.features.safedeal.domain.model.CardModel cardModel = mCardModel;
        java.lang.Integer cardModelBrandIconJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSeller = false;
        boolean seller = false;
        java.lang.String subTitleAndroidStringSubTitleGetSellerTrueCom1oluxUiRCom1oluxUiRCstringDelivery_ua_card_mgmt_confirm_dialog_buyer_subtitleCom1oluxUiRCstringDelivery_ua_card_mgmt_confirm_dialog_seller_subtitle = null;
        java.lang.Boolean seller1 = mSeller;

        // Runs for a new card (0x2) or a full refresh (0x10); a null card leaves the text null,
        // and safeUnbox turns the null icon into resource 0.
        if ((dirtyFlags & 0x12L) != 0) {

                if (cardModel != null) {
                    // read cardModel.formattedCardNumber
                    cardModelFormattedCardNumber = cardModel.getFormattedCardNumber();
                }
                if (cardModel != null) {
                    // read cardModel.getBrandIcon()
                    cardModelBrandIconJavaLangObjectNull = cardModel.getBrandIcon();
                }

                // read safeUnbox(cardModel.getBrandIcon())
                cardModelBrandIconJavaLangObjectNullInt = androidx.databinding.ViewDataBinding.safeUnbox(cardModelBrandIconJavaLangObjectNull);
        }
        // For example, setSeller(TRUE) sets 0x4, 0x4 & 0x14 is nonzero, and the seller subtitle is
        // loaded from subTitle's resources; a null flag stays false and yields the buyer subtitle.
        if ((dirtyFlags & 0x14L) != 0) {

                if (seller1 != null) {
                    // read seller
                    seller = seller1;
                }

                // read safeUnbox(seller)
                androidxDatabindingViewDataBindingSafeUnboxSeller = androidx.databinding.ViewDataBinding.safeUnbox(seller);
                // read seller ? @com.norravia.ui.R.string.delivery_ua_card_mgmt_confirm_dialog_seller_subtitle : @com.norravia.ui.R.string.delivery_ua_card_mgmt_confirm_dialog_buyer_subtitle
                subTitleAndroidStringSubTitleGetSellerTrueCom1oluxUiRCom1oluxUiRCstringDelivery_ua_card_mgmt_confirm_dialog_buyer_subtitleCom1oluxUiRCstringDelivery_ua_card_mgmt_confirm_dialog_seller_subtitle = androidxDatabindingViewDataBindingSafeUnboxSeller ? subTitle.getResources().getString(com.norravia.ui.R.string.delivery_ua_card_mgmt_confirm_dialog_seller_subtitle) : subTitle.getResources().getString(com.norravia.ui.R.string.delivery_ua_card_mgmt_confirm_dialog_buyer_subtitle);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSeller) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Sets the formatted number, then a start drawable from the brand icon resource
            // through the feature's binding adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, cardModelFormattedCardNumber);
            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.bindDrawableStart(this.cardNumber, cardModelBrandIconJavaLangObjectNullInt);
        }
        // Listeners are attached only on a full refresh, because they stay the same objects and
        // read the callbacks at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.close.setOnClickListener(mCallback29);
            this.confirm.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Writes whichever subtitle string was selected from the seller flag above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, subTitleAndroidStringSubTitleGetSellerTrueCom1oluxUiRCom1oluxUiRCstringDelivery_ua_card_mgmt_confirm_dialog_buyer_subtitleCom1oluxUiRCstringDelivery_ua_card_mgmt_confirm_dialog_seller_subtitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onConfirmClicked
        kotlin.jvm.functions.Function0 onConfirmClicked = mOnConfirmClicked;
        // onConfirmClicked != null
        boolean onConfirmClickedJavaLangObjectNull = false;

        // Each case copies its callback into a local before checking it, so the value checked is
        // the value invoked; a null callback or any source id other than 1 or 2 makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                onConfirmClickedJavaLangObjectNull = (onConfirmClicked) != (null);
                if (onConfirmClickedJavaLangObjectNull) {
                    onConfirmClicked.invoke();
                }
                break;
            }
            case 2: {
                // onCloseClicked
                kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
                // onCloseClicked != null
                boolean onCloseClickedJavaLangObjectNull = false;

                onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
                if (onCloseClickedJavaLangObjectNull) {
                    onCloseClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onConfirmClicked
        flag 1 (0x2L): cardModel
        flag 2 (0x4L): seller
        flag 3 (0x8L): onCloseClicked
        flag 4 (0x10L): null
        flag 5 (0x20L): seller is false
        flag 6 (0x40L): seller is true
    */
}
