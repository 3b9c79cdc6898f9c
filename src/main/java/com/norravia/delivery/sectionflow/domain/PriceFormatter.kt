/*
 * Contract for turning a price response into display text.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.PriceResponse

interface PriceFormatter : (
    @JvmSuppressWildcards PriceResponse
) -> String
