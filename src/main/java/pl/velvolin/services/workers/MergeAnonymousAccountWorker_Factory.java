/*
 * Builds the merge-anonymous-account worker from two runtime arguments plus three services taken
 * from injected providers. The assisted factory calls get(), which fetches each service at call
 * time and passes all five values to newInstance. newInstance then calls the worker constructor
 * with those values in a fixed argument order.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norravia.common.auth.AnonymousAuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.logic.connection.services.restapi.RestApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MergeAnonymousAccountWorker_Factory {
  /**
   * Providers are kept rather than instances, so each get() asks them afresh. Whether that yields
   * a shared or a new object depends on each provider's binding.
   */
  private final Provider<RestApiService> restApiServiceProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<AnonymousAuthManager> anonymousAuthManagerProvider;

  public MergeAnonymousAccountWorker_Factory(Provider<RestApiService> restApiServiceProvider,
      Provider<UserNameProvider> userNameProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider) {
    this.restApiServiceProvider = restApiServiceProvider;
    this.userNameProvider = userNameProvider;
    this.anonymousAuthManagerProvider = anonymousAuthManagerProvider;
  }

  public static MergeAnonymousAccountWorker_Factory create(
      Provider<RestApiService> restApiServiceProvider,
      Provider<UserNameProvider> userNameProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider) {
    return new MergeAnonymousAccountWorker_Factory(restApiServiceProvider, userNameProvider, anonymousAuthManagerProvider);
  }

  public static MergeAnonymousAccountWorker newInstance(Context context,
      WorkerParameters workerParams, RestApiService restApiService, UserNameProvider userNameProvider,
      AnonymousAuthManager anonymousAuthManager) {
    return new MergeAnonymousAccountWorker(context, workerParams, restApiService, userNameProvider, anonymousAuthManager);
  }

  public MergeAnonymousAccountWorker get(Context context, WorkerParameters workerParams) {
    // Services are resolved here, once per worker created, not when this factory is constructed.
    return newInstance(context, workerParams, restApiServiceProvider.get(), userNameProvider.get(), anonymousAuthManagerProvider.get());
  }
}
