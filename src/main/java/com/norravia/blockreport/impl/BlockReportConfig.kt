package com.norravia.blockreport.impl

import javax.inject.Inject
import javax.inject.Named

/** The reporting service's language and site code: the app's connection language and brand. */
class BlockReportConfig @Inject constructor(
    @Named("connection_config_language") val moderationApiLocale: String,
    @Named("BRAND_NAME") val siteCode: String,
)
