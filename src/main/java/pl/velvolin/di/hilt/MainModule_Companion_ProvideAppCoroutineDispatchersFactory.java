/*
 * Provides the AppCoroutineDispatchers object produced by MainModule.Companion, with a non-null
 * check. create() always returns the same factory from InstanceHolder, while every get() calls
 * through to the module again; nothing here stores the dispatchers, so this class does not itself
 * enforce the Singleton scope in its metadata.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_Companion_ProvideAppCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  @Override
  public AppCoroutineDispatchers get() {
    return provideAppCoroutineDispatchers();
  }

  public static MainModule_Companion_ProvideAppCoroutineDispatchersFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static entry point that works without a factory instance; it throws NullPointerException when
   * the module returns null.
   */
  public static AppCoroutineDispatchers provideAppCoroutineDispatchers() {
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideAppCoroutineDispatchers());
  }

  public static final class InstanceHolder {
    private static final MainModule_Companion_ProvideAppCoroutineDispatchersFactory INSTANCE = new MainModule_Companion_ProvideAppCoroutineDispatchersFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideAppCoroutineDispatchersFactory getInstance() {
      return INSTANCE;
    }
  }
}
