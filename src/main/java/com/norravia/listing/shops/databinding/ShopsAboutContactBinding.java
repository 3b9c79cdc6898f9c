/*
 * Binds the shops_about_contact layout. It exposes the address group, the text views, the map
 * image and the phone grid found there, and holds three inputs: a LegacyShopViewModel and two
 * click callbacks, one for the map and one for the website. The concrete subclass supplies the
 * setters, which store these fields and schedule a rebind, and each getter returns the value last
 * stored or null. All inflate and bind overloads resolve to R.layout.shops_about_contact, and the
 * shorter ones fill in the default binding component.
 */
package com.norravia.listing.shops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.listing.shops.LegacyShopViewModel;
import com.norravia.listing.shops.R;
import com.norravia.listing.shops.models.about.AboutSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ShopsAboutContactBinding extends ViewDataBinding {
  @NonNull
  public final Group addressContainer;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView locationIndicator;

  @NonNull
  public final ImageView map;

  /**
   * Grid that receives the contact section's phone list during a rebind.
   */
  @NonNull
  public final GridLayout phones;

  @NonNull
  public final TextView showOnMap;

  @NonNull
  public final TextView streetName;

  @NonNull
  public final TextView title;

  /**
   * Receives the current address when the map image or the showOnMap text is clicked; while it is
   * null those clicks do nothing.
   */
  @Bindable
  protected Function1<AboutSection.AddressSection, Unit> mMapClicked;

  /**
   * Supplies the contact and address StateFlows that the rebind pass reads and observes.
   */
  @Bindable
  protected LegacyShopViewModel mViewmodel;

  /**
   * Receives the contact URL when the link text is clicked; while it is null that click does
   * nothing.
   */
  @Bindable
  protected Function1<String, Unit> mWebsiteClicked;

  public ShopsAboutContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group addressContainer, TextView cityName, TextView header,
      ImageView locationIndicator, ImageView map, GridLayout phones, TextView showOnMap,
      TextView streetName, TextView title) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete binding
    // passes two, one for each StateFlow.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainer = addressContainer;
    this.cityName = cityName;
    this.header = header;
    this.locationIndicator = locationIndicator;
    this.map = map;
    this.phones = phones;
    this.showOnMap = showOnMap;
    this.streetName = streetName;
    this.title = title;
  }

  public abstract void setMapClicked(@Nullable Function1<AboutSection.AddressSection, Unit> mapClicked);

  @Nullable
  public Function1<AboutSection.AddressSection, Unit> getMapClicked() {
    return mMapClicked;
  }

  public abstract void setViewmodel(@Nullable LegacyShopViewModel viewmodel);

  @Nullable
  public LegacyShopViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setWebsiteClicked(@Nullable Function1<String, Unit> websiteClicked);

  @Nullable
  public Function1<String, Unit> getWebsiteClicked() {
    return mWebsiteClicked;
  }

  @NonNull
  public static ShopsAboutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopsAboutContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopsAboutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopsAboutContactBinding>inflateInternal(inflater, R.layout.shops_about_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopsAboutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopsAboutContactBinding>inflateInternal(inflater, R.layout.shops_about_contact, null, false, component);
  }

  public static ShopsAboutContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopsAboutContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for a view already inflated from
    // this layout.
    return (ShopsAboutContactBinding)bind(component, view, R.layout.shops_about_contact);
  }
}
