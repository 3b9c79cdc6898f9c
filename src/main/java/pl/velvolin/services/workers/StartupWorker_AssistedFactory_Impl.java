/*
 * Implements StartupWorker_AssistedFactory by passing the runtime Context and WorkerParameters on
 * to a StartupWorker_Factory, which builds the worker.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class StartupWorker_AssistedFactory_Impl implements StartupWorker_AssistedFactory {
  private final StartupWorker_Factory delegateFactory;

  public StartupWorker_AssistedFactory_Impl(StartupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StartupWorker create(Context context, WorkerParameters parameters) {
    // Each call yields whatever the delegate's get() builds from these two arguments.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<StartupWorker_AssistedFactory> create(
      StartupWorker_Factory delegateFactory) {
    // InstanceFactory holds this single Impl, so every provider lookup returns the same object.
    return InstanceFactory.create(new StartupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
