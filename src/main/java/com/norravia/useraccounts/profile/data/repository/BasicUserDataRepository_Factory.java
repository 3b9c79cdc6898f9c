/*
 * Constructs BasicUserDataRepository objects from five dependencies: a remote profile service, a
 * local profile data source, a data mapper, an update-exception mapper and a Boolean provider for
 * seller profile visibility. get() resolves the first four providers on every call. It passes the
 * Boolean provider through unresolved, so the repository can read the flag whenever it needs it
 * instead of receiving one fixed value at build time. newInstance is the single construction point
 * that get() uses.
 */
package com.norravia.useraccounts.profile.data.repository;

import com.norravia.useraccounts.profile.data.repository.mapper.BasicUserDataMapper;
import com.norravia.useraccounts.profile.data.repository.mapper.UpdateBasicUserDataExceptionMapper;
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
public final class BasicUserDataRepository_Factory implements Factory<BasicUserDataRepository> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<UserProfileLocalDataSource> localProfileDataSourceProvider;

  private final Provider<BasicUserDataMapper> basicUserDataMapperProvider;

  private final Provider<UpdateBasicUserDataExceptionMapper> exceptionMapperProvider;

  /**
   * This is held and forwarded as a Provider, not as a value. Neither get() nor newInstance calls
   * get() on it, so no Boolean is read while the repository is being built.
   */
  private final Provider<Boolean> sellerProfileVisibleProvider;

  public BasicUserDataRepository_Factory(Provider<UserProfileService> userProfileServiceProvider,
      Provider<UserProfileLocalDataSource> localProfileDataSourceProvider,
      Provider<BasicUserDataMapper> basicUserDataMapperProvider,
      Provider<UpdateBasicUserDataExceptionMapper> exceptionMapperProvider,
      Provider<Boolean> sellerProfileVisibleProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.localProfileDataSourceProvider = localProfileDataSourceProvider;
    this.basicUserDataMapperProvider = basicUserDataMapperProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.sellerProfileVisibleProvider = sellerProfileVisibleProvider;
  }

  @Override
  public BasicUserDataRepository get() {
    // The four resolved arguments are fetched in this order: service, local source, mapper,
    // exception mapper. An exception from any of them stops construction before the repository
    // exists, and the later providers are not called.
    return newInstance(userProfileServiceProvider.get(), localProfileDataSourceProvider.get(), basicUserDataMapperProvider.get(), exceptionMapperProvider.get(), sellerProfileVisibleProvider);
  }

  public static BasicUserDataRepository_Factory create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<UserProfileLocalDataSource> localProfileDataSourceProvider,
      Provider<BasicUserDataMapper> basicUserDataMapperProvider,
      Provider<UpdateBasicUserDataExceptionMapper> exceptionMapperProvider,
      Provider<Boolean> sellerProfileVisibleProvider) {
    return new BasicUserDataRepository_Factory(userProfileServiceProvider, localProfileDataSourceProvider, basicUserDataMapperProvider, exceptionMapperProvider, sellerProfileVisibleProvider);
  }

  /**
   * Unlike the other parameters, the last one must be a Provider. A caller who wants a fixed flag
   * has to wrap it, for example in a provider whose get() always returns true.
   */
  public static BasicUserDataRepository newInstance(UserProfileService userProfileService,
      UserProfileLocalDataSource localProfileDataSource,
      BasicUserDataMapper basicUserDataMapper,
      UpdateBasicUserDataExceptionMapper exceptionMapper,
      Provider<Boolean> sellerProfileVisibleProvider) {
    return new BasicUserDataRepository(userProfileService, localProfileDataSource, basicUserDataMapper, exceptionMapper, sellerProfileVisibleProvider);
  }
}
