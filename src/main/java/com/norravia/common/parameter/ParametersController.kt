package com.norravia.common.parameter

import com.norravia.common.parameter.model.Currency
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParametersController @Inject constructor() {

    var parameters: ParametersDefinitionsModel? = null

    fun hasParameters() = parameters?.data != null

    fun getParams(): Map<String, List<ParameterModel>?> = parameters?.data ?: mapOf()

    fun getCurrencies(): List<Currency> = parameters?.currencies ?: emptyList()

    /**
     * Keys keep the source order; a null code maps to an empty key, so later entries overwrite
     * earlier ones on a repeated key.
     */
    fun getCurrenciesAsHashMap(): Map<String, String> {
        val currenciesItems = LinkedHashMap<String, String>()
        getCurrencies().forEach {
            currenciesItems[it.code ?: ""] = it.symbol ?: ""
        }
        return currenciesItems
    }

    fun getCurrenciesValueModels(): List<ValueModel> {
        // Currencies lacking a symbol or code are dropped, so requireNotNull below cannot throw.
        return getCurrencies()
            .filter { !(it.symbol.isNullOrEmpty() || it.code.isNullOrEmpty()) }
            .map { currency ->
                ValueModel(
                    value = requireNotNull(currency.symbol),
                    label = currency.code
                )
            }
    }

    /**
     * Returns the first currency flagged default, or null when none is flagged or nothing is
     * loaded.
     */
    fun getDefaultCurrency(): Currency? = getCurrencies().firstOrNull { it.isDefault == true }
}
