/*
 * Hands out the OpenApiSearchParameterFieldConverter built by AdsModule.Companion and rejects a
 * null result. create() returns one shared factory, and both get() and the static method go to the
 * module on every call, so this class caches no converter even though its metadata records
 * Singleton scope.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.parameter.OpenApiSearchParameterFieldConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AdsModule_Companion_ProvideOpenApiSearchParameterFieldConverterFactory implements Factory<OpenApiSearchParameterFieldConverter> {
  @Override
  public OpenApiSearchParameterFieldConverter get() {
    return provideOpenApiSearchParameterFieldConverter();
  }

  public static AdsModule_Companion_ProvideOpenApiSearchParameterFieldConverterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OpenApiSearchParameterFieldConverter provideOpenApiSearchParameterFieldConverter() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(AdsModule.Companion.provideOpenApiSearchParameterFieldConverter());
  }

  public static final class InstanceHolder {
    private static final AdsModule_Companion_ProvideOpenApiSearchParameterFieldConverterFactory INSTANCE = new AdsModule_Companion_ProvideOpenApiSearchParameterFieldConverterFactory();

    private InstanceHolder() {}

    public static AdsModule_Companion_ProvideOpenApiSearchParameterFieldConverterFactory getInstance() {
      return INSTANCE;
    }
  }
}
