package com.syletia.jobs.employerpanel

/**
 * What the app asks of the employer panel: whether it is offered, and the tracking params of an
 * employer (null for a non-employer).
 */
interface EmployerPanelHelper {
    suspend fun getEmployerParams(isEmployer: Boolean): Map<String, Any?>?

    fun isEmployerPanelActive(): Boolean

    fun isEmployerPanelNativeEnabled(): Boolean
}
