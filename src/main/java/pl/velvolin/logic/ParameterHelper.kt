/*
 * Builds the ordered map of search-box fields keyed by parameter name, and keeps the parameter
 * definitions held by ParametersController loaded from one of three sources. loadParameters reads
 * the locally cached definitions and falls back to the bundled raw JSON. refreshParameters fetches
 * them from the API and, when valid, replaces them and writes them back under the same cache key.
 * The currency field reads those definitions, so buildParameterFields and createCurrencyField need
 * loadParameters to have run first for currency choices to be filled. Both the raw-resource path
 * and the API path record the definitions version on UserManager.
 */
package pl.velvolin.logic

import android.content.Context
import app.core.config.AppConfig
import app.core.config.FloatUtils
import app.core.data.UserManager
import app.core.data.network.api.internal.InternalFacadeApi
import app.core.settings.AppSettings
import app.core.settings.storage.ParametersStorage
import app.core.storage.preferences.configuration.ConfigurationPreference
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import kotlinx.serialization.json.Json
import pl.tablica.R
import pl.velvolin.data.ParametersController
import pl.velvolin.data.fields.openapi.ApiLocationParameters
import pl.velvolin.data.fields.openapi.CategoryApiParameterField
import pl.velvolin.data.fields.openapi.CurrencyApiParameterField
import pl.velvolin.data.openapi.parameters.response.ParameterDefinitionResponse
import pl.velvolin.data.openapi.parameters.response.mapToModel
import pl.velvolin.features.safedeal.utils.SafeDealHelper

/**
 * Helper for building search parameter fields and loading API parameters definitions.
 *
 * @property context android context
 */
open class ParameterHelper(
    private val context: Context,
    private val appConfig: AppConfig,
    private val parametersController: ParametersController,
    private val configurationPreference: ConfigurationPreference,
    private val userManager: UserManager,
    private val restApi: InternalFacadeApi
) {

    /**
     * Creates list of [ApiParameterField] fields which are passed to search box.
     */
    @Suppress("LongMethod")
    open fun buildParameterFields(): LinkedHashMap<String, ApiParameterField> {
        // LinkedHashMap keeps insertion order, so the order of the assignments below is the order
        // in which the fields are later iterated.
        val m: LinkedHashMap<String, ApiParameterField> = LinkedHashMap()

        val querySearch = ApiParameterField(
            QUERY_NAME,
            context.getString(R.string.search_with_dots)
        )
        val queryDescription = ApiParameterField(
            DESCRIPTION_NAME,
            context.getString(R.string.in_description)
        )
        val category = createCategoryField()
        val storedParam: ApiLocationParameters? = AppSettings.getLocationParameters(context)
        // A stored location is reused only when present and valid, and choosing it also sets the
        // GPS-search flag as a side effect. Otherwise an empty city picker is built, district and
        // region get empty labels and a false flag, and a fresh distance field is added.
        val param: ApiLocationParameters = if (storedParam != null && storedParam.isValid()) {
            AppSettings.setIsGPSSearch(true)
            storedParam
        } else {
            ApiLocationParameters(
                ApiParameterField(
                    CITY_ID_NAME,
                    context.getString(R.string.select_location),
                    null
                ),
                ApiParameterField(DISTRICT_ID_NAME, "", null, false),
                ApiParameterField(REGION_ID_NAME, "", null, false),
                createDistanceField()
            )
        }

        val currency = createCurrencyField()
        val advertId = ApiParameterField(
            ADVERT_ID_NAME,
            "", // Empty label for hidden field
            null,
            false
        )

        val courierField = ApiParameterField(
            COURIER_NAME,
            "",
            null,
            false
        )

        m[QUERY_NAME] = querySearch
        m[DESCRIPTION_NAME] = queryDescription
        // Location fields may be null in a stored ApiLocationParameters, so each one is added only
        // when present; missing ones are absent from the map rather than stored as null entries.
        param.cityField?.let { m[CITY_ID_NAME] = it }
        param.districtField?.let { m[DISTRICT_ID_NAME] = it }
        param.regionField?.let { m[REGION_ID_NAME] = it }
        param.distanceField?.let { m[DISTANCE_NAME] = it }
        m[CATEGORY_ID_FIELD_NAME] = category
        m[ADVERT_ID_NAME] = advertId
        m[CURRENCY_ID_FIELD_NAME] = currency

        // The courier field is added when either the local SafeDeal check or the remote
        // configuration flag enables it.
        if (SafeDealHelper.isEnabled(context) || configurationPreference.isSafeDealEnabled) {
            m[COURIER_NAME] = courierField
        }

        return m
    }

    /**
     * The key joins the prefix, the localized language string and the user's country with no
     * separator, which keeps cached definitions apart per language and country; loadParameters and
     * refreshParameters both use it.
     */
    fun getParametersCacheKey(): String {
        return PARAMS_CACHE_KEY + context.getString(R.string.cmt_language) + userManager.country
    }

    /**
     * Counts each key containing "filter" whose value is non-empty, plus one for a set category
     * and at most one for location. Example: filter_a="x", filter_b="", category set, city "0",
     * region "12" gives 1 + 1 + 1 = 3.
     */
    open fun countActiveFilters(fields: Map<String, ApiParameterField>): Int {
        var filterCount = 0
        for ((key, value) in fields) {
            if (key.contains("filter")) value.value?.let { if (it.isNotEmpty()) filterCount += 1 }
        }
        val categoryField = fields[CATEGORY_ID_FIELD_NAME]
        if (categoryField is CategoryApiParameterField &&
            categoryField.isCategorySet
        ) {
            filterCount += 1
        }
        if (hasSelectedValue(fields[CITY_ID_NAME]) || hasSelectedValue(fields[REGION_ID_NAME])) {
            filterCount += 1
        }
        return filterCount
    }

    /**
     * A null field, a null or empty value and the "0" placeholder all count as no selection.
     */
    private fun hasSelectedValue(field: ApiParameterField?): Boolean {
        return field?.value?.isNotEmpty() == true && "0" != field.value
    }

    /**
     * Loads parameters from storage if exists, otherwise from raw resources.
     */
    open fun loadParameters() {
        // Any failure while reading the cache is swallowed, and the hasParameters check below runs
        // either way to decide whether the bundled defaults are needed.
        try {
            parametersController.parameters = ParametersStorage.load(
                context,
                getParametersCacheKey(), 0L
            )
        } catch (e: Exception) {
            // Ignore. We will use settings from raw resources.
        }
        if (!parametersController.hasParameters()) {
            loadDefaultParams()
        }
    }

    /**
     * Return ApiParameterField used to select category (main category selection field).
     */
    open fun createCategoryField(): CategoryApiParameterField {
        return CategoryApiParameterField(
            CATEGORY_ID_FIELD_NAME,
            context.getString(R.string.selected_category),
            null
        ).apply {
            value = "0"
            displayValue = ""
        }
    }

    /**
     * Restores parameters stored locally in [R.raw.default_api_params].
     */
    private fun loadDefaultParams() {
        try {
            // Lenient parsing with ignoreUnknownKeys lets the bundled JSON carry fields that the
            // response class doesn't declare.
            val mapper = Json { isLenient = true; ignoreUnknownKeys = true }
            val defaultParams = mapper.decodeFromString(
                ParameterDefinitionResponse.serializer(),
                context.resources.openRawResource(R.raw.default_api_params)
                    .bufferedReader().use { it.readText() }
            )

            val model = mapToModel(defaultParams)
            parametersController.parameters = model
            // A missing version is stored as an empty string.
            userManager.setDynamicParametersVersion(model.version ?: "")
        } catch (exception: Exception) {
            // Parameters stay unset when the raw resource can't be read.
        }
    }

    open fun createCurrencyField(): ValueApiParameterField {
        return CurrencyApiParameterField(
            CURRENCY_ID_FIELD_NAME,
            context.getString(R.string.currency),
            null,
            false
        ).apply {
            isGlobal = false
            type = ParameterType.SELECT
            // The values list is used as a mutable ArrayList and seeded with one empty entry, so
            // the field has a value even when no definitions are loaded.
            val currencyValues = values as ArrayList<String>
            currencyValues.add("")
            if (parametersController.hasParameters()) {
                allowedValues = parametersController.currenciesValueModels
                val currencies = parametersController.currencies
                // The picker is visible only when more than one currency is defined. If one
                // currency is marked default, its code replaces the empty seed and its symbol
                // becomes the display value.
                isVisible = currencies.size > 1
                currencies
                    .firstOrNull { it.isDefault }
                    ?.let {
                        currencyValues.clear()
                        currencyValues.add(it.code ?: "")
                        displayValue = it.symbol
                    }
            }
        }
    }

    open fun createDistanceField(): ValueApiParameterField {
        val distanceField = ValueApiParameterField(DISTANCE_NAME, context.getString(R.string.select_distance), null)
        val allowedValues = ArrayList<ValueModel>()
        // Each distance becomes a choice labelled "+<distance> <km string>" with the bare number
        // as its value; for example, "10" gives the label "+10 km" when the km string is "km".
        val distances = arrayOf(
            "0", "2", "5", "10", "15",
            "30", "50", "75", "100"
        )
        val distanceSuffix = context.getString(R.string.km)
        for (distance in distances) {
            val allowedValue = "+" + distance + " " + distanceSuffix
            allowedValues.add(ValueModel(allowedValue, distance))
        }
        distanceField.allowedValues = allowedValues

        // The distance is preset to "0" only when the site's search config version equals 6,
        // compared through FloatUtils rather than with ==; otherwise the value is left as
        // constructed.
        if (FloatUtils.areEqual(appConfig.getSiteConfig().getSearchConfig().getVersion(), 6f)) {
            distanceField.value = "0"
        }
        return distanceField
    }

    open fun refreshParameters() {
        try {
            // The result is validated first; only valid data replaces the current parameters and
            // updates the stored version and the cache.
            val parameters = restApi.getParametersDefinitions()
            // If ParametersStorage.save throws, the catch leaves the new parameters and version
            // already applied in memory while the cache stays unchanged.
            if (parameters != null && parameters.isDataValid) {
                parametersController.parameters = parameters
                userManager.setDynamicParametersVersion(
                    parameters.version ?: ""
                )
                ParametersStorage.save(
                    context,
                    getParametersCacheKey(),
                    parameters
                )
            }
        } catch (e: Exception) {
            // Keep the previously loaded parameters.
        }
    }

    /**
     * These names serve both as the field names and as the map keys that buildParameterFields and
     * countActiveFilters use.
     */
    companion object {
        private const val QUERY_NAME = "query"
        private const val CATEGORY_ID_FIELD_NAME = "category_id"
        private const val DESCRIPTION_NAME = "description"

        private const val DISTANCE_NAME = "distance"
        private const val CITY_ID_NAME = "city_id"
        private const val DISTRICT_ID_NAME = "district_id"
        private const val REGION_ID_NAME = "region_id"

        private const val ADVERT_ID_NAME = "id"
        private const val COURIER_NAME = "courier"

        private const val CURRENCY_ID_FIELD_NAME = "currency"
        private const val PARAMS_CACHE_KEY = "apiParametersDefinitionsV2"
    }
}
