/*
 * Builds ParamFieldsController instances, reading a ParameterHelper from parameterHelperProvider
 * on every get() call and passing it to newInstance, which calls the constructor.
 */
package pl.velvolin.data;

import g.a.a;

import pl.velvolin.logic.ParameterHelper;

public final class ParamFieldsController_Factory implements a {
  private final a<ParameterHelper> parameterHelperProvider;

  public ParamFieldsController_Factory(a<ParameterHelper> parameterHelperProvider) {
    this.parameterHelperProvider = parameterHelperProvider;
  }

  @Override
  public ParamFieldsController get() {
    return newInstance(parameterHelperProvider.get());
  }

  public static ParamFieldsController_Factory create(
      a<ParameterHelper> parameterHelperProvider) {
    return new ParamFieldsController_Factory(parameterHelperProvider);
  }

  /**
   * Static, so a controller can be built from a ParameterHelper without a factory instance.
   */
  public static ParamFieldsController newInstance(ParameterHelper parameterHelper) {
    return new ParamFieldsController(parameterHelper);
  }
}
