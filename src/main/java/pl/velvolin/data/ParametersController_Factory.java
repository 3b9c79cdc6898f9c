/*
 * Creates a new ParametersController on each get() call, while create() returns one shared factory
 * held by InstanceHolder.
 */
package pl.velvolin.data;

import g.a.a;

public final class ParametersController_Factory implements a {
  @Override
  public ParametersController get() {
    return newInstance();
  }

  public static ParametersController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParametersController newInstance() {
    return new ParametersController();
  }

  /**
   * The shared factory is built when InstanceHolder is first initialized, which happens on the
   * first create() call.
   */
  public static final class InstanceHolder {
    private static final ParametersController_Factory INSTANCE = new ParametersController_Factory();

    private InstanceHolder() {}
  }
}
