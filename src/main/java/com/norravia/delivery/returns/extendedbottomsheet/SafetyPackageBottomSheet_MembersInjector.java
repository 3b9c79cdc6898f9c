/*
 * Sets the three injected fields of a SafetyPackageBottomSheet from providers given at
 * construction. injectMembers takes one value from each provider and passes it to a static setter
 * for that field, in this order: tracker helper, experiment helper, then terms and conditions.
 * Each static setter can also be called alone to set a single field, for example in tests. The
 * setters assign the fields directly from this package, so those fields on the sheet cannot be
 * private.
 */
package com.norravia.delivery.returns.extendedbottomsheet;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.delivery.PayAndShipTermsAndConditions;
import com.norravia.delivery.returns.tracking.TrackerHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafetyPackageBottomSheet_MembersInjector implements MembersInjector<SafetyPackageBottomSheet> {
  // Only providers are kept, so every injectMembers call asks them again for a value. Whether the
  // same object comes back depends on each provider's binding.
  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<PayAndShipTermsAndConditions> payAndShipTermsAndConditionsProvider;

  public SafetyPackageBottomSheet_MembersInjector(Provider<TrackerHelper> trackerHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PayAndShipTermsAndConditions> payAndShipTermsAndConditionsProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.payAndShipTermsAndConditionsProvider = payAndShipTermsAndConditionsProvider;
  }

  public static MembersInjector<SafetyPackageBottomSheet> create(
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PayAndShipTermsAndConditions> payAndShipTermsAndConditionsProvider) {
    return new SafetyPackageBottomSheet_MembersInjector(trackerHelperProvider, experimentHelperProvider, payAndShipTermsAndConditionsProvider);
  }

  @Override
  public void injectMembers(SafetyPackageBottomSheet instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectPayAndShipTermsAndConditions(instance, payAndShipTermsAndConditionsProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.extendedbottomsheet.SafetyPackageBottomSheet.trackerHelper")
  public static void injectTrackerHelper(SafetyPackageBottomSheet instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.extendedbottomsheet.SafetyPackageBottomSheet.experimentHelper")
  public static void injectExperimentHelper(SafetyPackageBottomSheet instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.extendedbottomsheet.SafetyPackageBottomSheet.payAndShipTermsAndConditions")
  public static void injectPayAndShipTermsAndConditions(SafetyPackageBottomSheet instance,
      PayAndShipTermsAndConditions payAndShipTermsAndConditions) {
    instance.payAndShipTermsAndConditions = payAndShipTermsAndConditions;
  }
}
