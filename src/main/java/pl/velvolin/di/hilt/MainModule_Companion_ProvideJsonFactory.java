/*
 * Provides the kotlinx.serialization Json instance configured in MainModule.Companion. create()
 * returns a shared factory, but get() calls the module each time, so this class does not itself
 * guarantee a single Json instance despite the Singleton metadata.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_Companion_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static MainModule_Companion_ProvideJsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Json provideJson() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideJson());
  }

  public static final class InstanceHolder {
    /**
     * Created lazily through the holder idiom on first use.
     */
    private static final MainModule_Companion_ProvideJsonFactory INSTANCE = new MainModule_Companion_ProvideJsonFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideJsonFactory getInstance() {
      return INSTANCE;
    }
  }
}
