/*
 * Serializable list of user profile entries; a missing list decodes as null.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.Serializable

@Serializable
data class UserProfilesListResponse(val data: List<UserProfileResponse.Data>? = null)
