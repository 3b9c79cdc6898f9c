/*
 * Creates Dac7ProfileCardWidgetProviderImpl objects for Dagger from a single ExperimentHelper
 * provider. get() fetches the helper and delegates to newInstance, which runs the constructor, so
 * each get() builds a new widget provider. create() only wraps the provider without resolving it.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Dac7ProfileCardWidgetProviderImpl_Factory implements Factory<Dac7ProfileCardWidgetProviderImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public Dac7ProfileCardWidgetProviderImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public Dac7ProfileCardWidgetProviderImpl get() {
    // The helper is looked up at call time, so the provider is not touched until an instance is
    // actually requested.
    return newInstance(experimentHelperProvider.get());
  }

  public static Dac7ProfileCardWidgetProviderImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new Dac7ProfileCardWidgetProviderImpl_Factory(experimentHelperProvider);
  }

  public static Dac7ProfileCardWidgetProviderImpl newInstance(ExperimentHelper experimentHelper) {
    return new Dac7ProfileCardWidgetProviderImpl(experimentHelper);
  }
}
