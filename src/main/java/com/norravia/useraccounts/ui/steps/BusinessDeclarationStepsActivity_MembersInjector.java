/*
 * Fills the two injected fields of a BusinessDeclarationStepsActivity from providers given at
 * construction. injectMembers takes one value from each provider per call, in a fixed order,
 * mapper first and then tracker. It passes each value to a static setter that writes the field
 * directly. The static setters can also be called on their own with values already at hand.
 */
package com.norravia.useraccounts.ui.steps;

import com.norravia.useraccounts.DataCollectionTracker;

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
public final class BusinessDeclarationStepsActivity_MembersInjector implements MembersInjector<BusinessDeclarationStepsActivity> {
  // Asked once per injectMembers call; whether it hands back a shared or a new mapper depends on
  // the binding that supplied it.
  private final Provider<BusinessDeclarationStepsDestinationMapper> destinationMapperProvider;

  private final Provider<DataCollectionTracker> trackerProvider;

  public BusinessDeclarationStepsActivity_MembersInjector(
      Provider<BusinessDeclarationStepsDestinationMapper> destinationMapperProvider,
      Provider<DataCollectionTracker> trackerProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BusinessDeclarationStepsActivity> create(
      Provider<BusinessDeclarationStepsDestinationMapper> destinationMapperProvider,
      Provider<DataCollectionTracker> trackerProvider) {
    return new BusinessDeclarationStepsActivity_MembersInjector(destinationMapperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BusinessDeclarationStepsActivity instance) {
    injectDestinationMapper(instance, destinationMapperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Assigns the field exactly as given, null included, so the activity's field must be reachable
  // from this package.
  @InjectedFieldSignature("com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsActivity.destinationMapper")
  public static void injectDestinationMapper(BusinessDeclarationStepsActivity instance,
      BusinessDeclarationStepsDestinationMapper destinationMapper) {
    instance.destinationMapper = destinationMapper;
  }

  @InjectedFieldSignature("com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsActivity.tracker")
  public static void injectTracker(BusinessDeclarationStepsActivity instance,
      DataCollectionTracker tracker) {
    instance.tracker = tracker;
  }
}
