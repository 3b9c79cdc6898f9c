/*
 * Wraps the update result, and a response with no data decodes to null data.
 */
package com.norravia.useraccounts.profile.data.source.userprofile.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBaseProfileResponse(
    val data: UpdateBaseProfileDataResponse? = null
)
