/*
 * Builds UserDetailsSyncWorker objects that need both per-run values and shared services. The six
 * service providers are stored at construction; get combines them with the Context and
 * WorkerParameters passed at call time, and newInstance does the actual constructor call, so it
 * can also be used with already resolved dependencies.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norravia.listing.observed.ObservedAdsManager;
import com.norravia.listing.observed.ObservedSearchesManager;
import com.norravia.myolx.MyOlxDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.logic.UserManager;
import pl.velvolin.logic.connection.services.restapi.RestApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDetailsSyncWorker_Factory {
  /**
   * One Provider is kept per injected dependency; none is resolved until get runs, so constructing
   * this factory does not create any of the services.
   */
  private final Provider<MyOlxDataProvider> myOlxDataProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<RestApiService> restApiServiceProvider;

  public UserDetailsSyncWorker_Factory(Provider<MyOlxDataProvider> myOlxDataProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<UserNameProvider> userNameProvider,
      Provider<RestApiService> restApiServiceProvider) {
    this.myOlxDataProvider = myOlxDataProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userNameProvider = userNameProvider;
    this.restApiServiceProvider = restApiServiceProvider;
  }

  public UserDetailsSyncWorker get(Context appContext, WorkerParameters params) {
    // Each call resolves all six providers anew, in constructor-parameter order, before calling
    // newInstance; two workers created back to back receive whatever the bindings return on each
    // lookup, which may or may not be the same objects.
    return newInstance(appContext, params, myOlxDataProvider.get(), observedAdsManagerProvider.get(), observedSearchesManagerProvider.get(), userManagerProvider.get(), userNameProvider.get(), restApiServiceProvider.get());
  }

  public static UserDetailsSyncWorker_Factory create(
      Provider<MyOlxDataProvider> myOlxDataProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<UserNameProvider> userNameProvider,
      Provider<RestApiService> restApiServiceProvider) {
    return new UserDetailsSyncWorker_Factory(myOlxDataProvider, observedAdsManagerProvider, observedSearchesManagerProvider, userManagerProvider, userNameProvider, restApiServiceProvider);
  }

  /**
   * Argument order here must match the worker's constructor exactly: the two call-time values
   * first, then the six services in the same order as the fields.
   */
  public static UserDetailsSyncWorker newInstance(Context appContext, WorkerParameters params,
      MyOlxDataProvider myOlxDataProvider, ObservedAdsManager observedAdsManager,
      ObservedSearchesManager observedSearchesManager, UserManager userManager,
      UserNameProvider userNameProvider, RestApiService restApiService) {
    return new UserDetailsSyncWorker(appContext, params, myOlxDataProvider, observedAdsManager, observedSearchesManager, userManager, userNameProvider, restApiService);
  }
}
