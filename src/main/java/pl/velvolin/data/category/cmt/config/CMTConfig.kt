/*
 * Picks the category service base address: the staging one only when developer mode, dev settings
 * and the staging environment are all on, otherwise the regular one.
 */
package pl.velvolin.data.category.cmt.config

import app.core.utils.DevUtils

class CMTConfig(
    private val devUtils: DevUtils,
    private val isDeveloperMode: Boolean
) {

    companion object {
        private const val API_CMT_DOMAIN = "https://categories.content.example"
        private const val API_CMT_STG_DOMAIN = "https://categories-stg.content.example"
    }

    private val isStagingEnabled: Boolean
        get() = isDeveloperMode && devUtils.isDevSettingsEnabled() && devUtils.isStagingEnvironment()

    val apiDomain: String
        get() = if (isStagingEnabled) API_CMT_STG_DOMAIN else API_CMT_DOMAIN
}
