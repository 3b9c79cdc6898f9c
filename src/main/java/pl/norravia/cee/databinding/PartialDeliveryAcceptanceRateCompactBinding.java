/*
 * Declares the data-binding contract for a compact acceptance-rate row: three child views, two
 * bindable variables, and factories that inflate or bind the layout through ViewDataBinding. The
 * variables are read through the getters here but written only through abstract setters. A
 * subclass overrides those setters to mark state dirty and schedule a rebind. Each factory without
 * a component argument forwards to a deprecated overload with DataBindingUtil's default component.
 */
package pl.norravia.cee.databinding;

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

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo;

public abstract class PartialDeliveryAcceptanceRateCompactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acceptanceRateCollapsedStatus;

  @NonNull
  public final TextView acceptanceRateCollapsedTitle;

  @NonNull
  public final TextView acceptanceRateCollapsedValue;

  /**
   * Holds the last value passed to setAcceptanceInfo. A null value is allowed, and the binding
   * then shows an empty value text.
   */
  @Bindable
  protected AcceptanceInfo mAcceptanceInfo;

  /**
   * The value is boxed so null can be stored; when bound, null is read as false.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0, so no observable
   * fields are tracked.
   */
  public PartialDeliveryAcceptanceRateCompactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView acceptanceRateCollapsedStatus,
      TextView acceptanceRateCollapsedTitle, TextView acceptanceRateCollapsedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptanceRateCollapsedStatus = acceptanceRateCollapsedStatus;
    this.acceptanceRateCollapsedTitle = acceptanceRateCollapsedTitle;
    this.acceptanceRateCollapsedValue = acceptanceRateCollapsedValue;
  }

  public abstract void setAcceptanceInfo(@Nullable AcceptanceInfo acceptanceInfo);

  @Nullable
  public AcceptanceInfo getAcceptanceInfo() {
    return mAcceptanceInfo;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static PartialDeliveryAcceptanceRateCompactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialDeliveryAcceptanceRateCompactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true,
    // returning the binding made for that layout.
    return ViewDataBinding.<PartialDeliveryAcceptanceRateCompactBinding>inflateInternal(inflater, R.layout.partial_delivery_acceptance_rate_compact, root, attachToRoot, component);
  }

  @NonNull
  public static PartialDeliveryAcceptanceRateCompactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialDeliveryAcceptanceRateCompactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartialDeliveryAcceptanceRateCompactBinding>inflateInternal(inflater, R.layout.partial_delivery_acceptance_rate_compact, null, false, component);
  }

  public static PartialDeliveryAcceptanceRateCompactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static PartialDeliveryAcceptanceRateCompactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the cast holds because this layout
    // maps to a subclass of this type.
    return (PartialDeliveryAcceptanceRateCompactBinding)bind(component, view, R.layout.partial_delivery_acceptance_rate_compact);
  }
}
