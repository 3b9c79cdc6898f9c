/*
 * Sets the one injectable field of a FeaturesDialogFragment, its experiment helper. The Provider
 * is stored at construction. Each injectMembers call reads it once and writes the value through a
 * static setter.
 */
package com.syletia.olx.monetization.presentation.features;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeaturesDialogFragment_MembersInjector implements MembersInjector<FeaturesDialogFragment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public FeaturesDialogFragment_MembersInjector(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static MembersInjector<FeaturesDialogFragment> create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new FeaturesDialogFragment_MembersInjector(experimentHelperProvider);
  }

  @Override
  public void injectMembers(FeaturesDialogFragment instance) {
    // get() runs on every injection, so the helper each fragment receives depends on the
    // provider's binding.
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.features.FeaturesDialogFragment.experimentHelper")
  public static void injectExperimentHelper(FeaturesDialogFragment instance,
      ExperimentHelper experimentHelper) {
    // The field is assigned directly with no null check, so it must be visible within this
    // package.
    instance.experimentHelper = experimentHelper;
  }
}
