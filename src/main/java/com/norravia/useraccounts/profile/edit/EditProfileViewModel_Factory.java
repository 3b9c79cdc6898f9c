/*
 * Builds EditProfileViewModel objects from four providers: a profile repository, a string
 * validator, a tracker and a SavedStateHandle. The providers are stored when the factory is made
 * and resolved only inside get, so each view model receives whatever they return at that moment.
 * newInstance takes ready-made dependencies and bypasses the providers.
 */
package com.norravia.useraccounts.profile.edit;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository;
import com.norravia.useraccounts.validation.ValidatableStringValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ValidatableStringValidator> validatorProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Held as a Provider rather than a handle, so each view model can be given its own
   * SavedStateHandle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditProfileViewModel_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ValidatableStringValidator> validatorProvider, Provider<Tracker> trackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.trackerProvider = trackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // All four providers are called in argument order on every get. Nothing is cached, so each
    // call yields a separate view model.
    return newInstance(repositoryProvider.get(), validatorProvider.get(), trackerProvider.get(), savedStateHandleProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ValidatableStringValidator> validatorProvider, Provider<Tracker> trackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Returns a new factory per call. The providers are stored as passed, with no null check here.
    return new EditProfileViewModel_Factory(repositoryProvider, validatorProvider, trackerProvider, savedStateHandleProvider);
  }

  public static EditProfileViewModel newInstance(UserProfileRepository repository,
      ValidatableStringValidator validator, Tracker tracker, SavedStateHandle savedStateHandle) {
    return new EditProfileViewModel(repository, validator, tracker, savedStateHandle);
  }
}
