/*
 * Binds the shop_toolbar layout to a LegacyLogoSection. It holds the banner and logo image views
 * found in that layout, plus the section last handed to the binding. Static factories either
 * inflate the layout or attach to a view that already exists, and every one of them ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.shop_toolbar. Setting the section is left
 * abstract so the concrete binding can mark itself dirty and schedule a rebind.
 */
package com.norravia.listing.shops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norravia.listing.shops.R;
import com.norravia.listing.shops.ui.models.LegacyLogoSection;

public abstract class ShopToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * Section read by the rebind pass; it stays null until the concrete setLogoSection stores a
   * value.
   */
  @Bindable
  protected LegacyLogoSection mLogoSection;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete toolbar binding
   * passes zero.
   */
  public ShopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ShapeableImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.logo = logo;
  }

  public abstract void setLogoSection(@Nullable LegacyLogoSection logoSection);

  @Nullable
  public LegacyLogoSection getLogoSection() {
    return mLogoSection;
  }

  @NonNull
  public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads fill in DataBindingUtil's default component, so any adapters
    // registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopToolbarBinding>inflateInternal(inflater, R.layout.shop_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopToolbarBinding>inflateInternal(inflater, R.layout.shop_toolbar, null, false, component);
  }

  public static ShopToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view.
    return (ShopToolbarBinding)bind(component, view, R.layout.shop_toolbar);
  }
}
