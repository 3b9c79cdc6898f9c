/*
 * Supplies an android.location.Geocoder built by HiltShopsModule from the Context tagged with the
 * ApplicationContext qualifier. On every get(), the factory takes a Context from its provider and
 * passes it to provideGeocoder. That method keeps no cache, so each call returns whatever the
 * module method yields.
 */
package com.norravia.listing.shops.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltShopsModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  public HiltShopsModule_ProvideGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Context is resolved again on each call rather than being stored in this factory.
    return provideGeocoder(contextProvider.get());
  }

  public static HiltShopsModule_ProvideGeocoderFactory create(Provider<Context> contextProvider) {
    return new HiltShopsModule_ProvideGeocoderFactory(contextProvider);
  }

  public static Geocoder provideGeocoder(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never get a
    // null Geocoder.
    return Preconditions.checkNotNullFromProvides(HiltShopsModule.INSTANCE.provideGeocoder(context));
  }
}
