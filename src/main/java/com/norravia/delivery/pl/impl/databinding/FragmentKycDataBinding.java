/*
 * Declares the abstract binding for the KYC data fragment layout. It holds the layout's
 * SwipeRefreshLayout and four bindable variables: a refresh callback, error and loading
 * StateFlows, and a view model. A subclass implements the setters that mark views for rebinding,
 * while the getters here only return the stored fields. Static inflate and bind methods create or
 * attach the binding for R.layout.fragment_kyc_data, and the short forms pass DataBindingUtil's
 * default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.kycdata.KycDataViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public abstract class FragmentKycDataBinding extends ViewDataBinding {

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @Bindable
  protected Function0 mRefresh;

  @Bindable
  protected StateFlow<Boolean> mIsError;

  @Bindable
  protected StateFlow<Boolean> mIsLoading;

  @Bindable
  protected KycDataViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; swipeToRefresh
   * arrives already located by the subclass.
   */
  public FragmentKycDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * Setters are abstract so the subclass can set the matching dirty bit and request a rebind.
   */
  public abstract void setRefresh(@Nullable Function0 refresh);

  @Nullable
  public Function0 getRefresh() {
    return mRefresh;
  }

  public abstract void setIsError(@Nullable StateFlow<Boolean> isError);

  @Nullable
  public StateFlow<Boolean> getIsError() {
    return mIsError;
  }

  public abstract void setIsLoading(@Nullable StateFlow<Boolean> isLoading);

  @Nullable
  public StateFlow<Boolean> getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable KycDataViewModel viewModel);

  @Nullable
  public KycDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentKycDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKycDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated instead of creating one.
   */
  public static FragmentKycDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKycDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on unchanged to inflateInternal along with the layout id.
    return ViewDataBinding.<FragmentKycDataBinding>inflateInternal(inflater, R.layout.fragment_kyc_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentKycDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKycDataBinding>inflateInternal(inflater, R.layout.fragment_kyc_data, null, false, component);
  }

  @Deprecated
  public static FragmentKycDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fragment_kyc_data layout on view and casts the result to this
    // type.
    return (FragmentKycDataBinding)bind(component, view, R.layout.fragment_kyc_data);
  }
}
