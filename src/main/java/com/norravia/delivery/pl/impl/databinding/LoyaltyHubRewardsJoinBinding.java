/*
 * Gives typed access to the views of the loyalty_hub_rewards_join layout: two bullet rows, a
 * header, an opt-in checkbox, a clickable opt-in area and a terms text. Three values drive it: a
 * StateFlow of Boolean for the opt-in state, the opt-in click listener, and a VariantIdValue.
 * After inflate or bind, callers set those values through the abstract setters, which
 * LoyaltyHubRewardsJoinBindingImpl implements. The getters return the protected fields those
 * setters assign.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity;
import com.norravia.loyaltyhub.model.optin.VariantIdValue;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract, so instances come only from the inflate and bind factories below.
 */
public abstract class LoyaltyHubRewardsJoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loyaltyHubBulletOne;

  @NonNull
  public final TextView loyaltyHubBulletOneDesc;

  @NonNull
  public final ImageView loyaltyHubBulletTwo;

  @NonNull
  public final TextView loyaltyHubBulletTwoDesc;

  @NonNull
  public final TextView loyaltyHubHeader;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View loyaltyHubOptInBorder;

  @NonNull
  public final CheckBox loyaltyHubOptInCheckbox;

  /**
   * The implementation attaches the opt-in click callback to this view, not to the checkbox.
   */
  @NonNull
  public final View loyaltyHubOptInClickable;

  @NonNull
  public final TextView loyaltyHubOptInDesc;

  @NonNull
  public final ImageView loyaltyHubOptInToken;

  @NonNull
  public final TextView loyaltyHubTermsAndConditionsVariantB;

  /**
   * Held as a StateFlow rather than a plain Boolean, so the implementation can observe it and
   * refresh the checkbox whenever a new value is emitted.
   */
  @Bindable
  protected StateFlow<Boolean> mLoyaltyHubDoOptIn;

  @Bindable
  protected CheckoutActivity.LoyaltyHubOptInClickListener mLoyaltyHubOptInClickListener;

  /**
   * Only VariantIdValue.D changes what the implementation shows, and only in the bullet-one
   * description.
   */
  @Bindable
  protected VariantIdValue mVariantIdValue;

  public LoyaltyHubRewardsJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loyaltyHubBulletOne, TextView loyaltyHubBulletOneDesc,
      ImageView loyaltyHubBulletTwo, TextView loyaltyHubBulletTwoDesc, TextView loyaltyHubHeader,
      View loyaltyHubOptInBorder, CheckBox loyaltyHubOptInCheckbox, View loyaltyHubOptInClickable,
      TextView loyaltyHubOptInDesc, ImageView loyaltyHubOptInToken,
      TextView loyaltyHubTermsAndConditionsVariantB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyHubBulletOne = loyaltyHubBulletOne;
    this.loyaltyHubBulletOneDesc = loyaltyHubBulletOneDesc;
    this.loyaltyHubBulletTwo = loyaltyHubBulletTwo;
    this.loyaltyHubBulletTwoDesc = loyaltyHubBulletTwoDesc;
    this.loyaltyHubHeader = loyaltyHubHeader;
    this.loyaltyHubOptInBorder = loyaltyHubOptInBorder;
    this.loyaltyHubOptInCheckbox = loyaltyHubOptInCheckbox;
    this.loyaltyHubOptInClickable = loyaltyHubOptInClickable;
    this.loyaltyHubOptInDesc = loyaltyHubOptInDesc;
    this.loyaltyHubOptInToken = loyaltyHubOptInToken;
    this.loyaltyHubTermsAndConditionsVariantB = loyaltyHubTermsAndConditionsVariantB;
  }

  /**
   * The implementation also starts observing the given flow, replacing any flow observed before.
   */
  public abstract void setLoyaltyHubDoOptIn(@Nullable StateFlow<Boolean> loyaltyHubDoOptIn);

  @Nullable
  public StateFlow<Boolean> getLoyaltyHubDoOptIn() {
    return mLoyaltyHubDoOptIn;
  }

  public abstract void setLoyaltyHubOptInClickListener(
      @Nullable CheckoutActivity.LoyaltyHubOptInClickListener loyaltyHubOptInClickListener);

  @Nullable
  public CheckoutActivity.LoyaltyHubOptInClickListener getLoyaltyHubOptInClickListener() {
    return mLoyaltyHubOptInClickListener;
  }

  public abstract void setVariantIdValue(@Nullable VariantIdValue variantIdValue);

  @Nullable
  public VariantIdValue getVariantIdValue() {
    return mVariantIdValue;
  }

  /**
   * Uses the default binding component. The parent may be null, and the root is attached to it
   * only when attachToParent is true.
   */
  @NonNull
  public static LoyaltyHubRewardsJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyHubRewardsJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyHubRewardsJoinBinding>inflateInternal(inflater, R.layout.loyalty_hub_rewards_join, parent, attachToParent, component);
  }

  @NonNull
  public static LoyaltyHubRewardsJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyHubRewardsJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyHubRewardsJoinBinding>inflateInternal(inflater, R.layout.loyalty_hub_rewards_join, null, false, component);
  }

  /**
   * Binds a view already inflated from loyalty_hub_rewards_join; the overload with a component
   * casts the general result of the base bind to this class.
   */
  public static LoyaltyHubRewardsJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyHubRewardsJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltyHubRewardsJoinBinding)bind(component, view, R.layout.loyalty_hub_rewards_join);
  }
}
