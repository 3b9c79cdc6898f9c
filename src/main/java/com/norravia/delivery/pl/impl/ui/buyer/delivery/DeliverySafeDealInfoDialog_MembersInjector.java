/*
 * Fills the experimentHelper field of a DeliverySafeDealInfoDialog. injectMembers takes a value
 * from the provider on each call and writes it through the static injectExperimentHelper. That
 * static method can also be called directly with a helper the caller already holds, bypassing the
 * provider.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliverySafeDealInfoDialog_MembersInjector implements MembersInjector<DeliverySafeDealInfoDialog> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public DeliverySafeDealInfoDialog_MembersInjector(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static MembersInjector<DeliverySafeDealInfoDialog> create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new DeliverySafeDealInfoDialog_MembersInjector(experimentHelperProvider);
  }

  @Override
  public void injectMembers(DeliverySafeDealInfoDialog instance) {
    // Calls get on every injection; whether the same helper comes back each time depends on how
    // the provider is bound.
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.DeliverySafeDealInfoDialog.experimentHelper")
  public static void injectExperimentHelper(DeliverySafeDealInfoDialog instance,
      ExperimentHelper experimentHelper) {
    // Plain field assignment with no null check, so it overwrites any earlier value.
    instance.experimentHelper = experimentHelper;
  }
}
