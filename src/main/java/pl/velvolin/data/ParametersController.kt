/*
 * Exposes currency and parameter definitions from an optional model, falling back to empty results
 * when none is set.
 */
package pl.velvolin.data

import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ValueModel
import pl.velvolin.data.openapi.parameters.Currency
import pl.velvolin.data.openapi.parameters.ParametersDefinitionsModel

class ParametersController {

    var parameters: ParametersDefinitionsModel? = null

    fun hasParameters() = parameters?.data !== null

    val currencies: List<Currency> get() = parameters?.currencies ?: emptyList()

    /**
     * A missing code or symbol becomes ""; for duplicate codes, the last one wins.
     */
    val currenciesAsHashMap: Map<String, String> get() = currencies.associate { (it.code ?: "") to (it.symbol ?: "") }

    /**
     * Currencies lacking a symbol or a code are dropped.
     */
    val currenciesValueModels: List<ValueModel> get() = currencies
        .filter { !it.symbol.isNullOrEmpty() && !it.code.isNullOrEmpty() }
        .map { ValueModel(it.symbol, it.code) }

    /**
     * Returns the first currency marked default, or null.
     */
    fun getDefaultCurrency() = currencies.find { it.isDefault }

    val params: Map<String, List<ParameterModel>> get() = parameters?.data.orEmpty()
}
