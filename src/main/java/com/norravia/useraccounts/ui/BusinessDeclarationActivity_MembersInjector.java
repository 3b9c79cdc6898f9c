/*
 * Fills BusinessDeclarationActivity's tracker field from a DataCollectionTracker provider.
 * injectMembers() reads the provider once per call and hands the value to injectTracker(), which
 * assigns the field directly.
 */
package com.norravia.useraccounts.ui;

import com.norravia.useraccounts.DataCollectionTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BusinessDeclarationActivity_MembersInjector implements MembersInjector<BusinessDeclarationActivity> {
  private final Provider<DataCollectionTracker> trackerProvider;

  public BusinessDeclarationActivity_MembersInjector(
      Provider<DataCollectionTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BusinessDeclarationActivity> create(
      Provider<DataCollectionTracker> trackerProvider) {
    return new BusinessDeclarationActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(BusinessDeclarationActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.useraccounts.ui.BusinessDeclarationActivity.tracker")
  public static void injectTracker(BusinessDeclarationActivity instance,
      DataCollectionTracker tracker) {
    // Direct assignment requires the tracker field to be non-private and visible from this
    // package. The signature annotation above names the exact field.
    instance.tracker = tracker;
  }
}
