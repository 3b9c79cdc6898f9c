/*
 * Builds GetMapObjectForAddress from three dependencies: coroutine dispatchers, a Geocoder and the
 * platform level tagged with the SdkInt qualifier. The factory keeps only providers and asks each
 * one for a value on every get(). Whether the dispatchers or the Geocoder are shared therefore
 * depends on those providers. newInstance lets callers build the use case straight from concrete
 * values.
 */
package com.norravia.listing.shops.domain;

import android.location.Geocoder;

import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.listing.shops.di.SdkInt")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMapObjectForAddress_Factory implements Factory<GetMapObjectForAddress> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<Geocoder> geocoderProvider;

  // The QualifierMetadata annotation marks this Integer with SdkInt, so it binds to the SDK-level
  // value and not to any other Integer.
  private final Provider<Integer> sdkIntProvider;

  public GetMapObjectForAddress_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Geocoder> geocoderProvider, Provider<Integer> sdkIntProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.geocoderProvider = geocoderProvider;
    this.sdkIntProvider = sdkIntProvider;
  }

  @Override
  public GetMapObjectForAddress get() {
    // The providers are queried in constructor order. sdkIntProvider.get() is unboxed to int for
    // newInstance, so a null from that provider would throw NullPointerException here.
    return newInstance(dispatchersProvider.get(), geocoderProvider.get(), sdkIntProvider.get());
  }

  public static GetMapObjectForAddress_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<Geocoder> geocoderProvider,
      Provider<Integer> sdkIntProvider) {
    return new GetMapObjectForAddress_Factory(dispatchersProvider, geocoderProvider, sdkIntProvider);
  }

  // Callers that already hold the three values can use this path, which skips the providers.
  public static GetMapObjectForAddress newInstance(AppCoroutineDispatchers dispatchers,
      Geocoder geocoder, int sdkInt) {
    return new GetMapObjectForAddress(dispatchers, geocoder, sdkInt);
  }
}
