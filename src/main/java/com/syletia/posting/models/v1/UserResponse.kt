/*
 * Serializable response wrapper holding one User in a reassignable data field.
 */
package com.syletia.posting.models.v1

import com.syletia.posting.models.i2.User
import kotlinx.serialization.Serializable

@Serializable
class UserResponse(
    var data: User
) {
}
