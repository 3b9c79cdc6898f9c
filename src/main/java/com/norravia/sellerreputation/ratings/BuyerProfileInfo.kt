/*
 * Buyer display data: the name and photo URL may be null, and showPhoto is a separate flag.
 */
package com.norravia.sellerreputation.ratings

data class BuyerProfileInfo(val name: String?, val photoUrl: String?, val showPhoto: Boolean)
