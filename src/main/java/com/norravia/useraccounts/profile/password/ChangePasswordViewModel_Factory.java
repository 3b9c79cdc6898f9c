/*
 * Builds ChangePasswordViewModel instances from four providers: account repository,
 * ChangePasswordUseCaseProvider, tracker and ChangePasswordValidators. get resolves all four on
 * every call and passes them to newInstance in constructor order. create bundles the providers
 * into a new factory. newInstance builds the view model directly when the caller already holds the
 * dependencies.
 */
package com.norravia.useraccounts.profile.password;

import com.norravia.common.util.Tracker;
import com.norravia.useraccounts.profile.data.repository.AccountRepository;
import com.norravia.useraccounts.profile.password.usecase.ChangePasswordUseCaseProvider;
import com.norravia.useraccounts.profile.password.validator.ChangePasswordValidators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  // Despite its name, this field is a Provider whose get returns a ChangePasswordUseCaseProvider
  // object. It is not a use case itself, and that object is what the view model receives.
  private final Provider<ChangePasswordUseCaseProvider> useCaseProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ChangePasswordValidators> changePasswordValidatorsProvider;

  public ChangePasswordViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangePasswordUseCaseProvider> useCaseProvider, Provider<Tracker> trackerProvider,
      Provider<ChangePasswordValidators> changePasswordValidatorsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.trackerProvider = trackerProvider;
    this.changePasswordValidatorsProvider = changePasswordValidatorsProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Four separate lookups per call, in the order repository, use-case provider, tracker,
    // validators. Reordering them here or in newInstance would pass dependencies to the wrong
    // constructor parameters only if the types matched, so the compiler catches most mistakes.
    return newInstance(accountRepositoryProvider.get(), useCaseProvider.get(), trackerProvider.get(), changePasswordValidatorsProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangePasswordUseCaseProvider> useCaseProvider, Provider<Tracker> trackerProvider,
      Provider<ChangePasswordValidators> changePasswordValidatorsProvider) {
    return new ChangePasswordViewModel_Factory(accountRepositoryProvider, useCaseProvider, trackerProvider, changePasswordValidatorsProvider);
  }

  public static ChangePasswordViewModel newInstance(AccountRepository accountRepository,
      ChangePasswordUseCaseProvider useCaseProvider, Tracker tracker,
      ChangePasswordValidators changePasswordValidators) {
    // Direct construction. No provider is consulted and nothing is cached.
    return new ChangePasswordViewModel(accountRepository, useCaseProvider, tracker, changePasswordValidators);
  }
}
