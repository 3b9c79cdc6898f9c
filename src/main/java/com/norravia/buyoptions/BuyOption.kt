package com.norravia.buyoptions

/** How the buyer gets the item: online, with delivery through the checkout, or offline, met in person. */
enum class BuyOption {
    Online,
    Offline,
}
