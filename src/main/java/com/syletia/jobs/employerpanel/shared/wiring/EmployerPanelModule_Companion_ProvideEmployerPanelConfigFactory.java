/*
 * Dagger factory that yields an EmployerPanelConfig by calling
 * EmployerPanelModule.Companion.provideEmployerPanelConfig(). It takes no dependencies, so
 * create() always returns one shared factory, and get() and the static provide method lead to the
 * same call.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployerPanelModule_Companion_ProvideEmployerPanelConfigFactory implements Factory<EmployerPanelConfig> {
  @Override
  public EmployerPanelConfig get() {
    return provideEmployerPanelConfig();
  }

  public static EmployerPanelModule_Companion_ProvideEmployerPanelConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmployerPanelConfig provideEmployerPanelConfig() {
    // checkNotNullFromProvides throws a NullPointerException when the provider returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideEmployerPanelConfig());
  }

  // The JVM initializes this holder class on its first use in create(), so the single factory is
  // built only once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideEmployerPanelConfigFactory INSTANCE = new EmployerPanelModule_Companion_ProvideEmployerPanelConfigFactory();
  }
}
