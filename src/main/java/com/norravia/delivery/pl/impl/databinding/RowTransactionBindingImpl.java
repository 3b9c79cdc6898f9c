/*
 * Binds one transaction row: it turns a Transaction and a TransactionUtil into the text, images,
 * visibility and backgrounds of the row's views, and routes eight click targets to an
 * OverviewClickListener. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs they cover. Bit 0x8 from invalidateAll forces every view to refresh and is the only path
 * that attaches the click listeners. Click handlers read mClickListener and mTransaction when the
 * click happens, so changing either needs no view update.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class RowTransactionBindingImpl extends RowTransactionBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    /**
     * Null because the row layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the array built by mapBindings; these four views are found by id,
     * which is why the constructor reads them from slots 21 to 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickableArea, 21);
        sViewsWithIds.put(R.id.imageView, 22);
        sViewsWithIds.put(R.id.titleLinkIndicator, 23);
        sViewsWithIds.put(R.id.imgInfoBoxIcon, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 16; shows the status reason text and is visible only when the util says the reason
     * should show.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Slot 17; visible when showRatingButtons holds.
     */
    @NonNull
    private final android.view.View mboundView17;
    /**
     * Slot 18; shown and hidden together with mboundView19 by handleBuyerDeliveryInfoBox.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Slot 19; a click here reports onSafeDealInfoBoxClicked.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    /**
     * Slot 20; a second target that also reports onSafeDealInfoBoxClicked.
     */
    @NonNull
    private final android.widget.Button mboundView20;
    /**
     * Slot 5; visible together with the rating icon when showBuyerRating holds.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback wraps this binding with a source id one lower than the digit in its name, for
     * example mCallback2 has id 1; _internalCallbackOnClick uses that id to pick the listener
     * method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view tree into a 25-slot array, indices 0 to 24, using
     * sViewsWithIds for the views found by id.
     */
    public RowTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the public ones to the parent; the slot order
     * here must match the indices mapBindings assigned, or a cast fails or the wrong view gets
     * bound.
     */
    private RowTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            );
        // Clears the tag each view carried for mapBindings to find it, now that the view is held
        // in a field.
        this.acceptBtn.setTag(null);
        this.adImage.setTag(null);
        this.adPrice.setTag(null);
        this.deliveryConfirmationActionsContainer.setTag(null);
        this.instructionLabel.setTag(null);
        this.instructionLabelContainer.setTag(null);
        this.itemOkBtn.setTag(null);
        this.itemProblemBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderInformation.setTag(null);
        this.orderTitle.setTag(null);
        this.ratingIcon.setTag(null);
        this.rejectBtn.setTag(null);
        this.sellerActionsContainer.setTag(null);
        this.statusLabel.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 8 identify the click targets in _internalCallbackOnClick; the listeners
        // are created once here and attached in executeBindings under bit 0x8.
        mCallback2 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with just 0x8, so the first
        // executeBindings fills every view and attaches all listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8; every mask tested in executeBindings (0xd, 0xc, 0x9, 0x8) includes it, so
     * a full refresh follows the scheduled rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, when a setter or invalidateAll ran after the last
     * executeBindings cleared the flags.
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
     * Dispatches by BR id and returns false for ids this layout doesn't declare; a value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.transactionUtil == variableId) {
            setTransactionUtil((com.norravia.delivery.pl.impl.ui.overview.TransactionUtil) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener) variable);
        }
        else if (BR.transaction == variableId) {
            setTransaction((com.norravia.delivery.pl.impl.domain.models.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the util, then sets bit 0x1 under the lock; 0x1 is in masks 0xd and 0x9, so the
     * util-derived views and orderInformation refresh.
     */
    public void setTransactionUtil(@Nullable com.norravia.delivery.pl.impl.ui.overview.TransactionUtil TransactionUtil) {
        this.mTransactionUtil = TransactionUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transactionUtil);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks executeBindings tests, so no view changes; the click
     * callbacks pick up the new listener when a click happens.
     */
    public void setClickListener(@Nullable com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in masks 0xd and 0xc, so the util-derived views and the title and reason text
     * refresh, but not orderInformation, which depends only on the util.
     */
    public void setTransaction(@Nullable com.norravia.delivery.pl.impl.domain.models.Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock first, so bits a setter sets during this pass
     * survive for the next one. Bits 0x10 to 0x200 are added only to the local copy and steer
     * which later blocks run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps every step of this pass on the same util and transaction
        // even if a setter runs meanwhile.
        com.norravia.delivery.pl.impl.ui.overview.TransactionUtil transactionUtil = mTransactionUtil;
        com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;

        boolean transactionUtilIsSuccessful = false;
        boolean transactionUtilShowBuyerRating = false;
        java.lang.String statusInfoBold = null;
        java.lang.String statusInfo = null;
        int color = 0;
        android.graphics.drawable.Drawable ratedIconDrawable = null;
        boolean transactionStatusReasonNotNull = false;
        boolean transactionUtilShowRatingButtons = false;
        com.norravia.delivery.pl.impl.domain.models.StatusReason transactionGetStatusReason = null;
        boolean transactionUtilShouldShowStatusReason = false;
        int statusText = 0;
        boolean handleBuyerDeliveryInfoBox = false;
        java.lang.String transactionAdTitle = null;
        boolean transactionUtilShowDeliveryConfirmationButtons = false;
        boolean transactionUtilIsDeliveryOverviewPageImprovementsEnabled = false;
        java.lang.String transactionUtilGetAdImageSizedUrl = null;
        java.lang.String transactionUtilGetItemPrice = null;
        boolean transactionUtilShowControlButtons = false;
        boolean transactionUtilShowLabellessInfo = false;
        int transactionUtilGetRatedIconBackground = 0;
        boolean transactionUtilIsSeller = false;
        int transactionUtilGetRatedIcon = 0;
        com.norravia.delivery.pl.impl.domain.models.TransactionStatus transactionStatus = null;
        com.norravia.delivery.pl.impl.domain.models.Transaction.Ad transactionAd = null;
        boolean transactionUtilIsRefundStatus = false;
        android.graphics.drawable.Drawable statusLabelBackground = null;
        int statusReasonTextResource = 0;
        java.lang.String statusReasonText = null;
        java.lang.String statusReasonTextIfPresent = null;

        // Runs when the util, the transaction or invalidateAll changed. With a null util every
        // util value keeps its default of false, 0 or null, and the DeliveryStatusHelper calls
        // below still run with those defaults.
        if ((dirtyFlags & 0xdL) != 0) {



                // Each util method gets the transaction as it stands, which may be null.
                if (transactionUtil != null) {
                    // read transactionUtil.isDeliveryOverviewPageImprovementsEnabled()
                    transactionUtilIsDeliveryOverviewPageImprovementsEnabled = transactionUtil.isDeliveryOverviewPageImprovementsEnabled();
                    // read transactionUtil.showLabellessInfo(transaction)
                    transactionUtilShowLabellessInfo = transactionUtil.showLabellessInfo(transaction);
                    // read transactionUtil.showRatingButtons(transaction)
                    transactionUtilShowRatingButtons = transactionUtil.showRatingButtons(transaction);
                    // read transactionUtil.getRatedIconBackground(transaction)
                    transactionUtilGetRatedIconBackground = transactionUtil.getRatedIconBackground(transaction);
                    // read transactionUtil.getAdImageSizedUrl(transaction, getRoot().getContext())
                    transactionUtilGetAdImageSizedUrl = transactionUtil.getAdImageSizedUrl(transaction, getRoot().getContext());
                    // read transactionUtil.handleBuyerDeliveryInfoBox(transaction)
                    handleBuyerDeliveryInfoBox = transactionUtil.handleBuyerDeliveryInfoBox(transaction);
                    // read transactionUtil.showDeliveryConfirmationButtons(transaction)
                    transactionUtilShowDeliveryConfirmationButtons = transactionUtil.showDeliveryConfirmationButtons(transaction);
                    // read transactionUtil.isSeller(transaction)
                    transactionUtilIsSeller = transactionUtil.isSeller(transaction);
                    // read transactionUtil.showBuyerRating(transaction)
                    transactionUtilShowBuyerRating = transactionUtil.showBuyerRating(transaction);
                    // read transactionUtil.getRatedIcon(transaction)
                    transactionUtilGetRatedIcon = transactionUtil.getRatedIcon(transaction);
                    // read transactionUtil.isSuccessful(transaction)
                    transactionUtilIsSuccessful = transactionUtil.isSuccessful(transaction);
                    // read transactionUtil.showControlButtons(transaction)
                    transactionUtilShowControlButtons = transactionUtil.showControlButtons(transaction);
                    // read transactionUtil.getItemPrice(transaction)
                    transactionUtilGetItemPrice = transactionUtil.getItemPrice(transaction);
                    // read transactionUtil.shouldShowStatusReason(transaction)
                    transactionUtilShouldShowStatusReason = transactionUtil.shouldShowStatusReason(transaction);
                }


                // Records which isSuccessful branch applies, 0x20 when true and 0x10 when false,
                // so the refund check below runs only for transactions that are not successful.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (transactionUtilIsSuccessful) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (transaction != null) {
                    // read transaction.getStatus()
                    transactionStatus = transaction.getStatus();
                }


                // read ContextCompat.getColor(getRoot().getContext(), transactionUtilGetRatedIconBackground)
                color = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), transactionUtilGetRatedIconBackground);
                // read DeliveryStatusHelper.getStatusInfoBold(getRoot().getContext(), transaction, transactionUtilIsSeller)
                statusInfoBold = com.norravia.delivery.pl.impl.utils.DeliveryStatusHelper.getStatusInfoBold(getRoot().getContext(), transaction, transactionUtilIsSeller);
                // read DeliveryStatusHelper.getStatusInfo(getRoot().getContext(), transaction, transactionUtilIsSeller, transactionUtilShowLabellessInfo, transactionUtilIsDeliveryOverviewPageImprovementsEnabled)
                statusInfo = com.norravia.delivery.pl.impl.utils.DeliveryStatusHelper.getStatusInfo(getRoot().getContext(), transaction, transactionUtilIsSeller, transactionUtilShowLabellessInfo, transactionUtilIsDeliveryOverviewPageImprovementsEnabled);
                // read getRoot().getContext().getDrawable(transactionUtilGetRatedIcon)
                ratedIconDrawable = getRoot().getContext().getDrawable(transactionUtilGetRatedIcon);
                // read DeliveryStatusHelper.getStatusText(transactionStatus, transactionUtilIsSeller, transactionUtilShowLabellessInfo, transactionUtilIsDeliveryOverviewPageImprovementsEnabled)
                statusText = com.norravia.delivery.pl.impl.utils.DeliveryStatusHelper.getStatusText(transactionStatus, transactionUtilIsSeller, transactionUtilShowLabellessInfo, transactionUtilIsDeliveryOverviewPageImprovementsEnabled);
            }
            // Runs when the transaction or invalidateAll changed, since the title and status
            // reason depend only on the transaction.
            if ((dirtyFlags & 0xcL) != 0) {



                    // A null transaction skips both reads, leaving the title null and the reason
                    // absent, which then sets 0x100.
                    if (transaction != null) {
                        // read transaction.getAd()
                        transactionAd = transaction.getAd();
                        // read transaction.getStatusReason()
                        transactionGetStatusReason = transaction.getStatusReason();
                    }


                    // A missing ad leaves the title null, which clears orderTitle's text below.
                    if (transactionAd != null) {
                        // read transaction.ad.title
                        transactionAdTitle = transactionAd.getTitle();
                    }


                    // read transaction.statusReason != null
                    transactionStatusReasonNotNull = transactionGetStatusReason != null;
                    // Sets 0x200 when a status reason exists and 0x100 otherwise; only 0x200 leads
                    // to the string lookup below.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(transactionStatusReasonNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }

        // Only for transactions that are not successful: picks the red-light background for
        // refunds and the default status label background otherwise. Example: isSuccessful false
        // and isRefundStatus true set 0x10, then 0x80, and give the red-light drawable.
        if ((dirtyFlags & 0x10L) != 0) {



                if (transactionUtil != null) {
                    // read transactionUtil.isRefundStatus(transaction)
                    transactionUtilIsRefundStatus = transactionUtil.isRefundStatus(transaction);
                }


                if ((dirtyFlags & 0x10L) != 0) {
                    if (transactionUtilIsRefundStatus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if(transactionUtilIsRefundStatus) {
                        statusLabelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.bg_olx_red_light);
                } else {
                        statusLabelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.bg_delivery_status_label);
                }
        }
        // Turns the reason's string resource id into text; this runs only after 0x200 was set, so
        // the reason was non-null when checked above.
        if ((dirtyFlags & 0x200L) != 0) {


                if (transactionGetStatusReason != null) {
                    // read transaction.statusReason.textResource
                    statusReasonTextResource = transactionGetStatusReason.getTextResource();
                }


                // read getRoot().getContext().getString(statusReasonTextResource)
                statusReasonText = getRoot().getContext().getString(statusReasonTextResource);
        }
        // Comes after the refund block, so a successful transaction gets the teal background;
        // others keep the background chosen above.
        if ((dirtyFlags & 0xdL) != 0) {



                if(transactionUtilIsSuccessful) {
                    statusLabelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.bg_olx_teal_light);
                }
        }
        // Without a reason statusReasonTextIfPresent stays null, so mboundView16 has its text
        // cleared rather than keeping an older reason.
        if ((dirtyFlags & 0xcL) != 0) {



                if(transactionStatusReasonNotNull) {
                    statusReasonTextIfPresent = statusReasonText;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs once per invalidateAll; mCallback5 on acceptBtn reports onAcceptClicked and
            // mCallback4 on rejectBtn reports onRejectClicked.
            this.acceptBtn.setOnClickListener(mCallback5);
            this.itemOkBtn.setOnClickListener(mCallback6);
            this.itemProblemBtn.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView19.setOnClickListener(mCallback8);
            this.mboundView20.setOnClickListener(mCallback9);
            this.orderTitle.setOnClickListener(mCallback3);
            this.rejectBtn.setOnClickListener(mCallback4);
        }
        // Pushes every util- and transaction-derived value to its view; the instruction container
        // is visible only when statusInfo is non-null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindImage(this.adImage, transactionUtilGetAdImageSizedUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adPrice, transactionUtilGetItemPrice);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.deliveryConfirmationActionsContainer, transactionUtilShowDeliveryConfirmationButtons);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionLabel, statusInfo);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.instructionLabel, statusInfoBold, false);
            com.norravia.databinding.OlxBindingAdaptersKt.visibleIfNotNull(this.instructionLabelContainer, statusInfo);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView16, transactionUtilShouldShowStatusReason);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView17, transactionUtilShowRatingButtons);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView18, handleBuyerDeliveryInfoBox);
            // mboundView18 and mboundView19 share one visibility value, so they appear and
            // disappear together.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView19, handleBuyerDeliveryInfoBox);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView5, transactionUtilShowBuyerRating);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ratingIcon, ratedIconDrawable);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.ratingIcon, transactionUtilShowBuyerRating);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.sellerActionsContainer, transactionUtilShowControlButtons);
            // statusLabelBackground is teal, red-light or the default label background, chosen by
            // the isSuccessful and isRefundStatus checks above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusLabel, statusLabelBackground);
            // statusText is a string resource id, so the int overload of setText resolves it.
            this.statusLabel.setText(statusText);
            // View background tint lists exist from API 21 on, so older devices keep the untinted
            // rating icon.
            if(getBuildSdkInt() >= 21) {
                this.ratingIcon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(color));
            }
        }
        // Mask 0xc lacks bit 0x1, so a util change alone leaves the title and reason text as they
        // are.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, statusReasonTextIfPresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, transactionAdTitle);
        }
        // orderInformation depends only on isDeliveryOverviewPageImprovementsEnabled, so only a
        // util change or invalidateAll refreshes it.
        if ((dirtyFlags & 0x9L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.orderInformation, transactionUtilIsDeliveryOverviewPageImprovementsEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each callback; each branch copies the listener and
        // transaction into locals and does nothing when no listener is set. Ids 7 and 8 both
        // report onSafeDealInfoBoxClicked.
        switch(sourceId) {
            // Id 5 is itemOkBtn.
            case 5: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onAcceptItemClicked(transaction);
                }
                break;
            }
            // Id 1 is the row's root layout.
            case 1: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onOpenDetailsClicked(transaction);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onSafeDealInfoBoxClicked(transaction);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onAcceptClicked(transaction);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onSafeDealInfoBoxClicked(transaction);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onRejectClicked(transaction);
                }
                break;
            }
            // Id 6 is itemProblemBtn.
            case 6: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onItemFraudClicked(transaction);
                }
                break;
            }
            // Id 2 is orderTitle.
            case 2: {
                // localize variables for thread safety
                com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener ClickListener = mClickListener;
                com.norravia.delivery.pl.impl.domain.models.Transaction transaction = mTransaction;
                if (ClickListener != null) {

                    ClickListener.onOpenAdClicked(transaction);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transactionUtil
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): transaction
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): transactionUtil.isSuccessful(transaction) is false
        flag 5 (0x20L): transactionUtil.isSuccessful(transaction) is true
        flag 6 (0x40L): transactionUtil.isRefundStatus(transaction) is false
        flag 7 (0x80L): transactionUtil.isRefundStatus(transaction) is true
        flag 8 (0x100L): transaction.statusReason == null
        flag 9 (0x200L): transaction.statusReason != null
    flag mapping end*/
}
