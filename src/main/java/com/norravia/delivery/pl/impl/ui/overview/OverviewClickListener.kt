/*
 * Callbacks for actions on a transaction in the overview. onKycValidate alone accepts a nullable
 * transaction, defaulting to null, so it can be called without one.
 */
package com.norravia.delivery.pl.impl.ui.overview

import com.norravia.delivery.pl.impl.domain.models.Transaction

interface OverviewClickListener {

    fun onAcceptClicked(transaction: Transaction)

    fun onRejectClicked(transaction: Transaction)

    fun onOpenAdClicked(transaction: Transaction)

    fun onOpenDetailsClicked(transaction: Transaction)

    fun onAcceptItemClicked(transaction: Transaction)

    fun onItemFraudClicked(transaction: Transaction)

    fun onKycValidate(transaction: Transaction? = null)

    fun onSafeDealInfoBoxClicked(transaction: Transaction)
}
