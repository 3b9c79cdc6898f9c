/*
 * Builds ChangeMailViewModel instances for the injection graph by pulling an account repository, a
 * tracker and an email validator from their providers. The get method resolves all three providers
 * on every call. The static create method wires the providers into a new factory. newInstance
 * skips the providers and passes ready-made dependencies straight to the constructor.
 */
package com.norravia.useraccounts.profile.email;

import com.norravia.common.util.Tracker;
import com.norravia.useraccounts.profile.data.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.validators.multi.StringMultiValidator;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeMailViewModel_Factory implements Factory<ChangeMailViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<StringMultiValidator> emailValidatorProvider;

  public ChangeMailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<Tracker> trackerProvider, Provider<StringMultiValidator> emailValidatorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  @Override
  public ChangeMailViewModel get() {
    // Each call asks every provider again, so whether the repository, tracker or validator is
    // shared between view models depends on how those providers are scoped. The arguments are
    // fetched in constructor order: repository, tracker, validator.
    return newInstance(accountRepositoryProvider.get(), trackerProvider.get(), emailValidatorProvider.get());
  }

  public static ChangeMailViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<StringMultiValidator> emailValidatorProvider) {
    // A new factory is made on each call; nothing is cached here.
    return new ChangeMailViewModel_Factory(accountRepositoryProvider, trackerProvider, emailValidatorProvider);
  }

  public static ChangeMailViewModel newInstance(AccountRepository accountRepository, Tracker tracker,
      StringMultiValidator emailValidator) {
    // Callers that already hold the three dependencies use this path, which does no provider
    // lookups.
    return new ChangeMailViewModel(accountRepository, tracker, emailValidator);
  }
}
