/*
 * Holds the shared parameter definitions, which are assigned from outside, and rebuilds each view
 * from them on every access, giving empty results while nothing is loaded.
 */
package com.norravia.common.parameter

import com.norravia.common.parameter.model.Currency
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParametersController @Inject constructor() {

    var parameters: ParametersDefinitionsModel? = null

    fun hasParameters() = parameters?.data != null

    val params: Map<String, List<ParameterModel>?> get() = parameters?.data ?: mapOf()

    val currencies: List<Currency> get() = parameters?.currencies ?: emptyList()

    /**
     * A null code or symbol becomes "", and a repeated code keeps the last symbol while holding
     * the position of its first entry.
     */
    val currenciesAsHashMap: Map<String, String> get() {
        val currenciesItems = LinkedHashMap<String, String>()
        currencies.forEach {
            currenciesItems[it.code ?: ""] = it.symbol ?: ""
        }
        return currenciesItems
    }

    /**
     * The filter drops entries missing either part, so requireNotNull cannot throw.
     */
    val currenciesValueModels: List<ValueModel> get() {
        return currencies
            .filter { !(it.symbol.isNullOrEmpty() || it.code.isNullOrEmpty()) }
            .map { currency ->
                ValueModel(
                    value = requireNotNull(currency.symbol),
                    label = requireNotNull(currency.code)
                )
            }
    }

    /**
     * Null when no currency has isDefault set to true, or when nothing is loaded.
     */
    val defaultCurrency: Currency? get() = currencies.firstOrNull { it.isDefault == true }
}
