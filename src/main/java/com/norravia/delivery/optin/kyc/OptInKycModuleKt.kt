/*
 * Base hosts for the KYC API; the staging flag selects one of them.
 */
@file:JvmName("OptInKycModuleKt")

package com.norravia.delivery.optin.kyc

internal const val PRODUCTION_HOST = "https://delivery-api.prd.marketplace.example"
internal const val STAGING_HOST = "https://delivery-api.stg.marketplace.example"
