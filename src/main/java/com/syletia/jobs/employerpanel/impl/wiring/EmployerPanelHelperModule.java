package com.syletia.jobs.employerpanel.impl.wiring;

import com.syletia.jobs.employerpanel.EmployerPanelHelper;
import com.syletia.jobs.employerpanel.EmployerPanelHelperImpl;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Stand-in, in the build only, for the EmployerPanelHelper half of HiltEmployerPanelModule, which stays out while
 * the other class it binds (EmployerPanelDeepLinkHelperImpl, which opens the employer panel's applications and
 * candidate screens) does not compile. It binds EmployerPanelHelper as that module does. Delete it when the module
 * comes in: EmployerPanelHelper would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class EmployerPanelHelperModule {

  @Binds
  abstract EmployerPanelHelper bindEmployerPanelHelper(EmployerPanelHelperImpl impl);
}
