/*
 * Builds UserProfileBusinessDetailsViewModel instances from four providers: the saved state, the
 * business data repository, an optional DataCollectionUtils and a tracker. The constructor or
 * create() stores the providers. Each get() call reads every provider once and passes the values
 * to newInstance(), which calls the view model constructor.
 */
package com.norravia.useraccounts.profile.user.overview.business.details;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileBusinessDetailsViewModel_Factory implements Factory<UserProfileBusinessDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BusinessDataRepository> repositoryProvider;

  /**
   * The dependency arrives wrapped in Optional, so the view model receives a value that may be
   * Optional.empty() and must handle that case.
   */
  private final Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider;

  private final Provider<Tracker> trackerProvider;

  public UserProfileBusinessDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BusinessDataRepository> repositoryProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Tracker> trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UserProfileBusinessDetailsViewModel get() {
    // No scope is recorded, so every call constructs a new view model. Providers are read in
    // parameter order, and a provider that throws stops construction before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), dataCollectionUtilsProvider.get(), trackerProvider.get());
  }

  public static UserProfileBusinessDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BusinessDataRepository> repositoryProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Tracker> trackerProvider) {
    return new UserProfileBusinessDetailsViewModel_Factory(savedStateHandleProvider, repositoryProvider, dataCollectionUtilsProvider, trackerProvider);
  }

  /**
   * This method is static so that callers who already hold the dependencies can construct the view
   * model without going through providers.
   */
  public static UserProfileBusinessDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      BusinessDataRepository repository, Optional<DataCollectionUtils> dataCollectionUtils,
      Tracker tracker) {
    return new UserProfileBusinessDetailsViewModel(savedStateHandle, repository, dataCollectionUtils, tracker);
  }
}
