/*
 * Wraps a Boolean; because the class is inline, it serializes as a bare boolean rather than as an
 * object.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class Consent(val value: Boolean)
