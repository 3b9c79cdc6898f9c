/*
 * Inline wrapper for a first-name string that serializes as the bare string.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class FirstName(val value: String)
