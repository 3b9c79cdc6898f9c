package com.solrarel.clm.clm_android_ninja_base

import android.content.Context

/**
 * What the app tells Ninja about itself: its context, country, version, device and the default
 * parameters sent with every event.
 */
interface ClientConfig {
    val context: Context
    val countryCode: String
    val appVersionValue: String
    val defaultParams: MutableMap<String, Any>
    val deviceToken: String?
    val environment: Env
    val googleAdvertisingId: String?
}
