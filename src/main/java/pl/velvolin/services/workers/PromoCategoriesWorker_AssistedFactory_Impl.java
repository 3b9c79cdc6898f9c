/*
 * Implements PromoCategoriesWorker_AssistedFactory by forwarding the runtime Context and
 * WorkerParameters to a PromoCategoriesWorker_Factory. That delegate supplies the worker's other
 * dependencies.
 */
package pl.velvolin.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PromoCategoriesWorker_AssistedFactory_Impl implements PromoCategoriesWorker_AssistedFactory {
  private final PromoCategoriesWorker_Factory delegateFactory;

  public PromoCategoriesWorker_AssistedFactory_Impl(PromoCategoriesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PromoCategoriesWorker create(Context context, WorkerParameters parameters) {
    // Both runtime arguments pass through unchanged, and the delegate returns the new worker.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PromoCategoriesWorker_AssistedFactory> create(
      PromoCategoriesWorker_Factory delegateFactory) {
    // Wraps one new Impl in InstanceFactory, so the returned Provider hands back that same object
    // on every get().
    return InstanceFactory.create(new PromoCategoriesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
