/*
 * A seller-type callback that accepts an entry and does nothing.
 */
package com.norravia.delivery.optin.kyc.sellertype

internal val SellerTypeSelectedNoOp: (KycSellerTypeInfo) -> Unit = {}
