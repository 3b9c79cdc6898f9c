/*
 * Builds ProfileMenuItemsCreator from an ExperimentHelper and a Country. get() pulls one value
 * from each stored provider and passes them to newInstance in constructor order, helper first and
 * country second. create() wraps the two providers in a new factory.
 */
package com.norravia.myolx.impl.data.repository.creator;

import com.norravia.common.core.Country;
import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileMenuItemsCreator_Factory implements Factory<ProfileMenuItemsCreator> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Country> countryProvider;

  public ProfileMenuItemsCreator_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Country> countryProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public ProfileMenuItemsCreator get() {
    // Both providers are read on every call, so each creator gets the helper and country current
    // at the time it is built.
    return newInstance(experimentHelperProvider.get(), countryProvider.get());
  }

  public static ProfileMenuItemsCreator_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Country> countryProvider) {
    return new ProfileMenuItemsCreator_Factory(experimentHelperProvider, countryProvider);
  }

  public static ProfileMenuItemsCreator newInstance(ExperimentHelper experimentHelper,
      Country country) {
    // The argument types differ, so a swapped order fails to compile rather than passing wrong
    // values.
    return new ProfileMenuItemsCreator(experimentHelper, country);
  }
}
