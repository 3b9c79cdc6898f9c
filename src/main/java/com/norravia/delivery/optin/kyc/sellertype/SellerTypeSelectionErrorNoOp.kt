/*
 * Error-layout callback that discards whatever seller-type entry it receives.
 */
package com.norravia.delivery.optin.kyc.sellertype

internal val SellerTypeSelectionErrorNoOp: (KycSellerTypeInfo) -> Unit = {}
