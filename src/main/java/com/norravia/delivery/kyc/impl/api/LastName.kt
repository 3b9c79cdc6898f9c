/*
 * Wraps a last-name string in a value class that serializes as the bare string.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class LastName(val value: String)
