package com.norravia.delivery.optin.kyc.serialization

/**
 * Fixed request values; every request built here carries the same tenant and request type.
 */
private const val TENANT = "olx-pl"
private const val BUSINESS_TYPE = "BUSINESS"
private const val PRIVATE_TYPE = "PRIVATE"
private const val REQUEST_TYPE = "kyc-account-v2"
