/*
 * Builds LoadPaymentMethodsUseCase for Dagger. The one DeliveryService provider is stored at
 * construction and read again on each get() call. Callers can go through get(), or call
 * newInstance directly when they already hold a service.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.features.safedeal.domain.service.DeliveryService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadPaymentMethodsUseCase_Factory implements Factory<LoadPaymentMethodsUseCase> {
  private final Provider<DeliveryService> serviceProvider;

  public LoadPaymentMethodsUseCase_Factory(Provider<DeliveryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoadPaymentMethodsUseCase get() {
    // Each call builds a new use case, because newInstance always runs its constructor; whether
    // the service is shared depends on how the provider is bound.
    return newInstance(serviceProvider.get());
  }

  public static LoadPaymentMethodsUseCase_Factory create(
      Provider<DeliveryService> serviceProvider) {
    return new LoadPaymentMethodsUseCase_Factory(serviceProvider);
  }

  public static LoadPaymentMethodsUseCase newInstance(DeliveryService service) {
    return new LoadPaymentMethodsUseCase(service);
  }
}
