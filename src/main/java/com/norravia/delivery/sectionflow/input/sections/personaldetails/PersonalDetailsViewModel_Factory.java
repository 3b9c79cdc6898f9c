/*
 * Creates PersonalDetailsViewModel instances from a FulfillmentApi and a BugTrackerInterface, each
 * obtained through its own Provider. get() resolves the API first, then the bug tracker, and
 * passes both to newInstance, which calls the view model constructor. The key factory in the same
 * package only supplies a marker value, while this class supplies the view model object itself.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsViewModel_Factory implements Factory<PersonalDetailsViewModel> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public PersonalDetailsViewModel_Factory(Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public PersonalDetailsViewModel get() {
    return newInstance(fulfillmentApiProvider.get(), bugTrackerProvider.get());
  }

  public static PersonalDetailsViewModel_Factory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new PersonalDetailsViewModel_Factory(fulfillmentApiProvider, bugTrackerProvider);
  }

  /**
   * The parameter named bugTrackerInterface receives the object that the field bugTrackerProvider
   * yields; both names refer to the same dependency.
   */
  public static PersonalDetailsViewModel newInstance(FulfillmentApi fulfillmentApi,
      BugTrackerInterface bugTrackerInterface) {
    return new PersonalDetailsViewModel(fulfillmentApi, bugTrackerInterface);
  }
}
