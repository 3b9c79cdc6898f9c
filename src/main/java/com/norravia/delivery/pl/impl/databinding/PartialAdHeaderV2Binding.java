/*
 * Declares the typed view holder for the ad header layout, exposing its image, location/date text,
 * title and delivery icon as final fields and holding one bindable ad header model. Static inflate
 * methods build the view tree from R.layout.partial_ad_header_v2, and bind methods attach to a
 * view that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component. Writing the model into the views is left to the subclass through the abstract
 * setter.
 */
package com.norravia.delivery.pl.impl.databinding;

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

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;

public abstract class PartialAdHeaderV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adLocationDate;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView deliveryIcon;

  /**
   * Backing field for the bound model. A subclass writes it in setAdHeader and getAdHeader returns
   * it, so it is null until a model is set.
   */
  @Bindable
  protected AdHeaderUI mAdHeader;

  /**
   * The caller supplies views that are already located. The local field count goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  public PartialAdHeaderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, TextView adLocationDate, TextView adTitle, ImageView deliveryIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adLocationDate = adLocationDate;
    this.adTitle = adTitle;
    this.deliveryIcon = deliveryIcon;
  }

  /**
   * Implementations store the model and schedule a rebind. The parameter is nullable, so null is
   * an accepted value.
   */
  public abstract void setAdHeader(@Nullable AdHeaderUI adHeader);

  @Nullable
  public AdHeaderUI getAdHeader() {
    return mAdHeader;
  }

  @NonNull
  public static PartialAdHeaderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartialAdHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAdHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<PartialAdHeaderV2Binding>inflateInternal(inflater, R.layout.partial_ad_header_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PartialAdHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<PartialAdHeaderV2Binding>inflateInternal(inflater, R.layout.partial_ad_header_v2, null, false, component);
  }

  public static PartialAdHeaderV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialAdHeaderV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from partial_ad_header_v2, because the binding class
    // is looked up by that layout id.
    return (PartialAdHeaderV2Binding)bind(component, view, R.layout.partial_ad_header_v2);
  }
}
