/*
 * Builds OwnerActionsTracker objects from a base Tracker and a KVCache, each obtained from a
 * stored provider. get() asks both providers in constructor order and passes the results to
 * newInstance. Nothing is retained between calls, so each get() constructs a separate tracker.
 */
package pl.velvolin.app.owneractions;

import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.application.KVCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OwnerActionsTracker_Factory implements Factory<OwnerActionsTracker> {
  private final Provider<Tracker> baseTrackerProvider;

  private final Provider<KVCache> localCacheProvider;

  public OwnerActionsTracker_Factory(Provider<Tracker> baseTrackerProvider,
      Provider<KVCache> localCacheProvider) {
    this.baseTrackerProvider = baseTrackerProvider;
    this.localCacheProvider = localCacheProvider;
  }

  @Override
  public OwnerActionsTracker get() {
    // The base tracker is fetched before the cache. An exception from the first provider means the
    // cache provider is never called.
    return newInstance(baseTrackerProvider.get(), localCacheProvider.get());
  }

  // Equivalent to the constructor; it stores the providers without calling them.
  public static OwnerActionsTracker_Factory create(Provider<Tracker> baseTrackerProvider,
      Provider<KVCache> localCacheProvider) {
    return new OwnerActionsTracker_Factory(baseTrackerProvider, localCacheProvider);
  }

  // Direct construction from ready dependencies, bypassing both providers.
  public static OwnerActionsTracker newInstance(Tracker baseTracker, KVCache localCache) {
    return new OwnerActionsTracker(baseTracker, localCache);
  }
}
