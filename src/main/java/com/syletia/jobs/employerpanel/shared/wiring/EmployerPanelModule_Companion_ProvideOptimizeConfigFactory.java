/*
 * Dagger factory for OptimizeConfig. It calls EmployerPanelModule.Companion's provider on each
 * get() and rejects a null result.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployerPanelModule_Companion_ProvideOptimizeConfigFactory implements Factory<OptimizeConfig> {
  @Override
  public OptimizeConfig get() {
    return provideOptimizeConfig();
  }

  public static EmployerPanelModule_Companion_ProvideOptimizeConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptimizeConfig provideOptimizeConfig() {
    // Throws a NullPointerException if the module gives null.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideOptimizeConfig());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideOptimizeConfigFactory INSTANCE = new EmployerPanelModule_Companion_ProvideOptimizeConfigFactory();
  }
}
