/*
 * Constructs UserProfileRepository objects from five dependencies: a local profile data source, a
 * remote profile service, an AccountI2Service, a profile mapper and a Boolean provider for seller
 * profile visibility. Each get() resolves the first four providers and forwards the Boolean
 * provider itself, so the flag is read by the repository at use time rather than fixed when it is
 * built. newInstance holds the single constructor call.
 */
package com.norravia.useraccounts.profile.data.repository;

import com.norravia.useraccounts.profile.data.repository.mapper.UserProfileMapper;
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service;
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource;
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  private final Provider<UserProfileLocalDataSource> localDataSourceProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<AccountI2Service> accountI2ServiceProvider;

  private final Provider<UserProfileMapper> profileMapperProvider;

  /**
   * This is forwarded without calling get() on it, so creating a repository never reads the flag.
   * When and how often the flag is read is decided by the repository.
   */
  private final Provider<Boolean> sellerProfileVisibleProvider;

  public UserProfileRepository_Factory(Provider<UserProfileLocalDataSource> localDataSourceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AccountI2Service> accountI2ServiceProvider,
      Provider<UserProfileMapper> profileMapperProvider,
      Provider<Boolean> sellerProfileVisibleProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.accountI2ServiceProvider = accountI2ServiceProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.sellerProfileVisibleProvider = sellerProfileVisibleProvider;
  }

  /**
   * Fetch order is local source, remote service, account service, then mapper. If a provider
   * throws, the ones after it are not called and nothing is constructed.
   */
  @Override
  public UserProfileRepository get() {
    return newInstance(localDataSourceProvider.get(), userProfileServiceProvider.get(), accountI2ServiceProvider.get(), profileMapperProvider.get(), sellerProfileVisibleProvider);
  }

  public static UserProfileRepository_Factory create(
      Provider<UserProfileLocalDataSource> localDataSourceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AccountI2Service> accountI2ServiceProvider,
      Provider<UserProfileMapper> profileMapperProvider,
      Provider<Boolean> sellerProfileVisibleProvider) {
    return new UserProfileRepository_Factory(localDataSourceProvider, userProfileServiceProvider, accountI2ServiceProvider, profileMapperProvider, sellerProfileVisibleProvider);
  }

  /**
   * The parameter order differs from BasicUserDataRepository's factory: here the local source
   * comes before the remote service. Callers moving between the two must not assume the same
   * order, though the compiler rejects a swap because the types differ.
   */
  public static UserProfileRepository newInstance(UserProfileLocalDataSource localDataSource,
      UserProfileService userProfileService, AccountI2Service accountI2Service,
      UserProfileMapper profileMapper, Provider<Boolean> sellerProfileVisibleProvider) {
    return new UserProfileRepository(localDataSource, userProfileService, accountI2Service, profileMapper, sellerProfileVisibleProvider);
  }
}
