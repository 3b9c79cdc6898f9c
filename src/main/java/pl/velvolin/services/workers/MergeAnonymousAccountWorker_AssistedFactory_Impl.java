/*
 * Adapts the worker factory to the assisted-factory interface, so code that holds only a Context
 * and WorkerParameters can build the worker. Both runtime arguments pass straight through to the
 * delegate, which adds the injected services.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MergeAnonymousAccountWorker_AssistedFactory_Impl implements MergeAnonymousAccountWorker_AssistedFactory {
  private final MergeAnonymousAccountWorker_Factory delegateFactory;

  public MergeAnonymousAccountWorker_AssistedFactory_Impl(MergeAnonymousAccountWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MergeAnonymousAccountWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<MergeAnonymousAccountWorker_AssistedFactory> create(
      MergeAnonymousAccountWorker_Factory delegateFactory) {
    // Wraps the new adapter in a provider that returns this same single adapter instance on every
    // request.
    return InstanceFactory.create(new MergeAnonymousAccountWorker_AssistedFactory_Impl(delegateFactory));
  }
}
