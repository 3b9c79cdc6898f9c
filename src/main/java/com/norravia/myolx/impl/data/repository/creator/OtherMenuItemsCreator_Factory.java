/*
 * Builds OtherMenuItemsCreator from an ExperimentHelper. get() resolves the helper from the stored
 * provider and passes it to newInstance, which calls the constructor. create() returns a new
 * factory wrapping the given provider, since the provider makes each factory distinct.
 */
package com.norravia.myolx.impl.data.repository.creator;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherMenuItemsCreator_Factory implements Factory<OtherMenuItemsCreator> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public OtherMenuItemsCreator_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public OtherMenuItemsCreator get() {
    // A new creator per call. The helper is fetched now, so the provider is not touched until a
    // creator is requested.
    return newInstance(experimentHelperProvider.get());
  }

  public static OtherMenuItemsCreator_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new OtherMenuItemsCreator_Factory(experimentHelperProvider);
  }

  public static OtherMenuItemsCreator newInstance(ExperimentHelper experimentHelper) {
    return new OtherMenuItemsCreator(experimentHelper);
  }
}
