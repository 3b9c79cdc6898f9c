/*
 * Declares the binding type for the content_checkout layout. The layout's checkboxes, radio
 * groups, text views, containers, recycler and four nested bindings of included layouts are
 * exposed as public final fields set once in the constructor. It also holds three bindable
 * variables: a CheckoutViewModel, a map of string keys to click callbacks, and a loyalty opt-in
 * click listener. Each getter returns its stored field, which is null until set, while the setters
 * are abstract and left to a concrete subclass. Static inflate and bind factories all resolve to
 * the content_checkout layout id.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ContentCheckoutBinding extends ViewDataBinding {
  // variables
  @Nullable
  public CheckoutViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; the concrete binding decides how a new view model is stored and rebound.
   */
  public abstract void setVm(@Nullable CheckoutViewModel Vm);

  @Nullable
  public Map<String,Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  /**
   * Each string key maps to a no-argument callback returning Unit; a null map is accepted.
   */
  public abstract void setClickableItem(@Nullable Map<String,Function0<Unit>> ClickableItem);

  @Nullable
  public CheckoutActivity.LoyaltyHubOptInClickListener getLoyaltyHubOptInClickListener() {
    return mLoyaltyHubOptInClickListener;
  }

  public abstract void setLoyaltyHubOptInClickListener(
      @Nullable CheckoutActivity.LoyaltyHubOptInClickListener LoyaltyHubOptInClickListener);

  /**
   * Each view argument is stored unchanged in the same-named final field; the superclass receives
   * only the component, root and count of observed local fields.
   */
  public ContentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox copyDataCheckbox, RadioGroup donationUaAmounts, CheckBox invoiceCheckbox,
      com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding loyaltyHubRewardsInfo,
      PartialAdHeaderBinding partialHeader, LinearLayout prePopulateAndSelectPointContainer,
      LinearLayout recipientDetails, TextView recipientDetailsHeader,
      SafetyPackageExtrasBinding safetyPackageExtras, TextView selectServicePointSubTitle,
      TextView selectServicePointTitle,
      com.norravia.delivery.pl.impl.databinding.ServiceFeeInvoiceFormBinding serviceFeeInvoiceForm,
      RadioGroup serviceFeeInvoiceType, AppCompatRadioButton serviceFeeInvoiceTypeBusiness,
      AppCompatRadioButton serviceFeeInvoiceTypePrivate,
      androidx.recyclerview.widget.RecyclerView servicePointOperatorRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyDataCheckbox = copyDataCheckbox;
    this.donationUaAmounts = donationUaAmounts;
    this.invoiceCheckbox = invoiceCheckbox;
    this.loyaltyHubRewardsInfo = loyaltyHubRewardsInfo;
    this.partialHeader = partialHeader;
    this.prePopulateAndSelectPointContainer = prePopulateAndSelectPointContainer;
    this.recipientDetails = recipientDetails;
    this.recipientDetailsHeader = recipientDetailsHeader;
    this.safetyPackageExtras = safetyPackageExtras;
    this.selectServicePointSubTitle = selectServicePointSubTitle;
    this.selectServicePointTitle = selectServicePointTitle;
    this.serviceFeeInvoiceForm = serviceFeeInvoiceForm;
    this.serviceFeeInvoiceType = serviceFeeInvoiceType;
    this.serviceFeeInvoiceTypeBusiness = serviceFeeInvoiceTypeBusiness;
    this.serviceFeeInvoiceTypePrivate = serviceFeeInvoiceTypePrivate;
    this.servicePointOperatorRecycler = servicePointOperatorRecycler;
  }

  @Bindable
  protected CheckoutViewModel mVm;
  @Bindable
  protected Map<String,Function0<Unit>> mClickableItem;
  @Bindable
  protected CheckoutActivity.LoyaltyHubOptInClickListener mLoyaltyHubOptInClickListener;

  @NonNull
  public static ContentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates content_checkout and returns the binding registered for it, cast to
    // this type.
    return ViewDataBinding.<ContentCheckoutBinding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.content_checkout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentCheckoutBinding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.content_checkout, null, false, component);
  }

  /**
   * Binds an existing view, expected to come from content_checkout, using the default component.
   */
  public static ContentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for the view is a ContentCheckoutBinding.
    return (ContentCheckoutBinding)bind(component, view, com.norravia.delivery.pl.impl.R.layout.content_checkout);
  }

  @NonNull
  public final CheckBox copyDataCheckbox;

  @NonNull
  public final RadioGroup donationUaAmounts;

  @NonNull
  public final CheckBox invoiceCheckbox;

  /**
   * A nested binding of an included layout rather than a plain view, as are partialHeader,
   * safetyPackageExtras and serviceFeeInvoiceForm.
   */
  @NonNull
  public final com.norravia.delivery.pl.impl.databinding.LoyaltyHubRewardsInfoBinding loyaltyHubRewardsInfo;

  @NonNull
  public final PartialAdHeaderBinding partialHeader;

  @NonNull
  public final LinearLayout prePopulateAndSelectPointContainer;

  @NonNull
  public final LinearLayout recipientDetails;

  @NonNull
  public final TextView recipientDetailsHeader;

  @NonNull
  public final SafetyPackageExtrasBinding safetyPackageExtras;

  @NonNull
  public final TextView selectServicePointSubTitle;

  @NonNull
  public final TextView selectServicePointTitle;

  @NonNull
  public final ServiceFeeInvoiceFormBinding serviceFeeInvoiceForm;

  @NonNull
  public final RadioGroup serviceFeeInvoiceType;

  @NonNull
  public final AppCompatRadioButton serviceFeeInvoiceTypeBusiness;

  @NonNull
  public final AppCompatRadioButton serviceFeeInvoiceTypePrivate;

  /**
   * No adapter or layout manager is set on this RecyclerView by this type.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView servicePointOperatorRecycler;
}
