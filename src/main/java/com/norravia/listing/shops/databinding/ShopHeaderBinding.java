/*
 * Declares the binding for the shop header layout: public fields for its seven views, the two
 * bindable values it shows (shop name and shop status), and static helpers that inflate
 * R.layout.shop_header or attach to an existing view. The setters are abstract.
 * ShopHeaderBindingImpl stores each value, marks it dirty and requests a rebind.
 * ShopFragmentBindingImpl calls these setters before running this binding's pass.
 */
package com.norravia.listing.shops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.listing.shops.R;
import com.norravia.listing.shops.ui.models.LegacyShopStatus;

public abstract class ShopHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout ratingContainer;

  @NonNull
  public final ComposeView userScoreView;

  @NonNull
  public final TextView userSeniority;

  @NonNull
  public final TextView userStatus;

  /**
   * Read back by the getters; subclasses write it in their setters before marking it dirty.
   */
  @Bindable
  protected String mShopName;

  @Bindable
  protected LegacyShopStatus mShopStatus;

  /**
   * _localFieldCount sizes the observer slots, and the implementation passes 0 because neither
   * value is observed.
   */
  public ShopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout badgeContainer, FrameLayout feedbackContainer, TextView name,
      FrameLayout ratingContainer, ComposeView userScoreView, TextView userSeniority,
      TextView userStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.feedbackContainer = feedbackContainer;
    this.name = name;
    this.ratingContainer = ratingContainer;
    this.userScoreView = userScoreView;
    this.userSeniority = userSeniority;
    this.userStatus = userStatus;
  }

  public abstract void setShopName(@Nullable String shopName);

  @Nullable
  public String getShopName() {
    return mShopName;
  }

  public abstract void setShopStatus(@Nullable LegacyShopStatus shopStatus);

  @Nullable
  public LegacyShopStatus getShopStatus() {
    return mShopStatus;
  }

  @NonNull
  public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter inflate and bind forms fill in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ShopHeaderBinding>inflateInternal(inflater, R.layout.shop_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopHeaderBinding>inflateInternal(inflater, R.layout.shop_header, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from shop_header; the cast relies on that layout.
   */
  public static ShopHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopHeaderBinding)bind(component, view, R.layout.shop_header);
  }
}
