/*
 * Abstract binding for the seller take rate info layout: it holds the close button, the handle and
 * the label and description text views, plus a bindable close callback. Every static inflate and
 * bind method ends in the data binding library's inflateInternal or bind with
 * R.layout.seller_take_rate_info. The overloads without a component pass DataBindingUtil's default
 * component. A concrete subclass supplies setOnCloseClicked.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;

import kotlin.jvm.functions.Function0;

public abstract class SellerTakeRateInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView sellerTakeRateInfoDesc;

  @NonNull
  public final TextView sellerTakeRateInfoLabel;

  /**
   * Kotlin no-argument callback for the close action; getOnCloseClicked returns it as stored, null
   * until it is set.
   */
  @Bindable
  protected Function0 mOnCloseClicked;

  public SellerTakeRateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, View handle, TextView sellerTakeRateInfoDesc,
      TextView sellerTakeRateInfoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.handle = handle;
    this.sellerTakeRateInfoDesc = sellerTakeRateInfoDesc;
    this.sellerTakeRateInfoLabel = sellerTakeRateInfoLabel;
  }

  /**
   * Left to the concrete subclass; this class only reads mOnCloseClicked through the getter.
   */
  public abstract void setOnCloseClicked(@Nullable Function0 OnCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  @NonNull
  public static SellerTakeRateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellerTakeRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SellerTakeRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SellerTakeRateInfoBinding>inflateInternal(inflater, R.layout.seller_take_rate_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SellerTakeRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SellerTakeRateInfoBinding>inflateInternal(inflater, R.layout.seller_take_rate_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from seller_take_rate_info.
   */
  public static SellerTakeRateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellerTakeRateInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SellerTakeRateInfoBinding)bind(bindingComponent, view, R.layout.seller_take_rate_info);
  }
}
