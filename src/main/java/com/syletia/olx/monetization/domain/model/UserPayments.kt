/*
 * Serializable wrapper holding a user's payments as a list under data.
 */
package com.syletia.olx.monetization.domain.model

import kotlinx.serialization.Serializable

@Serializable
class UserPayments (
        val data: List<UserPayment>
)
