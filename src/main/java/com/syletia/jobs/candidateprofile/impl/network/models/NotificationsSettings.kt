/*
 * Serializable wrapper whose optional data field defaults to null when the payload omits it.
 */
package com.syletia.jobs.candidateprofile.impl.network.models

import kotlinx.serialization.Serializable

@Serializable
class NotificationsSettings(
    val data: NotificationsSettingsList? = null
)
