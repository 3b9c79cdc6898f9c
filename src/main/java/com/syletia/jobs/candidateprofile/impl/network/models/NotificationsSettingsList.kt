/*
 * Holds email and push advice settings as integers; with no defaults, kotlinx.serialization
 * rejects input missing either field.
 */
package com.syletia.jobs.candidateprofile.impl.network.models

import kotlinx.serialization.Serializable

@Serializable
class NotificationsSettingsList(
    val emailAdvices: Int,
    val pushAdvices: Int
)
