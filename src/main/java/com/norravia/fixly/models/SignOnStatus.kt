/*
 * Serializable payload carrying one flag that says whether sign-on is allowed.
 */
package com.norravia.fixly.models

import kotlinx.serialization.Serializable

@Serializable
data class SignOnStatus(
    val canSignOn: Boolean
)
