/*
 * Declares typed fields for the item price layout's two text views and separator, plus a bindable
 * Cost variable, with static factories that inflate or bind that layout. A subclass implements
 * setCost; getCost returns the stored value, which is null until set. Each overload without a
 * component passes the default component to its deprecated counterpart, which inflates or binds
 * the layout and casts the result.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.utils.Cost;

public abstract class ItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceCost;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final View separator;

  @Bindable
  protected Cost mCost;

  /**
   * The subclass passes in the views from its mapped binding array; _localFieldCount sizes the
   * observed slots.
   */
  public ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceCost, TextView priceLabel, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceCost = priceCost;
    this.priceLabel = priceLabel;
    this.separator = separator;
  }

  public abstract void setCost(@Nullable Cost cost);

  @Nullable
  public Cost getCost() {
    return mCost;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_price, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_price, null, false, component);
  }

  /**
   * Expects a root view that was inflated from the item price layout.
   */
  public static ItemPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPriceBinding)ViewDataBinding.bind(component, view, R.layout.item_price);
  }
}
