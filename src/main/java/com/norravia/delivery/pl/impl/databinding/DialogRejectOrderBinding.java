/*
 * Abstract binding for the reject-order dialog layout. It exposes six views as public final fields
 * and holds three bindable variables, a view model and the close and confirm callbacks, whose
 * setters a subclass implements. The static factories without a component pass the default
 * component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.dialog_reject_order.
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
import com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

/**
 * This class is similar to {@link ViewDataBinding} but with one distinction - it offers direct
 * access to views that it binds to
 */
public abstract class DialogRejectOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView details;

  @NonNull
  public final View handle;

  @NonNull
  public final OlxIndefiniteProgressBar progressbar;

  @NonNull
  public final TextView title;

  /**
   * These fields are written only by the subclass setters. The getters below return them as last
   * set, which is null before any setter has run.
   */
  @Bindable
  protected RejectOrderViewModel mViewModel;

  @Bindable
  protected Function0 mOnCloseClicked;

  @Bindable
  protected Function0 mOnConfirmClicked;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. The
   * view arguments are stored as given.
   */
  public DialogRejectOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, Button confirm, TextView details, View handle,
      OlxIndefiniteProgressBar progressbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.details = details;
    this.handle = handle;
    this.progressbar = progressbar;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable RejectOrderViewModel viewModel);

  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  public abstract void setOnConfirmClicked(@Nullable Function0 onConfirmClicked);

  @Nullable
  public RejectOrderViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  @Nullable
  public Function0 getOnConfirmClicked() {
    return mOnConfirmClicked;
  }

  @NonNull
  public static DialogRejectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the inflated view is added to root. With false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRejectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRejectOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRejectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The type argument makes that
    // binding a DialogRejectOrderBinding.
    return ViewDataBinding.<DialogRejectOrderBinding>inflateInternal(inflater, R.layout.dialog_reject_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRejectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRejectOrderBinding>inflateInternal(inflater, R.layout.dialog_reject_order, null, false, component);
  }

  @Deprecated
  public static DialogRejectOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_reject_order, otherwise the result cannot be this
    // binding.
    return (DialogRejectOrderBinding)bind(component, view, R.layout.dialog_reject_order);
  }
}
