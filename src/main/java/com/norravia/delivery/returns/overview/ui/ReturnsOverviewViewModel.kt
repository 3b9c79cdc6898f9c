/*
 * Declares error reporting and a seller check by user ID.
 */
package com.norravia.delivery.returns.overview.ui

interface ReturnsOverviewViewModel {
    fun onError()
    fun isSellerByUserId(sellerUserId: String): Boolean
}
