/*
 * Provides a function value that turns an inflated root view into its view binding by delegating
 * to the binding class's bind method.
 */
package com.syletia.olx.monetization.presentation.variants

import android.view.View
import com.syletia.olx.monetization.databinding.VariantsFragmentBinding

private val VariantsFragmentBindingFunction = object : (View) -> VariantsFragmentBinding {
    override fun invoke(it: View): VariantsFragmentBinding = VariantsFragmentBinding.bind(it)
}
