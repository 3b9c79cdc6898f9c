/*
 * Hilt module, installed in the singleton component, that binds each employer panel helper
 * interface to its Impl class. Injecting EmployerPanelDeepLinkHelper or EmployerPanelHelper
 * therefore yields the implementation Hilt builds.
 */
package com.syletia.jobs.employerpanel.impl.wiring

import com.syletia.jobs.employerpanel.EmployerPanelDeepLinkHelper
import com.syletia.jobs.employerpanel.EmployerPanelDeepLinkHelperImpl
import com.syletia.jobs.employerpanel.EmployerPanelHelper
import com.syletia.jobs.employerpanel.EmployerPanelHelperImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal interface HiltEmployerPanelModule {

    @Binds
    fun bindEmployerPanelDeepLinkHelper(impl: EmployerPanelDeepLinkHelperImpl): EmployerPanelDeepLinkHelper

    @Binds
    fun bindEmployerPanelHelper(impl: EmployerPanelHelperImpl): EmployerPanelHelper

}
