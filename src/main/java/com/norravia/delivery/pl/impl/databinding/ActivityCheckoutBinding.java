/*
 * Declares the typed handle for the activity_checkout layout. It exposes the app bar, collapsing
 * toolbar, toolbar, bottom container, confirm button and the nested content binding as fields, and
 * holds the CheckoutViewModel bound as the vm variable. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_checkout,
 * so the data binding library chooses the concrete subclass. setVm is abstract so the
 * implementation can mark the binding dirty and schedule a rebind.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button confirmButton;

  /**
   * Binding of the included content layout; the implementation forwards vm to it during
   * executeBindings.
   */
  @NonNull
  public final ContentCheckoutBinding content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getVm and written by the implementation's setVm, which also flags the vm bit and
   * requests a rebind.
   */
  @Bindable
  protected CheckoutViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track;
   * ActivityCheckoutBindingImpl passes 2, one for content and one for vm.addressLoading.
   */
  public ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout bottomContainer, CollapsingToolbarLayout collapsingToolbar,
      Button confirmButton, ContentCheckoutBinding content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.confirmButton = confirmButton;
    this.content = content;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable CheckoutViewModel vm);

  @Nullable
  public CheckoutViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. The returned binding wraps the
    // layout either way.
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }

  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated activity_checkout view instead of inflating a new one.
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
