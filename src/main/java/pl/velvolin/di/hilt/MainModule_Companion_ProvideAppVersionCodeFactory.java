/*
 * Supplies the app version code from MainModule.Companion as a Named Integer, fetched again on
 * every get().
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideAppVersionCodeFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    // Autoboxes the int result into an Integer; because it starts as a primitive, no null check is
    // done, unlike the String and object factories.
    return provideAppVersionCode();
  }

  public static MainModule_Companion_ProvideAppVersionCodeFactory create() {
    return InstanceHolder.getInstance();
  }

  public static int provideAppVersionCode() {
    return MainModule.Companion.provideAppVersionCode();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded, and shared by every create() call.
     */
    private static final MainModule_Companion_ProvideAppVersionCodeFactory INSTANCE = new MainModule_Companion_ProvideAppVersionCodeFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideAppVersionCodeFactory getInstance() {
      return INSTANCE;
    }
  }
}
