/*
 * Holds whether ad posting is allowed, serializable through both kotlinx serialization and Java
 * serialization.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

@Serializable
data class TraderPermissions(
    val adPostingAllowed: Boolean
) : java.io.Serializable
