/*
 * Serializable enum of two posting methods, matched by their constant names.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
public enum class PostingMethod {
    SHIPPING_LABEL,
    EXTERNAL_APP
}
