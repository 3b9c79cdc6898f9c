/*
 * Supplies ServicesFeaturesConfigInitializer to Dagger from three providers: LaquesisHelper,
 * ServicesFeaturesConfigHelper and coroutine dispatchers. create() and the constructor store the
 * providers. Each get() reads all three in that order and passes them to newInstance, which calls
 * the constructor.
 */
package pl.velvolin.initialiser;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.abtests.laquesis.LaquesisHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ServicesFeaturesConfigInitializer_Factory implements Factory<ServicesFeaturesConfigInitializer> {
  private final Provider<LaquesisHelper> laquesisHelperProvider;

  private final Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ServicesFeaturesConfigInitializer_Factory(
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.laquesisHelperProvider = laquesisHelperProvider;
    this.servicesFeaturesConfigHelperProvider = servicesFeaturesConfigHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ServicesFeaturesConfigInitializer get() {
    // No dependency is read until this call, and each call reads all three again, so a new
    // initializer is built every time.
    return newInstance(laquesisHelperProvider.get(), servicesFeaturesConfigHelperProvider.get(), dispatchersProvider.get());
  }

  public static ServicesFeaturesConfigInitializer_Factory create(
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ServicesFeaturesConfigInitializer_Factory(laquesisHelperProvider, servicesFeaturesConfigHelperProvider, dispatchersProvider);
  }

  // Skips the providers: the caller supplies already resolved values in constructor order.
  public static ServicesFeaturesConfigInitializer newInstance(LaquesisHelper laquesisHelper,
      ServicesFeaturesConfigHelper servicesFeaturesConfigHelper,
      AppCoroutineDispatchers dispatchers) {
    return new ServicesFeaturesConfigInitializer(laquesisHelper, servicesFeaturesConfigHelper, dispatchers);
  }
}
