/*
 * Seller-type callback with an empty body, so any entry passed is ignored.
 */
package com.norravia.delivery.optin.kyc.sellertype

internal val SellerTypeSelectionUnusedNoOp: (KycSellerTypeInfo) -> Unit = {}
