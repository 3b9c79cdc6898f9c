/*
 * Builds RatingsMenuItemsCreator from an ExperimentHelper and a Boolean flag. get() resolves the
 * helper immediately but passes the Boolean provider itself through newInstance to the
 * constructor, so the creator decides when, and how often, the flag is read. The
 * javax.inject.Named qualifier metadata shows that a named qualifier selects one of the bindings
 * used here.
 */
package com.norravia.myolx.impl.data.repository.creator;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RatingsMenuItemsCreator_Factory implements Factory<RatingsMenuItemsCreator> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Kept as a provider and never resolved in this class.
   */
  private final Provider<Boolean> newRatingSystemEnabledProvider;

  public RatingsMenuItemsCreator_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> newRatingSystemEnabledProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.newRatingSystemEnabledProvider = newRatingSystemEnabledProvider;
  }

  @Override
  public RatingsMenuItemsCreator get() {
    // The flag provider is forwarded unresolved. Calling get() on it here would not match the
    // constructor's Provider<Boolean> parameter and would fix the value at construction time.
    return newInstance(experimentHelperProvider.get(), newRatingSystemEnabledProvider);
  }

  public static RatingsMenuItemsCreator_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> newRatingSystemEnabledProvider) {
    return new RatingsMenuItemsCreator_Factory(experimentHelperProvider, newRatingSystemEnabledProvider);
  }

  public static RatingsMenuItemsCreator newInstance(ExperimentHelper experimentHelper,
      Provider<Boolean> newRatingSystemEnabledProvider) {
    return new RatingsMenuItemsCreator(experimentHelper, newRatingSystemEnabledProvider);
  }
}
