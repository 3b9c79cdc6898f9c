/*
 * Suspends while sending the operator prices loaded event to _eventsFlow.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

private suspend fun CheckoutViewModel.sendOperatorPricesLoaded() {
        _eventsFlow.send("operator_prices_loaded")
    }
