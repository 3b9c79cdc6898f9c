/*
 * Declares the typed handle for the activity_checkout_confirmation layout. It has fields for the
 * app bar, collapsing toolbar, toolbar, a frame layout bottom container, confirm button, a
 * progress bar and the nested content binding. It also holds two bindable variables: a
 * CheckoutConfirmationViewModel and a Function0 click callback. Both setters are abstract, so
 * marking changes and scheduling rebinds is left to a concrete subclass, while the getters only
 * return the stored fields. Each static overload without a component uses DataBindingUtil's
 * default, then delegates to the library with R.layout.activity_checkout_confirmation.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

public abstract class ActivityCheckoutConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ContentCheckoutConfirmationBinding content;

  /**
   * The progress bar has its own field, so callers can reach it directly as well as through
   * bindings.
   */
  @NonNull
  public final OlxIndefiniteProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Raw Function0 taking no arguments; its return type is not fixed by this declaration. Returned
   * by getOnConfirmClick and null until a value is set.
   */
  @Bindable
  protected Function0 mOnConfirmClick;

  @Bindable
  protected CheckoutConfirmationViewModel mVm;

  /**
   * The subclass passes its observed-slot count as _localFieldCount; the views come from the
   * mapped layout.
   */
  public ActivityCheckoutConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout bottomContainer,
      CollapsingToolbarLayout collapsingToolbar, Button confirmButton,
      ContentCheckoutConfirmationBinding content, OlxIndefiniteProgressBar progress,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.confirmButton = confirmButton;
    this.content = content;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the implementation can store the callback and mark the binding dirty.
   */
  public abstract void setOnConfirmClick(@Nullable Function0 onConfirmClick);

  @Nullable
  public Function0 getOnConfirmClick() {
    return mOnConfirmClick;
  }

  /**
   * Left abstract for the same reason; getVm reads the field the implementation writes.
   */
  public abstract void setVm(@Nullable CheckoutConfirmationViewModel vm);

  @Nullable
  public CheckoutConfirmationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. The returned binding wraps the
    // layout either way.
    return ViewDataBinding.<ActivityCheckoutConfirmationBinding>inflateInternal(inflater, R.layout.activity_checkout_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutConfirmationBinding>inflateInternal(inflater, R.layout.activity_checkout_confirmation, null, false, component);
  }

  public static ActivityCheckoutConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckoutConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated activity_checkout_confirmation view instead of inflating a new
    // one.
    return (ActivityCheckoutConfirmationBinding)bind(component, view, R.layout.activity_checkout_confirmation);
  }
}
