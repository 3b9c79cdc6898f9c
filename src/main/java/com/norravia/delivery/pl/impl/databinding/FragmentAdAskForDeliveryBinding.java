/*
 * Abstract binding for the fragment_ad_ask_for_delivery layout. It exposes the request-delivery
 * button and two bindable variables, a map from string keys to no-argument Kotlin callbacks and a
 * view model, both set through abstract setters. Static factories inflate or bind the layout,
 * either with the default component or with one that is passed in.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This class is similar to {@link ViewDataBinding} but with one distinction - it offers direct
 * access to views that it binds to
 */
public abstract class FragmentAdAskForDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton requestDeliveryButton;

  /**
   * Maps string keys to callbacks that take no arguments and return Unit. It is null until
   * setClickableItem is called.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  @Bindable
  protected AskForDeliveryAdViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The button is
   * stored as given.
   */
  public FragmentAdAskForDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton requestDeliveryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestDeliveryButton = requestDeliveryButton;
  }

  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  public abstract void setVm(@Nullable AskForDeliveryAdViewModel vm);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  @Nullable
  public AskForDeliveryAdViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAdAskForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdAskForDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree by passing the default component to the deprecated overload.
   */
  @NonNull
  public static FragmentAdAskForDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdAskForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ad_ask_for_delivery with the given parent and component and returns its
    // binding.
    return ViewDataBinding.<FragmentAdAskForDeliveryBinding>inflateInternal(inflater, R.layout.fragment_ad_ask_for_delivery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAdAskForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdAskForDeliveryBinding>inflateInternal(inflater, R.layout.fragment_ad_ask_for_delivery, null, false, component);
  }

  @Deprecated
  public static FragmentAdAskForDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_ad_ask_for_delivery.
    return (FragmentAdAskForDeliveryBinding)bind(component, view, R.layout.fragment_ad_ask_for_delivery);
  }
}
