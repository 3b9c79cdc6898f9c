/*
 * Binds the loyalty rewards info layout: a header, a description, a points text and a token image,
 * plus five StateFlow variables that feed its expressions. Four flows carry Boolean flags and one
 * carries a PointsFromTransaction value. Callers create the binding through an inflate or bind
 * overload and hand it flows through the abstract setters. Each overload resolves to
 * ViewDataBinding with R.layout.loyalty_hub_rewards_info.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.loyaltyhub.model.optin.PointsFromTransaction;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract so that a subclass can hold the expression logic and observe the StateFlow variables;
 * this type exposes only the views and accessors.
 */
public abstract class LoyaltyHubRewardsInfoBinding extends ViewDataBinding {
  /**
   * View references fixed in the constructor and never reassigned.
   */
  @NonNull
  public final TextView loyaltyHubRewardsInfoDesc;

  @NonNull
  public final TextView loyaltyHubRewardsInfoHeader;

  @NonNull
  public final TextView loyaltyHubRewardsInfoPointsFromTransaction;

  @NonNull
  public final ImageView loyaltyHubToken;

  /**
   * The binding holds the StateFlow itself, not its current value. Data binding observes a
   * StateFlow only once a lifecycle owner is set on the binding, as with LiveData.
   */
  @Bindable
  protected StateFlow<Boolean> mMonthlyTokenCapReachedLoyalty;

  /**
   * Unlike the other four variables, this flow carries a PointsFromTransaction object instead of a
   * Boolean flag.
   */
  @Bindable
  protected StateFlow<PointsFromTransaction> mPointsFromTransaction;

  @Bindable
  protected StateFlow<Boolean> mVariantDtokensEarnedLoyalty;

  @Bindable
  protected StateFlow<Boolean> mVariantDtokensNotEarnedLoyalty;

  @Bindable
  protected StateFlow<Boolean> mVariantEtokensEarnedLoyalty;

  public LoyaltyHubRewardsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loyaltyHubRewardsInfoDesc, TextView loyaltyHubRewardsInfoHeader,
      TextView loyaltyHubRewardsInfoPointsFromTransaction, ImageView loyaltyHubToken) {
    // Must come before the field stores; _localFieldCount covers the observable local fields,
    // which here include the StateFlow variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyHubRewardsInfoDesc = loyaltyHubRewardsInfoDesc;
    this.loyaltyHubRewardsInfoHeader = loyaltyHubRewardsInfoHeader;
    this.loyaltyHubRewardsInfoPointsFromTransaction = loyaltyHubRewardsInfoPointsFromTransaction;
    this.loyaltyHubToken = loyaltyHubToken;
  }

  /**
   * Abstract; the subclass decides how replacing the flow affects observation and the views.
   * Passing null is allowed by the annotation.
   */
  public abstract void setMonthlyTokenCapReachedLoyalty(
      @Nullable StateFlow<Boolean> monthlyTokenCapReachedLoyalty);

  @Nullable
  public StateFlow<Boolean> getMonthlyTokenCapReachedLoyalty() {
    // Returns the flow object that was last set, not a snapshot of its value; null until a flow is
    // assigned.
    return mMonthlyTokenCapReachedLoyalty;
  }

  /**
   * Accepts a flow of PointsFromTransaction values; null is permitted.
   */
  public abstract void setPointsFromTransaction(
      @Nullable StateFlow<PointsFromTransaction> pointsFromTransaction);

  @Nullable
  public StateFlow<PointsFromTransaction> getPointsFromTransaction() {
    return mPointsFromTransaction;
  }

  public abstract void setVariantDtokensEarnedLoyalty(
      @Nullable StateFlow<Boolean> variantDtokensEarnedLoyalty);

  @Nullable
  public StateFlow<Boolean> getVariantDtokensEarnedLoyalty() {
    return mVariantDtokensEarnedLoyalty;
  }

  public abstract void setVariantDtokensNotEarnedLoyalty(
      @Nullable StateFlow<Boolean> variantDtokensNotEarnedLoyalty);

  @Nullable
  public StateFlow<Boolean> getVariantDtokensNotEarnedLoyalty() {
    return mVariantDtokensNotEarnedLoyalty;
  }

  public abstract void setVariantEtokensEarnedLoyalty(
      @Nullable StateFlow<Boolean> variantEtokensEarnedLoyalty);

  @Nullable
  public StateFlow<Boolean> getVariantEtokensEarnedLoyalty() {
    return mVariantEtokensEarnedLoyalty;
  }

  @NonNull
  public static LoyaltyHubRewardsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the application installs
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyHubRewardsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached and must be added to a ViewGroup
    // by the caller.
    return ViewDataBinding.<LoyaltyHubRewardsInfoBinding>inflateInternal(inflater, R.layout.loyalty_hub_rewards_info, null, false, bindingComponent);
  }

  @NonNull
  public static LoyaltyHubRewardsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyHubRewardsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root immediately; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LoyaltyHubRewardsInfoBinding>inflateInternal(inflater, R.layout.loyalty_hub_rewards_info, root, attachToRoot, bindingComponent);
  }

  public static LoyaltyHubRewardsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyHubRewardsInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found for an already inflated view; that view must come from
    // loyalty_hub_rewards_info for the cast to hold.
    return (LoyaltyHubRewardsInfoBinding)bind(bindingComponent, view, R.layout.loyalty_hub_rewards_info);
  }
}
