/*
 * Declares the typed view fields for the seller confirmation summary layout and two bindable
 * variables: a summary view model and a confirm-click callback. It also provides static factories
 * that inflate or bind that layout. Subclasses implement the setters, and the getters return the
 * stored fields, which are null until set. Each inflate or bind overload without a component
 * passes the default component to its deprecated counterpart, which does the work and casts the
 * result.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

public abstract class FragmentSellerConfirmationSummaryV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ContentConfirmOrderSummaryV2Binding content;

  @NonNull
  public final OlxIndefiniteProgressBar progress;

  /**
   * Stored by the subclass's setVm and returned by getVm. It is protected so the subclass can read
   * it while binding.
   */
  @Bindable
  protected ConfirmOrderSummaryViewModel mVm;

  @Bindable
  protected Function0 mOnConfirmClick;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate; the views come from
   * the subclass's mapped binding array.
   */
  public FragmentSellerConfirmationSummaryV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, Button confirmButton,
      ContentConfirmOrderSummaryV2Binding content, OlxIndefiniteProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.confirmButton = confirmButton;
    this.content = content;
    this.progress = progress;
  }

  public abstract void setVm(@Nullable ConfirmOrderSummaryViewModel vm);

  @Nullable
  public ConfirmOrderSummaryViewModel getVm() {
    return mVm;
  }

  public abstract void setOnConfirmClick(@Nullable Function0 onConfirmClick);

  @Nullable
  public Function0 getOnConfirmClick() {
    return mOnConfirmClick;
  }

  /**
   * attachToRoot behaves as in LayoutInflater: when it is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentSellerConfirmationSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellerConfirmationSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSellerConfirmationSummaryV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seller_confirmation_summary_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, for callers that place the root view themselves.
   */
  @NonNull
  public static FragmentSellerConfirmationSummaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellerConfirmationSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSellerConfirmationSummaryV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seller_confirmation_summary_v2, null, false, component);
  }

  /**
   * Expects a root view that was inflated from this same summary layout.
   */
  public static FragmentSellerConfirmationSummaryV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerConfirmationSummaryV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSellerConfirmationSummaryV2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_seller_confirmation_summary_v2);
  }
}
