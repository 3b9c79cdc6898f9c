/*
 * Declares the typed view holder for the delivery details screen. It exposes the app bar,
 * collapsing toolbar, toolbar, progress bar, a ComposeView for the rejection modal, and the
 * binding of an included content layout. Two bindable variables, a DeliveryDetailsViewModel and a
 * KycRetryViewModel, are held here and set through abstract setters in the concrete subclass.
 * Static inflate and bind methods build the binding from the layout resource or from an existing
 * root view, and the short overloads delegate with the default binding component.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.KycRetryViewModel;
import com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

public abstract class ActivityDeliveryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding rather than a plain view, so the included layout's views and variables are
   * reached through it.
   */
  @NonNull
  public final ContentDeliveryDetailsBinding content;

  @NonNull
  public final OlxIndefiniteProgressBar progressBar;

  @NonNull
  public final ComposeView rejectionModal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both variables start null, and the getters return null until the setters run.
   */
  @Bindable
  protected KycRetryViewModel mKycViewModel;

  @Bindable
  protected DeliveryDetailsViewModel mVm;

  /**
   * Every view argument is stored in a final field, so the subclass must resolve them all before
   * calling this constructor.
   */
  public ActivityDeliveryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ContentDeliveryDetailsBinding content, OlxIndefiniteProgressBar progressBar,
      ComposeView rejectionModal, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.progressBar = progressBar;
    this.rejectionModal = rejectionModal;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can store the model and mark its bindings dirty.
   */
  public abstract void setKycViewModel(@Nullable final KycRetryViewModel kycViewModel);

  @Nullable
  public KycRetryViewModel getKycViewModel() {
    return mKycViewModel;
  }

  public abstract void setVm(@Nullable final DeliveryDetailsViewModel vm);

  @Nullable
  public DeliveryDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityDeliveryDetailsBinding>inflateInternal(inflater, R.layout.activity_delivery_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityDeliveryDetailsBinding>inflateInternal(inflater, R.layout.activity_delivery_details, null, false, component);
  }

  public static ActivityDeliveryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ActivityDeliveryDetailsBinding)bind(component, view, R.layout.activity_delivery_details);
  }
}
