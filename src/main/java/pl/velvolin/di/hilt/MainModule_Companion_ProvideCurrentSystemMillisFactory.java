/*
 * Supplies a Named Date from MainModule.Companion, and the metadata records no scope for it. Each
 * get() calls the module method again and returns whatever Date it produces at that moment; the
 * shared factory object from create() holds no state.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Date;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideCurrentSystemMillisFactory implements Factory<Date> {
  @Override
  public Date get() {
    return provideCurrentSystemMillis();
  }

  public static MainModule_Companion_ProvideCurrentSystemMillisFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Date provideCurrentSystemMillis() {
    // Fails with NullPointerException instead of injecting a null Date.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideCurrentSystemMillis());
  }

  public static final class InstanceHolder {
    private static final MainModule_Companion_ProvideCurrentSystemMillisFactory INSTANCE = new MainModule_Companion_ProvideCurrentSystemMillisFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideCurrentSystemMillisFactory getInstance() {
      return INSTANCE;
    }
  }
}
