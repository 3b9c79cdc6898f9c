/*
 * Declares the typed view holder for the buyer delivery confirmation success layout. It exposes
 * the header and description text views and holds a nullable no-argument callback for navigating
 * to the delivery overview. Static inflate and bind methods build an instance from the layout
 * resource or from an already inflated view, and each short overload forwards to its longer form
 * with the default binding component. The concrete subclass supplies the setter.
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

import kotlin.jvm.functions.Function0;

public abstract class ActivityBuyerDeliveryConfirmationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSuccessDescription;

  /**
   * Marked bindable so a change can be reported by this variable's id. It stays null until the
   * setter is called, and while it is null the implementation ignores clicks.
   */
  @Bindable
  protected Function0 mOnNavigateToDeliveryOverviewClick;

  /**
   * The subclass locates both text views before calling this constructor.
   */
  public ActivityBuyerDeliveryConfirmationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeader, TextView txtSuccessDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
    this.txtSuccessDescription = txtSuccessDescription;
  }

  /**
   * Abstract so the implementation can both store the callback and mark its bindings dirty.
   */
  public abstract void setOnNavigateToDeliveryOverviewClick(
      @Nullable final Function0 onNavigateToDeliveryOverviewClick);

  @Nullable
  public Function0 getOnNavigateToDeliveryOverviewClick() {
    return mOnNavigateToDeliveryOverviewClick;
  }

  /**
   * Attaches the inflated root to the optional parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBuyerDeliveryConfirmationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyerDeliveryConfirmationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation goes through the base class with this layout's resource id, and the result is
    // returned as this type.
    return ViewDataBinding.<ActivityBuyerDeliveryConfirmationSuccessBinding>inflateInternal(inflater, R.layout.activity_buyer_delivery_confirmation_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyerDeliveryConfirmationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyerDeliveryConfirmationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityBuyerDeliveryConfirmationSuccessBinding>inflateInternal(inflater, R.layout.activity_buyer_delivery_confirmation_success, null, false, component);
  }

  public static ActivityBuyerDeliveryConfirmationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerDeliveryConfirmationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ActivityBuyerDeliveryConfirmationSuccessBinding)bind(component, view, R.layout.activity_buyer_delivery_confirmation_success);
  }
}
