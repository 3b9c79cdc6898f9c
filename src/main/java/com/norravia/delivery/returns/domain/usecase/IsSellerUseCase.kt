/*
 * Reports whether the session's user id exactly equals the given seller id.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.common.core.helpers.UserSession
import javax.inject.Inject

class IsSellerUseCase @Inject constructor(private val userSession: UserSession) {
    operator fun invoke(sellerId: String): Boolean {
        return userSession.userId == sellerId
    }
}
