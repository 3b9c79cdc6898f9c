/*
 * Supplies a CloseableCoroutineScope by calling through the ViewModelModule object's INSTANCE
 * rather than a companion, and throws NullPointerException on a null result. It has no scope
 * metadata and caches nothing, so each get() asks the module again, and whether separate
 * injections share a scope depends on that method.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.core.android.CloseableCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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

  public static final class InstanceHolder {
    private static final ViewModelModule_ProvideCloseableCoroutineScopeFactory INSTANCE = new ViewModelModule_ProvideCloseableCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
