/*
 * Connects the seller's order-confirmation summary screen layout to Java code. It keeps final
 * references to that layout's views and a set of bindable variables: the view model, the flow
 * data, click callbacks, the open-hours text and several boolean StateFlows. The static inflate
 * and bind factories tie the binding to R.layout.content_confirm_order_summary_v2. When a caller
 * passes no component, they use DataBindingUtil's default component. Each getter only reads its
 * protected field, and the abstract setters leave storing a value to a concrete subclass, so a
 * caller first obtains an instance from a factory and then sets the variables the layout reads.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderFlowData;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract, so callers receive instances only through inflate or bind. All view fields are public
 * and final, so a view reference cannot be swapped after construction.
 */
public abstract class ContentConfirmOrderSummaryV2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox acceptTncCheckbox;

  @NonNull
  public final TextView acceptTncError;

  @NonNull
  public final TextView addressDescription;

  @NonNull
  public final GridLayout addressGrid;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ConstraintLayout dropoffData;

  @NonNull
  public final View dropoffPointDivider;

  @NonNull
  public final TextView dropoffPointLabel;

  @NonNull
  public final ImageView editAddressDetails;

  @NonNull
  public final ImageView editDropoffPoint;

  @NonNull
  public final ImageView editInvoiceDetails;

  @NonNull
  public final ImageView editKycDetails;

  @NonNull
  public final ImageView editPersonalDetails;

  @NonNull
  public final TextView invoiceBanner;

  @NonNull
  public final GridLayout invoiceGrid;

  @NonNull
  public final TextView invoiceLabel;

  @NonNull
  public final View kycDivider;

  @NonNull
  public final TextView kycDob;

  @NonNull
  public final GridLayout kycGrid;

  @NonNull
  public final TextView kycIban;

  @NonNull
  public final TextView kycTransferDetails;

  @NonNull
  public final ConstraintLayout multipleOrdersContainer;

  @NonNull
  public final TextView multipleOrdersDesc;

  @NonNull
  public final SwitchCompat multipleOrdersSwitch;

  @NonNull
  public final TextView openingHoursTitle;

  @NonNull
  public final TextView openingHoursValue;

  /**
   * ComposeView lets Jetpack Compose content be placed inside this otherwise view-based layout, so
   * this slot is not filled through a classic view hierarchy.
   */
  @NonNull
  public final ComposeView paymentDetails;

  @NonNull
  public final GridLayout payoutGrid;

  @NonNull
  public final ConstraintLayout payuData;

  @NonNull
  public final ImageView payuLogo;

  @NonNull
  public final GridLayout personalDataGrid;

  @NonNull
  public final TextView personalDataLabel;

  @NonNull
  public final TextView pointAddress;

  @NonNull
  public final TextView pointTitle;

  /**
   * A second Compose host, separate from paymentDetails, so the two Compose slots are addressed
   * independently.
   */
  @NonNull
  public final ComposeView postingMethod;

  @NonNull
  public final CheckBox rememberDataConsent;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView sellerConfirmationInpost;

  @NonNull
  public final TextView sellerConfirmationLegal;

  @NonNull
  public final View sellerTakeRateDivider;

  @NonNull
  public final TextView yourTransferDetails;

  @NonNull
  public final TextView zipAndCity;

  @Bindable
  protected AdHeaderUI mAdHeaderUI;

  /**
   * These boolean flags are held as read-only StateFlow, so the binding can read their current
   * value but cannot emit into them.
   */
  @Bindable
  protected StateFlow<Boolean> mBusinessInvoiceDataIsEmpty;

  /**
   * Maps a string key to a no-argument callback. A key absent from the map yields null from
   * Map.get, so there is no callback for that key.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  @Bindable
  protected ConfirmOrderFlowData mData;

  @Bindable
  protected Map<String, Function0<Unit>> mInPostClickableItem;

  /**
   * Declared as the raw Function0, unlike the typed Function0<Unit> fields, so invoking it returns
   * a plain Object.
   */
  @Bindable
  protected Function0 mOnEditDropoffPointClick;

  @Bindable
  protected Function0 mOnEditKYCDetailsClick;

  @Bindable
  protected Function0 mOnEditPersonalDetailsClick;

  @Bindable
  protected String mOpenHours;

  @Bindable
  protected Function0<Unit> mOpenTnc;

  @Bindable
  protected StateFlow<Boolean> mPrivateInvoiceDataIsEmpty;

  /**
   * The only MutableStateFlow among the variables, so whoever holds this reference can both read
   * and change the consent value.
   */
  @Bindable
  protected MutableStateFlow<Boolean> mSaveDataConsent;

  @Bindable
  protected StateFlow<Boolean> mSellerPrivateInvoiceSelected;

  @Bindable
  protected StateFlow<Boolean> mSellerTypeIsPrivate;

  /**
   * Primitive, so getShowOpenHours never returns null and defaults to false.
   */
  @Bindable
  protected boolean mShowOpenHours;

  @Bindable
  protected Map<String, Function0<Unit>> mTncClickableItem;

  @Bindable
  protected ConfirmOrderSummaryViewModel mVm;

  /**
   * Each view parameter is stored in the field of the same name, and no parameter is checked for
   * null here. The three leading arguments go to ViewDataBinding, where _localFieldCount sizes the
   * slots used to observe bound fields.
   */
  public ContentConfirmOrderSummaryV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox acceptTncCheckbox, TextView acceptTncError,
      TextView addressDescription, GridLayout addressGrid, TextView addressLabel,
      ConstraintLayout dropoffData, View dropoffPointDivider, TextView dropoffPointLabel,
      ImageView editAddressDetails, ImageView editDropoffPoint, ImageView editInvoiceDetails,
      ImageView editKycDetails, ImageView editPersonalDetails, TextView invoiceBanner,
      GridLayout invoiceGrid, TextView invoiceLabel, View kycDivider, TextView kycDob,
      GridLayout kycGrid, TextView kycIban, TextView kycTransferDetails,
      ConstraintLayout multipleOrdersContainer, TextView multipleOrdersDesc,
      SwitchCompat multipleOrdersSwitch, TextView openingHoursTitle, TextView openingHoursValue,
      ComposeView paymentDetails, GridLayout payoutGrid, ConstraintLayout payuData,
      ImageView payuLogo, GridLayout personalDataGrid, TextView personalDataLabel,
      TextView pointAddress, TextView pointTitle, ComposeView postingMethod,
      CheckBox rememberDataConsent, NestedScrollView scrollView2, TextView sellerConfirmationInpost,
      TextView sellerConfirmationLegal, View sellerTakeRateDivider, TextView yourTransferDetails,
      TextView zipAndCity) {
    // The superclass constructor must run first, so the binding's root and component are set
    // before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTncCheckbox = acceptTncCheckbox;
    this.acceptTncError = acceptTncError;
    this.addressDescription = addressDescription;
    this.addressGrid = addressGrid;
    this.addressLabel = addressLabel;
    this.dropoffData = dropoffData;
    this.dropoffPointDivider = dropoffPointDivider;
    this.dropoffPointLabel = dropoffPointLabel;
    this.editAddressDetails = editAddressDetails;
    this.editDropoffPoint = editDropoffPoint;
    this.editInvoiceDetails = editInvoiceDetails;
    this.editKycDetails = editKycDetails;
    this.editPersonalDetails = editPersonalDetails;
    this.invoiceBanner = invoiceBanner;
    this.invoiceGrid = invoiceGrid;
    this.invoiceLabel = invoiceLabel;
    this.kycDivider = kycDivider;
    this.kycDob = kycDob;
    this.kycGrid = kycGrid;
    this.kycIban = kycIban;
    this.kycTransferDetails = kycTransferDetails;
    this.multipleOrdersContainer = multipleOrdersContainer;
    this.multipleOrdersDesc = multipleOrdersDesc;
    this.multipleOrdersSwitch = multipleOrdersSwitch;
    this.openingHoursTitle = openingHoursTitle;
    this.openingHoursValue = openingHoursValue;
    this.paymentDetails = paymentDetails;
    this.payoutGrid = payoutGrid;
    this.payuData = payuData;
    this.payuLogo = payuLogo;
    this.personalDataGrid = personalDataGrid;
    this.personalDataLabel = personalDataLabel;
    this.pointAddress = pointAddress;
    this.pointTitle = pointTitle;
    this.postingMethod = postingMethod;
    this.rememberDataConsent = rememberDataConsent;
    this.scrollView2 = scrollView2;
    this.sellerConfirmationInpost = sellerConfirmationInpost;
    this.sellerConfirmationLegal = sellerConfirmationLegal;
    this.sellerTakeRateDivider = sellerTakeRateDivider;
    this.yourTransferDetails = yourTransferDetails;
    this.zipAndCity = zipAndCity;
  }

  /**
   * A subclass must supply the setters. Each getter after a setter simply returns the field that
   * setter is expected to fill, so the pair only works if the subclass writes mAdHeaderUI and the
   * like.
   */
  public abstract void setAdHeaderUI(@Nullable AdHeaderUI adHeaderUI);

  @Nullable
  public AdHeaderUI getAdHeaderUI() {
    return mAdHeaderUI;
  }

  public abstract void setBusinessInvoiceDataIsEmpty(
      @Nullable StateFlow<Boolean> businessInvoiceDataIsEmpty);

  @Nullable
  public StateFlow<Boolean> getBusinessInvoiceDataIsEmpty() {
    return mBusinessInvoiceDataIsEmpty;
  }

  public abstract void setClickableItem(
      @Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  public abstract void setData(@Nullable ConfirmOrderFlowData data);

  @Nullable
  public ConfirmOrderFlowData getData() {
    return mData;
  }

  public abstract void setInPostClickableItem(
      @Nullable Map<String, Function0<Unit>> inPostClickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getInPostClickableItem() {
    return mInPostClickableItem;
  }

  /**
   * Accepts a raw Function0, matching mOnEditDropoffPointClick, so a callback with any return type
   * can be passed.
   */
  public abstract void setOnEditDropoffPointClick(@Nullable Function0 onEditDropoffPointClick);

  @Nullable
  public Function0 getOnEditDropoffPointClick() {
    return mOnEditDropoffPointClick;
  }

  public abstract void setOnEditKYCDetailsClick(@Nullable Function0 onEditKYCDetailsClick);

  @Nullable
  public Function0 getOnEditKYCDetailsClick() {
    return mOnEditKYCDetailsClick;
  }

  public abstract void setOnEditPersonalDetailsClick(
      @Nullable Function0 onEditPersonalDetailsClick);

  @Nullable
  public Function0 getOnEditPersonalDetailsClick() {
    return mOnEditPersonalDetailsClick;
  }

  public abstract void setOpenHours(@Nullable String openHours);

  @Nullable
  public String getOpenHours() {
    return mOpenHours;
  }

  public abstract void setOpenTnc(@Nullable Function0<Unit> openTnc);

  @Nullable
  public Function0<Unit> getOpenTnc() {
    return mOpenTnc;
  }

  public abstract void setPrivateInvoiceDataIsEmpty(
      @Nullable StateFlow<Boolean> privateInvoiceDataIsEmpty);

  @Nullable
  public StateFlow<Boolean> getPrivateInvoiceDataIsEmpty() {
    return mPrivateInvoiceDataIsEmpty;
  }

  /**
   * Takes the mutable flow itself rather than a value, so later changes to that flow are visible
   * through getSaveDataConsent.
   */
  public abstract void setSaveDataConsent(@Nullable MutableStateFlow<Boolean> saveDataConsent);

  @Nullable
  public MutableStateFlow<Boolean> getSaveDataConsent() {
    return mSaveDataConsent;
  }

  public abstract void setSellerPrivateInvoiceSelected(
      @Nullable StateFlow<Boolean> sellerPrivateInvoiceSelected);

  @Nullable
  public StateFlow<Boolean> getSellerPrivateInvoiceSelected() {
    return mSellerPrivateInvoiceSelected;
  }

  public abstract void setSellerTypeIsPrivate(@Nullable StateFlow<Boolean> sellerTypeIsPrivate);

  @Nullable
  public StateFlow<Boolean> getSellerTypeIsPrivate() {
    return mSellerTypeIsPrivate;
  }

  public abstract void setShowOpenHours(boolean showOpenHours);

  /**
   * Returns the primitive field directly, so before setShowOpenHours runs the result is false.
   */
  public boolean getShowOpenHours() {
    return mShowOpenHours;
  }

  public abstract void setTncClickableItem(@Nullable Map<String, Function0<Unit>> tncClickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getTncClickableItem() {
    return mTncClickableItem;
  }

  public abstract void setVm(@Nullable ConfirmOrderSummaryViewModel vm);

  @Nullable
  public ConfirmOrderSummaryViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component and the overload that passes a null root and attachToRoot false, so
   * the inflated view has no parent and no parent layout params.
   */
  @NonNull
  public static ContentConfirmOrderSummaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only to build layout params and does not add
   * the view to it. With true, the view is added to root.
   */
  @NonNull
  public static ContentConfirmOrderSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConfirmOrderSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it
    // through the given component, which may be null.
    return ViewDataBinding.<ContentConfirmOrderSummaryV2Binding>inflateInternal(inflater, R.layout.content_confirm_order_summary_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentConfirmOrderSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with root forced to null and attachToRoot to false.
    return ViewDataBinding.<ContentConfirmOrderSummaryV2Binding>inflateInternal(inflater, R.layout.content_confirm_order_summary_v2, null, false, component);
  }

  /**
   * For a view already inflated from content_confirm_order_summary_v2, this wraps it in a binding
   * using the default component instead of inflating again.
   */
  public static ContentConfirmOrderSummaryV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentConfirmOrderSummaryV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class. It is
    // looked up by the same layout id used by inflate.
    return (ContentConfirmOrderSummaryV2Binding)bind(component, view, R.layout.content_confirm_order_summary_v2);
  }
}
