/*
 * Builds CMTConfig objects from a DevUtils and a developer-mode flag, reading both providers again
 * on every get() call and forwarding the values to newInstance.
 */
package pl.velvolin.data.category.cmt.config;

import g.a.a;

import app.core.utils.DevUtils;

public final class CMTConfig_Factory implements a {
  private final a<DevUtils> devUtilsProvider;

  private final a<Boolean> isDeveloperModeProvider;

  public CMTConfig_Factory(a<DevUtils> devUtilsProvider,
      a<Boolean> isDeveloperModeProvider) {
    this.devUtilsProvider = devUtilsProvider;
    this.isDeveloperModeProvider = isDeveloperModeProvider;
  }

  @Override
  public CMTConfig get() {
    // The Boolean is unboxed for newInstance's boolean parameter, so a null value throws a
    // NullPointerException.
    return newInstance(devUtilsProvider.get(), isDeveloperModeProvider.get());
  }

  public static CMTConfig_Factory create(a<DevUtils> devUtilsProvider,
      a<Boolean> isDeveloperModeProvider) {
    return new CMTConfig_Factory(devUtilsProvider, isDeveloperModeProvider);
  }

  public static CMTConfig newInstance(DevUtils devUtils, boolean isDeveloperMode) {
    return new CMTConfig(devUtils, isDeveloperMode);
  }
}
