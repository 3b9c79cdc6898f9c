/*
 * Serializable pair of a result action type and the text shown for it.
 */
package com.norravia.sellerreputation.ui.rate.result.actions

import java.io.Serializable

data class RateSellerResultAction(
    val type: RateSellerResultActionType,
    val text: String
) : Serializable
