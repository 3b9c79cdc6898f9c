/*
 * Callbacks taking a row's ServicePointOperator, which the adapter passes into each row binding.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.delivery.pl.impl.domain.models.ServicePointOperator

interface ServicePointOperatorClickListener {
    fun onOperatorClick(operator: ServicePointOperator)
    fun onSelectServicePoint(operator: ServicePointOperator)
}
