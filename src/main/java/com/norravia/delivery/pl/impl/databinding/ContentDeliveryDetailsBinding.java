/*
 * Gives typed access to the views of the content_delivery_details layout and to the variables that
 * layout binds, as an abstract ViewDataBinding. The static inflate and bind methods pass that
 * layout id to ViewDataBinding, which builds the concrete subclass. That subclass calls the
 * constructor here with every view already found in the tree, so each public view field is set
 * once and never reassigned. The @Bindable fields hold the callbacks, helpers and view model the
 * layout reads. Callers assign them through the abstract setters, which the subclass implements,
 * and read them back through plain getters.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.domain.models.Transaction;
import com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;
import com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Abstract because the variable setters have no body here and ViewDataBinding's own binding logic
 * is not implemented. The concrete class that ViewDataBinding picks for this layout must supply
 * both.
 */
public abstract class ContentDeliveryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final Button bVersionItemOkBtn;

  @NonNull
  public final Button bVersionItemProblemBtn;

  @NonNull
  public final ConstraintLayout breakdownContainer;

  /**
   * The ComposeView fields take Compose content from whoever sets it. This class only keeps the
   * reference and puts nothing into it.
   */
  @NonNull
  public final ComposeView buyerInformation;

  @NonNull
  public final Button cancelOrder;

  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final ConstraintLayout deliveryConfirmationActionsContainerUnderEachOther;

  @NonNull
  public final ComposeView deliveryMethodAndAddress;

  @NonNull
  public final LinearLayout deliveryMethodContainer;

  @NonNull
  public final Button downloadPostingLabel;

  @NonNull
  public final TextView externalAppButtonLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final LinearLayout instructionLabelContainer;

  @NonNull
  public final TextView kycButtonDescription;

  @NonNull
  public final TextView labellessDescription;

  @NonNull
  public final ImageView labellessIcon;

  @NonNull
  public final TextView labellessTitle;

  @NonNull
  public final ComposeView orderInformation;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView paymentBreakdownLabel;

  @NonNull
  public final ComposeView priceBreakdownRecyclerBuyer;

  @NonNull
  public final ComposeView priceBreakdownRecyclerSeller;

  @NonNull
  public final ImageView ratingIcon;

  /**
   * Pull-to-refresh container around the details. Its listener and spinner state are never touched
   * in this class, so the caller that holds the binding must wire them.
   */
  @NonNull
  public final SwipeRefreshLayout refreshTransaction;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final LinearLayout sellerActionsContainer;

  @NonNull
  public final ConstraintLayout sellerEarningContainer;

  @NonNull
  public final TextView shipmentMethodLabel;

  @NonNull
  public final TextView shipmentMethodValue;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView titleLinkIndicator;

  @NonNull
  public final ConstraintLayout trackingContainer;

  @NonNull
  public final ImageView trackingIcon;

  @NonNull
  public final TextView trackingNumber;

  @NonNull
  public final TextView trackingTitle;

  @NonNull
  public final Button validateKyc;

  @Bindable
  protected Function1<Transaction, Unit> mOnCancelOrderClick;

  /**
   * Takes a String rather than a Transaction, so whoever invokes it must pull the value out of the
   * order first. mOnDownloadPostLabel below follows the same pattern.
   */
  @Bindable
  protected Function1<String, Unit> mOnCounterPartPhoneClick;

  @Bindable
  protected Function1<String, Unit> mOnDownloadPostLabel;

  @Bindable
  protected Function1<Transaction, Unit> mOnOpenTrackingUrl;

  @Bindable
  protected Function1<Transaction, Unit> mOnOpeningHoursClick;

  @Bindable
  protected Function1<Transaction, Unit> mOnRequestServiceFeeInvoice;

  @Bindable
  protected Function1<Transaction, Unit> mOnSupportClicked;

  /**
   * Listener object rather than a function type, so one instance can serve several click handlers
   * in the layout.
   */
  @Bindable
  protected OverviewClickListener mOverviewClickListener;

  @Bindable
  protected TransactionUtil mTransactionUtil;

  /**
   * View model the layout reads its state from. setVm accepts null, so null is a legal value for
   * this field, not only its starting value.
   */
  @Bindable
  protected DeliveryDetailsViewModel mVm;

  /**
   * Stores each view found in the inflated tree in its final field. _bindingComponent and
   * _localFieldCount go to ViewDataBinding, where the count sizes the table of observables that
   * the binding tracks for this layout.
   */
  public ContentDeliveryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptBtn, ImageView adImage, TextView adPrice, Button bVersionItemOkBtn,
      Button bVersionItemProblemBtn, ConstraintLayout breakdownContainer, ComposeView buyerInformation,
      Button cancelOrder, ConstraintLayout clickableArea, TextView contactLabel,
      ConstraintLayout deliveryConfirmationActionsContainerUnderEachOther,
      ComposeView deliveryMethodAndAddress, LinearLayout deliveryMethodContainer,
      Button downloadPostingLabel, TextView externalAppButtonLabel, ImageView imageView,
      TextView instructionLabel, LinearLayout instructionLabelContainer, TextView kycButtonDescription,
      TextView labellessDescription, ImageView labellessIcon, TextView labellessTitle,
      ComposeView orderInformation, TextView orderTitle, TextView paymentBreakdownLabel,
      ComposeView priceBreakdownRecyclerBuyer, ComposeView priceBreakdownRecyclerSeller,
      ImageView ratingIcon, SwipeRefreshLayout refreshTransaction, Button rejectBtn,
      TextView secondaryLabel, LinearLayout sellerActionsContainer, ConstraintLayout sellerEarningContainer,
      TextView shipmentMethodLabel, TextView shipmentMethodValue, TextView statusLabel,
      ImageView supportIcon, TextView textView5, ImageView titleLinkIndicator,
      ConstraintLayout trackingContainer, ImageView trackingIcon, TextView trackingNumber,
      TextView trackingTitle, Button validateKyc) {
    // Java requires super to run first, so the root and component are registered before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBtn = acceptBtn;
    this.adImage = adImage;
    this.adPrice = adPrice;
    this.bVersionItemOkBtn = bVersionItemOkBtn;
    this.bVersionItemProblemBtn = bVersionItemProblemBtn;
    this.breakdownContainer = breakdownContainer;
    this.buyerInformation = buyerInformation;
    this.cancelOrder = cancelOrder;
    this.clickableArea = clickableArea;
    this.contactLabel = contactLabel;
    this.deliveryConfirmationActionsContainerUnderEachOther = deliveryConfirmationActionsContainerUnderEachOther;
    this.deliveryMethodAndAddress = deliveryMethodAndAddress;
    this.deliveryMethodContainer = deliveryMethodContainer;
    this.downloadPostingLabel = downloadPostingLabel;
    this.externalAppButtonLabel = externalAppButtonLabel;
    this.imageView = imageView;
    this.instructionLabel = instructionLabel;
    this.instructionLabelContainer = instructionLabelContainer;
    this.kycButtonDescription = kycButtonDescription;
    this.labellessDescription = labellessDescription;
    this.labellessIcon = labellessIcon;
    this.labellessTitle = labellessTitle;
    this.orderInformation = orderInformation;
    this.orderTitle = orderTitle;
    this.paymentBreakdownLabel = paymentBreakdownLabel;
    this.priceBreakdownRecyclerBuyer = priceBreakdownRecyclerBuyer;
    this.priceBreakdownRecyclerSeller = priceBreakdownRecyclerSeller;
    this.ratingIcon = ratingIcon;
    this.refreshTransaction = refreshTransaction;
    this.rejectBtn = rejectBtn;
    this.secondaryLabel = secondaryLabel;
    this.sellerActionsContainer = sellerActionsContainer;
    this.sellerEarningContainer = sellerEarningContainer;
    this.shipmentMethodLabel = shipmentMethodLabel;
    this.shipmentMethodValue = shipmentMethodValue;
    this.statusLabel = statusLabel;
    this.supportIcon = supportIcon;
    this.textView5 = textView5;
    this.titleLinkIndicator = titleLinkIndicator;
    this.trackingContainer = trackingContainer;
    this.trackingIcon = trackingIcon;
    this.trackingNumber = trackingNumber;
    this.trackingTitle = trackingTitle;
    this.validateKyc = validateKyc;
  }

    /**
     * The getter below returns mOnCancelOrderClick directly. Setting a value here only shows up in
     * getOnCancelOrderClick if the implementing class writes that field, and the same holds for
     * every setter and getter pair below.
     */
    public abstract void setOnCancelOrderClick( @Nullable Function1<Transaction, Unit> onCancelOrderClick);

    @Nullable
    public Function1<Transaction, Unit> getOnCancelOrderClick() {
        return mOnCancelOrderClick;
    }

    public abstract void setOnCounterPartPhoneClick(
      @Nullable Function1<String, Unit> onCounterPartPhoneClick);

    @Nullable
    public Function1<String, Unit> getOnCounterPartPhoneClick() {
        return mOnCounterPartPhoneClick;
    }

    public abstract void setOnDownloadPostLabel(
      @Nullable Function1<String, Unit> onDownloadPostLabel);

    @Nullable
    public Function1<String, Unit> getOnDownloadPostLabel() {
        return mOnDownloadPostLabel;
    }

    public abstract void setOnOpenTrackingUrl( @Nullable Function1<Transaction, Unit> onOpenTrackingUrl);

    @Nullable
    public Function1<Transaction, Unit> getOnOpenTrackingUrl() {
        return mOnOpenTrackingUrl;
    }

    public abstract void setOnOpeningHoursClick( @Nullable Function1<Transaction, Unit> onOpeningHoursClick);

    @Nullable
    public Function1<Transaction, Unit> getOnOpeningHoursClick() {
        return mOnOpeningHoursClick;
    }

    public abstract void setOnRequestServiceFeeInvoice(
      @Nullable Function1<Transaction, Unit> onRequestServiceFeeInvoice);

    @Nullable
    public Function1<Transaction, Unit> getOnRequestServiceFeeInvoice() {
        return mOnRequestServiceFeeInvoice;
    }

    public abstract void setOnSupportClicked( @Nullable Function1<Transaction, Unit> onSupportClicked);

    @Nullable
    public Function1<Transaction, Unit> getOnSupportClicked() {
        return mOnSupportClicked;
    }

    public abstract void setOverviewClickListener(
      @Nullable OverviewClickListener overviewClickListener);

    @Nullable
    public OverviewClickListener getOverviewClickListener() {
        return mOverviewClickListener;
    }

    public abstract void setTransactionUtil( @Nullable TransactionUtil transactionUtil);

    @Nullable
    public TransactionUtil getTransactionUtil() {
        return mTransactionUtil;
    }

    /**
     * Abstract like the other setters, and null is allowed. Clearing the view model goes through
     * this same method.
     */
    public abstract void setVm( @Nullable DeliveryDetailsViewModel vm);

    @Nullable
    public DeliveryDetailsViewModel getVm() {
        return mVm;
    }

  /**
   * Uses DataBindingUtil's default binding component. With attachToParent true, the root is added
   * to parent at once. With false, parent only supplies layout params, and the caller must add the
   * root itself.
   */
  @NonNull
  public static ContentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.content_delivery_details and returns the binding
    // ViewDataBinding creates for it. The explicit type argument gives the result this class's
    // type.
    return ViewDataBinding.<ContentDeliveryDetailsBinding>inflateInternal(inflater, R.layout.content_delivery_details, parent, attachToParent, component);
  }

  @NonNull
  public static ContentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container. Its layout_width and
    // layout_height take effect only once something adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with parent null and attachToParent false, so the
    // returned root is detached.
    return ViewDataBinding.<ContentDeliveryDetailsBinding>inflateInternal(inflater, R.layout.content_delivery_details, null, false, component);
  }

  /**
   * For a tree already inflated from content_delivery_details, for example by an activity or
   * fragment. No new views are created; the binding attaches to the existing ones.
   */
  public static ContentDeliveryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDeliveryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base type, so the result is cast to this
    // class. The layout id tells it which binding to build for the given root.
    return (ContentDeliveryDetailsBinding)bind(component, view, R.layout.content_delivery_details);
  }
}
