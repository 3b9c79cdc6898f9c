/*
 * Supplies CloseableCoroutineScope from ViewModelModule's no-argument
 * provideCloseableCoroutineScope. create always returns the single stateless factory held in
 * InstanceHolder. get calls the module method on each request rather than keeping a scope.
 */
package com.norravia.delivery.checkout.inputpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewModelModule_ProvideCloseableCoroutineScopeFactory implements Factory<CloseableCoroutineScope> {
  @Override
  public CloseableCoroutineScope get() {
    return provideCloseableCoroutineScope();
  }

  public static ViewModelModule_ProvideCloseableCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseableCoroutineScope provideCloseableCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideCloseableCoroutineScope());
  }

  // The JVM initializes this holder on the first create call, which builds the shared factory once
  // and thread-safely.
  public static final class InstanceHolder {
    private static final ViewModelModule_ProvideCloseableCoroutineScopeFactory INSTANCE = new ViewModelModule_ProvideCloseableCoroutineScopeFactory();

    private InstanceHolder() {
    }
  }
}
