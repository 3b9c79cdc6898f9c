/*
 * Pairs a category level with its code, serializable with kotlinx.serialization.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import kotlinx.serialization.Serializable

@Serializable
data class LevelCategory(val level: Int, val code : String)
