/*
 * Turns an application Context into the string bound under the AdjustSchema qualifier. Unlike the
 * parameterless factories, each create() call makes a new factory that holds its Context provider.
 * get() resolves that provider first and then passes the Context to the module.
 */
package pl.velvolin.di.hilt;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "pl.velvolin.di.annotations.AdjustSchema",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class MainModule_Companion_ProvideAdjustSchemaFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public MainModule_Companion_ProvideAdjustSchemaFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAdjustSchema(contextProvider.get());
  }

  public static MainModule_Companion_ProvideAdjustSchemaFactory create(
      Provider<Context> contextProvider) {
    return new MainModule_Companion_ProvideAdjustSchemaFactory(contextProvider);
  }

  public static String provideAdjustSchema(Context context) {
    // A null result from the module method fails with NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideAdjustSchema(context));
  }
}
