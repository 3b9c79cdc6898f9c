/*
 * Exposes the Gson that MainModule's companion provides as a dependency-injection factory. Each
 * get call invokes provideGson and fails if it returns null. The factory keeps no state and is
 * shared through a single holder instance.
 */
package pl.velvolin.di.hilt;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded in metadata. get itself does not cache, and each call
 * reaches provideGson again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static MainModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.instance();
  }

  public static Gson provideGson() {
    // A null from provideGson raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideGson());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder class once, on first access, so every call to create sees
     * the same factory.
     */
    private static final MainModule_Companion_ProvideGsonFactory INSTANCE = new MainModule_Companion_ProvideGsonFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideGsonFactory instance() {
      return INSTANCE;
    }
  }
}
