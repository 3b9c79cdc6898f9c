/*
 * Gives typed access to the views of the content_checkout_confirmation layout and declares the
 * four values that layout binds: a map of string-keyed callbacks, an opt-in click listener, an
 * edit callback taking an EditSection, and a CheckoutConfirmationViewModel. The static inflate and
 * bind factories are the entry points. Each passes the layout id to ViewDataBinding and returns
 * the binding with every view field already filled. Callers then pass values through the abstract
 * setters. Each getter returns whatever its protected field holds at that moment, and that field
 * stays null until a subclass assigns it, since nothing in this class writes to it.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Abstract, so instances come only from the inflate and bind factories below, never from direct
 * construction.
 */
public abstract class ContentCheckoutConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView buyerLabel;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView invoiceHeadline;

  @NonNull
  public final ImageView invoiceServiceEditButton;

  /**
   * The rewards-info section is a binding of its own, so its views and variables are reached
   * through this field rather than through fields of this class.
   */
  @NonNull
  public final LoyaltyHubRewardsInfoBinding loyaltyHubRewardsInfo;

  /**
   * The join section is likewise a nested binding, with its own setters for the opt-in state flow,
   * the opt-in click listener and the variant value.
   */
  @NonNull
  public final LoyaltyHubRewardsJoinBinding loyaltyHubRewardsJoin;

  @NonNull
  public final ImageView pickupEditButton;

  @NonNull
  public final TextView pointAddress;

  @NonNull
  public final TextView pointFullName;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final RecyclerView priceBreakdownRecycler;

  @NonNull
  public final TextView promoOffer;

  @NonNull
  public final ImageView recipientDetailsEditButton;

  @NonNull
  public final TextView rewardsApplied;

  @NonNull
  public final CheckBox saveDataCheckBox;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final ComposeView sellerInfoCompose;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView zipAndCity;

  /**
   * String keys mapped to no-argument callbacks that return Unit; it is null until the setter is
   * called.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  @Bindable
  protected CheckoutActivity.LoyaltyHubOptInClickListener mLoyaltyHubOptInClickListener;

  /**
   * A function that receives the EditSection to act on; it is null until set.
   */
  @Bindable
  protected Function1<CheckoutConfirmationActivity.EditSection, Unit> mOnEditClick;

  @Bindable
  protected CheckoutConfirmationViewModel mVm;

  /**
   * The super call takes the binding component, the inflated root and the number of observable
   * fields the concrete binding tracks. Every view argument is stored in a final field, so the set
   * of views is fixed for the lifetime of the binding.
   */
  public ContentCheckoutConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adImage, TextView adTitle, TextView buyerLabel,
      TextView costLabel, ImageView imageView2, ImageView imageView3, TextView invoiceHeadline,
      ImageView invoiceServiceEditButton, LoyaltyHubRewardsInfoBinding loyaltyHubRewardsInfo,
      LoyaltyHubRewardsJoinBinding loyaltyHubRewardsJoin, ImageView pickupEditButton,
      TextView pointAddress, TextView pointFullName, TextView pointTitle,
      RecyclerView priceBreakdownRecycler, TextView promoOffer, ImageView recipientDetailsEditButton,
      TextView rewardsApplied, CheckBox saveDataCheckBox, NestedScrollView scrollView2,
      ComposeView sellerInfoCompose, TextView textView10, TextView textView11, TextView textView2,
      TextView textView7, TextView textView8, TextView textView9, TextView totalAmount,
      TextView totalLabel, TextView zipAndCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adTitle = adTitle;
    this.buyerLabel = buyerLabel;
    this.costLabel = costLabel;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.invoiceHeadline = invoiceHeadline;
    this.invoiceServiceEditButton = invoiceServiceEditButton;
    this.loyaltyHubRewardsInfo = loyaltyHubRewardsInfo;
    this.loyaltyHubRewardsJoin = loyaltyHubRewardsJoin;
    this.pickupEditButton = pickupEditButton;
    this.pointAddress = pointAddress;
    this.pointFullName = pointFullName;
    this.pointTitle = pointTitle;
    this.priceBreakdownRecycler = priceBreakdownRecycler;
    this.promoOffer = promoOffer;
    this.recipientDetailsEditButton = recipientDetailsEditButton;
    this.rewardsApplied = rewardsApplied;
    this.saveDataCheckBox = saveDataCheckBox;
    this.scrollView2 = scrollView2;
    this.sellerInfoCompose = sellerInfoCompose;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
    this.zipAndCity = zipAndCity;
  }

  /**
   * Abstract, so the concrete binding decides how the map is stored and when the layout is
   * rebound; the annotation allows null.
   */
  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  public abstract void setLoyaltyHubOptInClickListener(
      @Nullable CheckoutActivity.LoyaltyHubOptInClickListener loyaltyHubOptInClickListener);

  @Nullable
  public CheckoutActivity.LoyaltyHubOptInClickListener getLoyaltyHubOptInClickListener() {
    return mLoyaltyHubOptInClickListener;
  }

  public abstract void setOnEditClick(
      @Nullable Function1<CheckoutConfirmationActivity.EditSection, Unit> onEditClick);

  @Nullable
  public Function1<CheckoutConfirmationActivity.EditSection, Unit> getOnEditClick() {
    return mOnEditClick;
  }

  public abstract void setVm(@Nullable CheckoutConfirmationViewModel vm);

  @Nullable
  public CheckoutConfirmationViewModel getVm() {
    return mVm;
  }

  /**
   * Behaves like the four-argument overload called with DataBindingUtil.getDefaultComponent().
   * When attachToParent is true, the inflated root is added to parent, and parent may be null.
   */
  @NonNull
  public static ContentCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the matching binding; the
    // explicit type argument gives it this class's type.
    return ViewDataBinding.<ContentCheckoutConfirmationBinding>inflateInternal(inflater, R.layout.content_checkout_confirmation, parent, attachToParent, component);
  }

  /**
   * For a detached root: this overload inflates with a null parent and no attachment, so no
   * parent-derived layout params are applied.
   */
  @NonNull
  public static ContentCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentCheckoutConfirmationBinding>inflateInternal(inflater, R.layout.content_checkout_confirmation, null, false, component);
  }

  /**
   * Binds a view that was already inflated from content_checkout_confirmation, using the default
   * component.
   */
  public static ContentCheckoutConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCheckoutConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the cast narrows it to
    // this class.
    return (ContentCheckoutConfirmationBinding)bind(component, view, R.layout.content_checkout_confirmation);
  }
}
