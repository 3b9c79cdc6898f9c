/*
 * Binds the shops_about_fragment layout. It exposes one RecyclerView and holds a
 * LegacyShopViewModel named vm. The concrete binding provides setVm, and getVm returns the value
 * last stored or null. All inflate and bind overloads resolve to R.layout.shops_about_fragment,
 * and those without a component argument use DataBindingUtil's default component.
 */
package com.norravia.listing.shops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.listing.shops.LegacyShopViewModel;
import com.norravia.listing.shops.R;

public abstract class ShopsAboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * View model for this layout's binding expressions; it stays null until setVm runs.
   */
  @Bindable
  protected LegacyShopViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields and comes from the concrete
   * subclass.
   */
  public ShopsAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable LegacyShopViewModel vm);

  @Nullable
  public LegacyShopViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ShopsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers choose the parent and whether to attach, and the default component is filled in for
    // them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopsAboutFragmentBinding>inflateInternal(inflater, R.layout.shops_about_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ShopsAboutFragmentBinding>inflateInternal(inflater, R.layout.shops_about_fragment, null, false, component);
  }

  public static ShopsAboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopsAboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for a view already inflated from
    // this layout.
    return (ShopsAboutFragmentBinding)bind(component, view, R.layout.shops_about_fragment);
  }
}
