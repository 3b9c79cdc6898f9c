/*
 * Builds AdsCountProviderImpl objects for Dagger from a stored AdsRestService provider. Each get()
 * call pulls a service from that provider and passes it to newInstance, which holds the only
 * constructor call.
 */
package pl.velvolin.filtering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.data.ads.api.AdsRestService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AdsCountProviderImpl_Factory implements Factory<AdsCountProviderImpl> {
  private final Provider<AdsRestService> adsRestServiceProvider;

  public AdsCountProviderImpl_Factory(Provider<AdsRestService> adsRestServiceProvider) {
    this.adsRestServiceProvider = adsRestServiceProvider;
  }

  @Override
  public AdsCountProviderImpl get() {
    return newInstance(adsRestServiceProvider.get());
  }

  public static AdsCountProviderImpl_Factory create(
      Provider<AdsRestService> adsRestServiceProvider) {
    return new AdsCountProviderImpl_Factory(adsRestServiceProvider);
  }

  // Lets a caller that already holds a service build the object without a provider, and get()
  // routes through it, so both paths share this one constructor call.
  public static AdsCountProviderImpl newInstance(AdsRestService adsRestService) {
    return new AdsCountProviderImpl(adsRestService);
  }
}
