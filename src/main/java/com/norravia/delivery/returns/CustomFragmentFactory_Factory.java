/*
 * Builds CustomFragmentFactory for Dagger from an optional ActivityResultRegistry. The only state
 * is the stored provider. Each get call resolves that provider again and passes the Optional
 * through newInstance unchanged, so the constructor receives the wrapper itself, which may be
 * empty.
 */
package com.norravia.delivery.returns;

import androidx.activity.result.ActivityResultRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomFragmentFactory_Factory implements Factory<CustomFragmentFactory> {
  private final Provider<Optional<ActivityResultRegistry>> activityResultRegistryProvider;

  public CustomFragmentFactory_Factory(
      Provider<Optional<ActivityResultRegistry>> activityResultRegistryProvider) {
    this.activityResultRegistryProvider = activityResultRegistryProvider;
  }

  @Override
  public CustomFragmentFactory get() {
    // The provider is resolved on every call rather than at construction, so each factory built
    // gets whatever Optional the provider gives at that moment.
    return newInstance(activityResultRegistryProvider.get());
  }

  public static CustomFragmentFactory_Factory create(
      Provider<Optional<ActivityResultRegistry>> activityResultRegistryProvider) {
    return new CustomFragmentFactory_Factory(activityResultRegistryProvider);
  }

  public static CustomFragmentFactory newInstance(
      Optional<ActivityResultRegistry> activityResultRegistry) {
    return new CustomFragmentFactory(activityResultRegistry);
  }
}
