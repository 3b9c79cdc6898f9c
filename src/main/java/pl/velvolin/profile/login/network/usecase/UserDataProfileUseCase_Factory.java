/*
 * Builds a new UserDataProfileUseCase from six dependency providers on every get call. The
 * constructor stores the providers. get resolves all six in constructor order and passes them to
 * newInstance, which calls the constructor. The binding is unscoped, so nothing here keeps an
 * instance between calls.
 */
package pl.velvolin.profile.login.network.usecase;

import android.content.Context;

import com.norravia.common.auth.CredentialsManager;
import com.norravia.myolx.MyOlxDataProvider;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

import pl.velvolin.logic.connection.services.restapi.RestApiService;

/**
 * The qualifier metadata lists javax.inject.Named and ApplicationContext, the qualifiers that tell
 * some of these dependencies apart from other bindings of the same type.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class UserDataProfileUseCase_Factory implements Factory<UserDataProfileUseCase> {
  private final Provider<RestApiService> restApiServiceProvider;

  private final Provider<MyOlxDataProvider> myOlxDataProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  // The provider yields an Optional, so DataCollectionUtils may be absent. The factory passes the
  // Optional through unchanged and leaves the empty case to the use case.
  private final Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider;

  // The provider gives a boxed Boolean, but newInstance takes a primitive boolean. The value is
  // unboxed when get calls newInstance, so a null Boolean would throw a NullPointerException
  // there.
  private final Provider<Boolean> isAnonymousUserDisabledProvider;

  private final Provider<Context> contextProvider;

  public UserDataProfileUseCase_Factory(Provider<RestApiService> restApiServiceProvider,
      Provider<MyOlxDataProvider> myOlxDataProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Boolean> isAnonymousUserDisabledProvider, Provider<Context> contextProvider) {
    this.restApiServiceProvider = restApiServiceProvider;
    this.myOlxDataProvider = myOlxDataProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
    this.isAnonymousUserDisabledProvider = isAnonymousUserDisabledProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataProfileUseCase get() {
    // All six providers are called on every invocation, in this order, before any constructor
    // runs.
    return newInstance(restApiServiceProvider.get(), myOlxDataProvider.get(), credentialsManagerProvider.get(), dataCollectionUtilsProvider.get(), isAnonymousUserDisabledProvider.get(), contextProvider.get());
  }

  public static UserDataProfileUseCase_Factory create(
      Provider<RestApiService> restApiServiceProvider,
      Provider<MyOlxDataProvider> myOlxDataProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Boolean> isAnonymousUserDisabledProvider, Provider<Context> contextProvider) {
    // Only wraps the providers. Nothing is resolved until get.
    return new UserDataProfileUseCase_Factory(restApiServiceProvider, myOlxDataProvider, credentialsManagerProvider, dataCollectionUtilsProvider, isAnonymousUserDisabledProvider, contextProvider);
  }

  // The flag is a primitive here, so direct callers cannot pass null. The argument order must
  // match the use case's constructor.
  public static UserDataProfileUseCase newInstance(RestApiService restApiService,
      MyOlxDataProvider myOlxDataProvider, CredentialsManager credentialsManager,
      Optional<DataCollectionUtils> dataCollectionUtils, boolean isAnonymousUserDisabled,
      Context context) {
    return new UserDataProfileUseCase(restApiService, myOlxDataProvider, credentialsManager, dataCollectionUtils, isAnonymousUserDisabled, context);
  }
}
