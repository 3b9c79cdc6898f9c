/*
 * Two seller kinds, serialized by constant name; other strings fail decoding.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
enum class SellerType {

    BUSINESS, PRIVATE
}
