/*
 * Applies six Module extensions in turn, so one call fills a module with every employer panel
 * definition.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import org.koin.core.module.Module

internal object EmployerPanelCommonModuleDefinition : (Module) -> Unit {

  override fun invoke(module: Module) {
    module.network()
    module.utils()
    module.employer()
    module.offers()
    module.applications()
    module.candidate()
  }
}
