/*
 * Supplies the Named version-name String from MainModule.Companion; get() forwards to the static
 * method, which can also be called directly without a factory instance.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideAppVersionNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppVersionName();
  }

  public static MainModule_Companion_ProvideAppVersionNameFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideAppVersionName() {
    // Throws NullPointerException if the module hands back null, so injected version names are
    // never null.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideAppVersionName());
  }

  public static final class InstanceHolder {
    /**
     * Single shared factory, built lazily on the first getInstance() call.
     */
    private static final MainModule_Companion_ProvideAppVersionNameFactory INSTANCE = new MainModule_Companion_ProvideAppVersionNameFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideAppVersionNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
