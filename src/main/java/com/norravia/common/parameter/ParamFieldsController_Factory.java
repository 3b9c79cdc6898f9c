/*
 * Builds ParamFieldsController from providers of ParameterHelper and DefaultParameterFactory.
 * Unlike the manager's factory, get() resolves both providers at once, so each controller holds
 * concrete instances. The empty ScopeMetadata marks it unscoped, and each get() returns a new
 * controller, which lets the manager's provider give each tab its own one.
 */
package com.norravia.common.parameter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParamFieldsController_Factory implements Factory<ParamFieldsController> {
  private final Provider<ParameterHelper> parameterHelperProvider;

  private final Provider<DefaultParameterFactory> defaultParameterFactoryProvider;

  public ParamFieldsController_Factory(Provider<ParameterHelper> parameterHelperProvider,
      Provider<DefaultParameterFactory> defaultParameterFactoryProvider) {
    this.parameterHelperProvider = parameterHelperProvider;
    this.defaultParameterFactoryProvider = defaultParameterFactoryProvider;
  }

  @Override
  public ParamFieldsController get() {
    // Both providers are asked before construction, helper first, then the default factory; if
    // either fails, no controller is built.
    return newInstance(parameterHelperProvider.get(), defaultParameterFactoryProvider.get());
  }

  public static ParamFieldsController_Factory create(
      Provider<ParameterHelper> parameterHelperProvider,
      Provider<DefaultParameterFactory> defaultParameterFactoryProvider) {
    return new ParamFieldsController_Factory(parameterHelperProvider, defaultParameterFactoryProvider);
  }

  // Builds a controller from instances already in hand, with no providers involved.
  public static ParamFieldsController newInstance(ParameterHelper parameterHelper,
      DefaultParameterFactory defaultParameterFactory) {
    return new ParamFieldsController(parameterHelper, defaultParameterFactory);
  }
}
