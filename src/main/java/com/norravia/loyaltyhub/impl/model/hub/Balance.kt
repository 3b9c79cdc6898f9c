/*
 * Serializable single-field holder for an integer balance, usable with kotlinx.serialization.
 */
package com.norravia.loyaltyhub.impl.model.hub

import kotlinx.serialization.Serializable

@Serializable
data class Balance(val balance: Int)
