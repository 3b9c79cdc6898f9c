/*
 * Fills the tracker helper, experiment helper and pay-and-ship terms fields of a
 * SafetyPackageBottomSheet. injectMembers takes one value from each of the three providers held
 * since construction and hands each to a static setter that assigns the field directly. The
 * setters can also be called on their own to set a single field. Because they write the fields by
 * plain assignment from this class, those fields must not be private in SafetyPackageBottomSheet.
 */
package com.norravia.delivery.returns.ui.extendedbottomsheet;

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

  // Only wraps the providers: no provider is asked for a value until injectMembers runs.
  public static MembersInjector<SafetyPackageBottomSheet> create(
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PayAndShipTermsAndConditions> payAndShipTermsAndConditionsProvider) {
    return new SafetyPackageBottomSheet_MembersInjector(trackerHelperProvider, experimentHelperProvider, payAndShipTermsAndConditionsProvider);
  }

  @Override
  public void injectMembers(SafetyPackageBottomSheet instance) {
    // The three providers are queried in this fixed order, one get() each per call. Injecting the
    // same sheet twice replaces all three fields with fresh provider results.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectPayAndShipTermsAndConditions(instance, payAndShipTermsAndConditionsProvider.get());
  }

  // Stores whatever it is given with no check, so a null from the provider ends up in the field as
  // is.
  @InjectedFieldSignature("com.norravia.delivery.returns.ui.extendedbottomsheet.SafetyPackageBottomSheet.trackerHelper")
  public static void injectTrackerHelper(SafetyPackageBottomSheet instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.extendedbottomsheet.SafetyPackageBottomSheet.experimentHelper")
  public static void injectExperimentHelper(SafetyPackageBottomSheet instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.extendedbottomsheet.SafetyPackageBottomSheet.payAndShipTermsAndConditions")
  public static void injectPayAndShipTermsAndConditions(SafetyPackageBottomSheet instance,
      PayAndShipTermsAndConditions payAndShipTermsAndConditions) {
    instance.payAndShipTermsAndConditions = payAndShipTermsAndConditions;
  }
}
