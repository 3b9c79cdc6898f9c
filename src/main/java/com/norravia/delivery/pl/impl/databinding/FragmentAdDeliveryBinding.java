/*
 * Declares the binding for the ad delivery fragment layout: each view in the layout is a public
 * final field, and six bindable variables hold the DeliveryAdViewModel, a map of click actions
 * keyed by string, and four tracking callbacks. Setters are abstract, so a concrete subclass
 * decides how storing a variable triggers a rebind, while getters return the stored field. Static
 * inflate and bind factories tie the class to R.layout.fragment_ad_delivery and pass on a binding
 * component, either the given one or DataBindingUtil's default.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fields are filled once in the constructor and never reassigned, so callers may hold view
 * references for the binding's lifetime.
 */
public abstract class FragmentAdDeliveryBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final TextView deliveryDiscountedPrice;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView deliverySla;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final TextView genericError;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView infoButtonService;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView oldCost;

  @NonNull
  public final TextView sdSafetyPackageDesc;

  @NonNull
  public final TextView sdSafetyPackageDescBVariant;

  @NonNull
  public final TextView sdSafetyPackagePromoPriceDesc;

  @NonNull
  public final TextView sdSafetyPackageTitle;

  @NonNull
  public final TextView sdServiceFeeAmount;

  @NonNull
  public final ImageView sdShield;

  @NonNull
  public final TextView sfServiceFeeName;

  @NonNull
  public final TextView slaDescription;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view;

  /**
   * Read by the layout's expressions; changed through setVm so a rebind is scheduled rather than
   * by assigning directly.
   */
  @Bindable
  public DeliveryAdViewModel mVm;

  /**
   * Maps a string key to a no-argument action the layout can run when the matching item is
   * clicked.
   */
  @Bindable
  public Map<String, Function0<Unit>> mClickableItem;

  /**
   * The four Function0 fields are raw-typed no-argument callbacks; the getters return them as
   * stored, possibly null.
   */
  @Bindable
  public Function0 mTrackOpenSafetyPackageBottomSheet;

  @Bindable
  public Function0 mTrackOpenServiceFeeBottomSheet;

  @Bindable
  public Function0 mTrackTermsAndConditionsClick;

  @Bindable
  public Function0 mTrackBuyClickAndCheckout;

  /**
   * Views arrive in the order the concrete subclass reads them from the inflated layout;
   * _localFieldCount is how many observables that subclass watches.
   */
  public FragmentAdDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buyButton, TextView deliveryDiscountedPrice, TextView deliveryPrice,
      TextView deliverySla, View dividerFirst, View dividerSecond, TextView genericError,
      Guideline guideline, ImageView infoButton, ImageView infoButtonService,
      LinearLayout linearLayout, TextView oldCost, TextView sdSafetyPackageDesc,
      TextView sdSafetyPackageDescBVariant, TextView sdSafetyPackagePromoPriceDesc,
      TextView sdSafetyPackageTitle, TextView sdServiceFeeAmount, ImageView sdShield,
      TextView sfServiceFeeName, TextView slaDescription, TextView textView, TextView textView12,
      TextView textView3, TextView textView4, TextView textView6, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.deliveryDiscountedPrice = deliveryDiscountedPrice;
    this.deliveryPrice = deliveryPrice;
    this.deliverySla = deliverySla;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.genericError = genericError;
    this.guideline = guideline;
    this.infoButton = infoButton;
    this.infoButtonService = infoButtonService;
    this.linearLayout = linearLayout;
    this.oldCost = oldCost;
    this.sdSafetyPackageDesc = sdSafetyPackageDesc;
    this.sdSafetyPackageDescBVariant = sdSafetyPackageDescBVariant;
    this.sdSafetyPackagePromoPriceDesc = sdSafetyPackagePromoPriceDesc;
    this.sdSafetyPackageTitle = sdSafetyPackageTitle;
    this.sdServiceFeeAmount = sdServiceFeeAmount;
    this.sdShield = sdShield;
    this.sfServiceFeeName = sfServiceFeeName;
    this.slaDescription = slaDescription;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.view = view;
  }

  /**
   * Implementations must store the value and request a rebind; the getter below only reads mVm.
   */
  public abstract void setVm(@Nullable DeliveryAdViewModel vm);

  @Nullable
  public DeliveryAdViewModel getVm() {
    return mVm;
  }

  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  public abstract void setTrackOpenSafetyPackageBottomSheet(
      @Nullable Function0 trackOpenSafetyPackageBottomSheet);

  @Nullable
  public Function0 getTrackOpenSafetyPackageBottomSheet() {
    return mTrackOpenSafetyPackageBottomSheet;
  }

  public abstract void setTrackOpenServiceFeeBottomSheet(
      @Nullable Function0 trackOpenServiceFeeBottomSheet);

  @Nullable
  public Function0 getTrackOpenServiceFeeBottomSheet() {
    return mTrackOpenServiceFeeBottomSheet;
  }

  public abstract void setTrackTermsAndConditionsClick(
      @Nullable Function0 trackTermsAndConditionsClick);

  @Nullable
  public Function0 getTrackTermsAndConditionsClick() {
    return mTrackTermsAndConditionsClick;
  }

  public abstract void setTrackBuyClickAndCheckout(@Nullable Function0 trackBuyClickAndCheckout);

  @Nullable
  public Function0 getTrackBuyClickAndCheckout() {
    return mTrackBuyClickAndCheckout;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app installed one.
   */
  @NonNull
  public static FragmentAdDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_ad_delivery and returns the binding created for its root; attachToRoot
   * follows LayoutInflater semantics.
   */
  @NonNull
  @Deprecated
  public static FragmentAdDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdDeliveryBinding>inflateInternal(inflater, R.layout.fragment_ad_delivery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAdDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentAdDeliveryBinding>inflateInternal(inflater, R.layout.fragment_ad_delivery, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentAdDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root came from fragment_ad_delivery.
    return (FragmentAdDeliveryBinding)bind(component, view, R.layout.fragment_ad_delivery);
  }
}
