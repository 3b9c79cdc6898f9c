/*
 * Enumerates six price type values, from SELLING through UNDEFINED.
 */
package com.norravia.delivery.optin.api

enum class PriceType { SELLING, FREE, NEGOTIABLE, EXCHANGE, BUDGET, UNDEFINED }
