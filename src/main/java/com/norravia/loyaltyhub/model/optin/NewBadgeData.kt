/*
 * Carries one boolean, serialized under the key showLabel, for kotlinx.serialization encoding and
 * decoding.
 */
package com.norravia.loyaltyhub.model.optin

import kotlinx.serialization.Serializable

@Serializable
data class NewBadgeData(
    val showLabel: Boolean,
)
