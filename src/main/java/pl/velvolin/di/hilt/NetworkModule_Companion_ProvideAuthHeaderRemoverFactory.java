/*
 * Supplies an OkHttp Interceptor from NetworkModule.Companion, bound under a Named qualifier with
 * no scope. Each get() asks the module again, so whether callers receive one shared interceptor or
 * a fresh one depends on the module method.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_Companion_ProvideAuthHeaderRemoverFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideAuthHeaderRemover();
  }

  public static NetworkModule_Companion_ProvideAuthHeaderRemoverFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Interceptor provideAuthHeaderRemover() {
    // Throws NullPointerException if the module returns null, so injection sites never receive
    // null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideAuthHeaderRemover());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideAuthHeaderRemoverFactory INSTANCE = new NetworkModule_Companion_ProvideAuthHeaderRemoverFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_ProvideAuthHeaderRemoverFactory getInstance() {
      return INSTANCE;
    }
  }
}
