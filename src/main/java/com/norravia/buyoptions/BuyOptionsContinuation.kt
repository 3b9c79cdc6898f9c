package com.norravia.buyoptions

/** Where the buy options screen goes on once the buyer proceeds. */
internal enum class BuyOptionsContinuation {
    Checkout,
}
