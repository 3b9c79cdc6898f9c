/*
 * Holds the profile fields returned after a base profile update. Every field defaults to null when
 * its JSON key is absent.
 */
package com.norravia.useraccounts.profile.data.source.userprofile.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBaseProfileDataResponse(

    var id: String? = null,
    var name: String? = null,
    @SerialName("show_photo")
    var showPhoto: Boolean? = null,
)
