/*
 * Supplies the view model's coroutine scope to the dependency graph: get resolves the lifecycle
 * through its provider and hands it to the module's provideCoroutineScope, which registers the
 * scope's cancellation on that lifecycle.
 */
package pl.velvolin.di.hilt;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * View-model scoped: the component keeps one scope per view model; the module cancels it when the view
 * model is cleared.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<ViewModelLifecycle> lifecycleProvider;

  public ViewModelModule_ProvideCoroutineScopeFactory(Provider<ViewModelLifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each call builds a new scope and adds another cleared listener, so one scope per view model
    // rests on the component caching this binding.
    return provideCoroutineScope(lifecycleProvider.get());
  }

  public static ViewModelModule_ProvideCoroutineScopeFactory create(
      Provider<ViewModelLifecycle> lifecycleProvider) {
    return new ViewModelModule_ProvideCoroutineScopeFactory(lifecycleProvider);
  }

  public static CoroutineScope provideCoroutineScope(ViewModelLifecycle lifecycle) {
    // A null result from the module fails here with an exception instead of reaching the injected
    // class.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideCoroutineScope(lifecycle));
  }
}
