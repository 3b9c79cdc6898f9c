/*
 * Predicate that accepts a product only when it equals the product given at construction.
 */
package com.syletia.olx.monetization.presentation.promote

import com.syletia.olx.monetization.domain.model.Vases

private class ShouldSelectProduct(private val product: Vases.Product) : (Vases.Product) -> Boolean {
    override fun invoke(it: Vases.Product) = it == product
}
