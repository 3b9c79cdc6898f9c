/*
 * Supplies an OkHttp Interceptor built from a Context by
 * NetworkModule.Companion.provideChuckerInterceptor. create() wraps a Context provider. Each get()
 * asks that provider for a Context and builds a new interceptor through the static method. The
 * qualifier metadata lists both javax.inject.Named and the application-context qualifier used by
 * this binding.
 */
package pl.velvolin.di.hilt;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class NetworkModule_Companion_ProvideChuckerInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideChuckerInterceptorFactory(contextProvider);
  }

  public static Interceptor provideChuckerInterceptor(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideChuckerInterceptor(context));
  }
}
