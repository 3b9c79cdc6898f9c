/*
 * Implements UserProfileSyncWorker_AssistedFactory by delegating to a
 * UserProfileSyncWorker_Factory: create passes the given Context and WorkerParameters straight
 * through to the delegate's get and returns its result unchanged.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserProfileSyncWorker_AssistedFactory_Impl implements UserProfileSyncWorker_AssistedFactory {
  private final UserProfileSyncWorker_Factory delegateFactory;

  public UserProfileSyncWorker_AssistedFactory_Impl(UserProfileSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserProfileSyncWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<UserProfileSyncWorker_AssistedFactory> create(
      UserProfileSyncWorker_Factory delegateFactory) {
    // The static create method returns this implementation wrapped in InstanceFactory, so every
    // get() on the Provider returns the same object.
    return InstanceFactory.create(new UserProfileSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
