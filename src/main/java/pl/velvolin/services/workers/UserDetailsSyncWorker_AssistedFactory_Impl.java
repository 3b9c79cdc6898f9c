/*
 * Adapts UserDetailsSyncWorker_Factory to the UserDetailsSyncWorker_AssistedFactory interface, so
 * callers supply only the Context and WorkerParameters while the wrapped factory fills in every
 * other constructor argument.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserDetailsSyncWorker_AssistedFactory_Impl implements UserDetailsSyncWorker_AssistedFactory {
  private final UserDetailsSyncWorker_Factory delegateFactory;

  public UserDetailsSyncWorker_AssistedFactory_Impl(UserDetailsSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserDetailsSyncWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<UserDetailsSyncWorker_AssistedFactory> create(
      UserDetailsSyncWorker_Factory delegateFactory) {
    // The impl is wrapped in InstanceFactory, so the returned Provider yields this one object on
    // each get().
    return InstanceFactory.create(new UserDetailsSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
