/*
 * Wraps an email string, serialized by kotlinx as the bare string.
 */
package com.norravia.delivery.kyc.impl.api

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class Email(val value: String)
