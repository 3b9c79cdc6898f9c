/*
 * Supplies the EmployerJobOffersConfig bound in the companion of HiltEmployerProfileModule: get()
 * and the static provideEmployerJobOffersConfig() both call that companion method, and create()
 * returns one shared factory from InstanceHolder.
 */
package com.syletia.jobs.employerprofile.impl.wiring;

import com.syletia.jobs.employerprofile.joboffers.config.EmployerJobOffersConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltEmployerProfileModule_Companion_ProvideEmployerJobOffersConfigFactory implements Factory<EmployerJobOffersConfig> {
  @Override
  public EmployerJobOffersConfig get() {
    // Calls the module again on every get(); whether the same config object comes back depends on
    // the module.
    return provideEmployerJobOffersConfig();
  }

  public static HiltEmployerProfileModule_Companion_ProvideEmployerJobOffersConfigFactory create() {
    return InstanceHolder.instance();
  }

  public static EmployerJobOffersConfig provideEmployerJobOffersConfig() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null config.
    return Preconditions.checkNotNullFromProvides(HiltEmployerProfileModule.Companion.provideEmployerJobOffersConfig());
  }

  public static final class InstanceHolder {
    private static final HiltEmployerProfileModule_Companion_ProvideEmployerJobOffersConfigFactory INSTANCE = new HiltEmployerProfileModule_Companion_ProvideEmployerJobOffersConfigFactory();

    private InstanceHolder() {}

    public static HiltEmployerProfileModule_Companion_ProvideEmployerJobOffersConfigFactory instance() {
      return INSTANCE;
    }
  }
}
