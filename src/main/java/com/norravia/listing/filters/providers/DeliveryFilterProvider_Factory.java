/*
 * Builds a DeliveryFilterProvider from the DeliveryFilterHelper that its Provider returns when
 * get() runs, so every call constructs a new provider object. create wraps the helper Provider in
 * a new factory, and newInstance is the plain constructor call that get() uses, which callers with
 * a helper already in hand can call directly.
 */
package com.norravia.listing.filters.providers;

import com.norravia.listing.filters.interfaces.DeliveryFilterHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryFilterProvider_Factory implements Factory<DeliveryFilterProvider> {
  private final Provider<DeliveryFilterHelper> deliveryFilterHelperProvider;

  public DeliveryFilterProvider_Factory(Provider<DeliveryFilterHelper> deliveryFilterHelperProvider) {
    this.deliveryFilterHelperProvider = deliveryFilterHelperProvider;
  }

  @Override
  public DeliveryFilterProvider get() {
    return newInstance(deliveryFilterHelperProvider.get());
  }

  public static DeliveryFilterProvider_Factory create(Provider<DeliveryFilterHelper> deliveryFilterHelperProvider) {
    return new DeliveryFilterProvider_Factory(deliveryFilterHelperProvider);
  }

  public static DeliveryFilterProvider newInstance(DeliveryFilterHelper deliveryFilterHelper) {
    return new DeliveryFilterProvider(deliveryFilterHelper);
  }
}
