package pl.velvolin.app.newhomepage.data;

import com.norravia.listing.usecase.FetchAdsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import pl.velvolin.app.newhomepage.TilesManager;

/**
 * Adapts the assisted-injection Factory interface to the generated AdsPagingSource_Factory: the caller supplies the
 * use case and the tiles manager, the rest comes from the delegate.
 */
@DaggerGenerated
public final class AdsPagingSource_Factory_Impl implements AdsPagingSource.Factory {
  private final AdsPagingSource_Factory delegateFactory;

  public AdsPagingSource_Factory_Impl(AdsPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdsPagingSource create(FetchAdsUseCase fetchAdsUseCase, TilesManager tilesManager) {
    return delegateFactory.get(fetchAdsUseCase, tilesManager);
  }

  public static javax.inject.Provider<AdsPagingSource.Factory> create(
      AdsPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new AdsPagingSource_Factory_Impl(delegateFactory));
  }

  public static Provider<AdsPagingSource.Factory> createFactoryProvider(
      AdsPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new AdsPagingSource_Factory_Impl(delegateFactory));
  }
}
