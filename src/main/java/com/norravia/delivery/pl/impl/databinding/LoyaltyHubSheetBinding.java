/*
 * Wraps the loyalty hub sheet layout in a binding that exposes its close button, handle, header,
 * two bullet headers, two bullet texts and two images as typed fields, plus one bindable close
 * callback. Callers get an instance from the static inflate or bind methods, which all pass
 * R.layout.loyalty_hub_sheet to ViewDataBinding; the overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). The concrete subclass implements setOnCloseClicked and
 * decides when the callback reaches the views.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;

import kotlin.jvm.functions.Function0;

public abstract class LoyaltyHubSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView loyaltyHubCheckoutBulletFirst;

  @NonNull
  public final TextView loyaltyHubCheckoutBulletHeaderFirst;

  @NonNull
  public final TextView loyaltyHubCheckoutBulletHeaderSecond;

  @NonNull
  public final TextView loyaltyHubCheckoutBulletSecond;

  @NonNull
  public final TextView loyaltyHubCheckoutSheetHeader;

  @NonNull
  public final ImageView loyaltyHubMoney;

  @NonNull
  public final ImageView loyaltyHubTruck;

  /**
   * Holds the callback for close clicks; the getter returns it as is, and assigning the field
   * directly skips the dirty bit and rebind that the subclass setter performs.
   */
  @Bindable
  public Function0 mOnCloseClicked;

  /**
   * Views must arrive already looked up and in this parameter order; _localFieldCount is the
   * number of observed fields and goes straight to ViewDataBinding.
   */
  public LoyaltyHubSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, View handle, TextView loyaltyHubCheckoutBulletFirst,
      TextView loyaltyHubCheckoutBulletHeaderFirst, TextView loyaltyHubCheckoutBulletHeaderSecond,
      TextView loyaltyHubCheckoutBulletSecond, TextView loyaltyHubCheckoutSheetHeader,
      ImageView loyaltyHubMoney, ImageView loyaltyHubTruck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.handle = handle;
    this.loyaltyHubCheckoutBulletFirst = loyaltyHubCheckoutBulletFirst;
    this.loyaltyHubCheckoutBulletHeaderFirst = loyaltyHubCheckoutBulletHeaderFirst;
    this.loyaltyHubCheckoutBulletHeaderSecond = loyaltyHubCheckoutBulletHeaderSecond;
    this.loyaltyHubCheckoutBulletSecond = loyaltyHubCheckoutBulletSecond;
    this.loyaltyHubCheckoutSheetHeader = loyaltyHubCheckoutSheetHeader;
    this.loyaltyHubMoney = loyaltyHubMoney;
    this.loyaltyHubTruck = loyaltyHubTruck;
  }

  /**
   * Implementations store the callback, mark it dirty and request a rebind; null is accepted and
   * makes clicks do nothing.
   */
  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  @NonNull
  public static LoyaltyHubSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated sheet is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyHubSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyHubSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyHubSheetBinding>inflateInternal(inflater, R.layout.loyalty_hub_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoyaltyHubSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<LoyaltyHubSheetBinding>inflateInternal(inflater, R.layout.loyalty_hub_sheet, null, false, component);
  }

  public static LoyaltyHubSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyHubSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from loyalty_hub_sheet; the layout id selects the binding, and
    // the result is cast to this type.
    return (LoyaltyHubSheetBinding)bind(component, view, R.layout.loyalty_hub_sheet);
  }
}
