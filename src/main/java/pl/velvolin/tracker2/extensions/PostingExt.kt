/*
 * Fills tracker data for ad posting and editing from the posting form's parameter fields and
 * results. postingEvent and postingPageview rename posting_ actions to editing_ when editing, then
 * run the caller's block, in which the TrackerData setters here add price, currency, category,
 * seller, condition, photos, location, filters and errors. postingData also reads a default
 * currency through a Hilt entry point on the application context.
 */
package pl.velvolin.tracker2.extensions

import com.norravia.common.location.LocationPickData
import com.norravia.common.parameter.tracker.ParamFieldsNames
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.EntryPoints
import pl.velvolin.data.PostingResult
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.features.safedeal.tracking.safeDeal

/**
 * Key names for posting tracking; the setters below write the same strings as literals.
 */
object PostingExt {
    const val KEY_JOB_POSTING_DESCRIPTION_COUNT = "description_word_count"
    const val KEY_JOB_POSTING_GDPR = "gdpr_filled"
    const val KEY_AD_ITEM_CONDITION = "item_condition"
    const val KEY_AD_PRICE = "ad_price"
    const val KEY_AD_PHOTO_COUNT = "ad_photo"
    const val KEY_CITY_ID = "city_id"
    const val KEY_POSTING_ERROR_TYPE = "error_type"
    const val KEY_POSTING_ID = "posting_id"
    const val KEY_PRICE_CURRENCY = "price_currency"
    const val KEY_COUNTRY_CODE = "country_code"
    const val KEY_SELLER_TYPE = "seller_type"
    const val USER_TRADING_TYPE = "user_trading_type"
}

fun TrackerData.adPhoto(value: String?) {
    extraData("ad_photo", value)
}

/**
 * A null code writes nothing and keeps any earlier value.
 */
fun TrackerData.countryCode(code: String?) {
    code?.let {
        data["country_code"] = it
    }
}

fun TrackerData.dependantParams(filters: Map<String, ParameterField>) {
    // Keeps only non-global fields that have a non-empty value and whose type is neither input nor
    // salary.
    val filtersFilled = filters.filter { !it.value.isGlobal && !it.value.value.isNullOrEmpty() && it.value.type != "input" && it.value.type != "salary" }

    // Price values hold "value;currency", only the value part is tracked
    val parsedFiltersFilled = filtersFilled.mapValues {
        // A price value "150;PLN" is tracked as "150"; values of other types pass unchanged.
        if (it.value.type == "price") it.value.value?.split(";")?.get(0) ?: "" else it.value.value
    }
    // Names and values come from one ordered map, so positions match: brand=bmw and color=red give
    // "[brand,color]" and "[bmw,red]".
    data["filters"] = parsedFiltersFilled.keys.joinToString(prefix = "[", postfix = "]", separator = ",")
    data["filters_values"] = parsedFiltersFilled.values.joinToString(prefix = "[", postfix = "]", separator = ",")
}

fun TrackerData.jobPostingData(gdprFilled: Int, descriptionCount: Int) {
    extraData("gdpr_filled", gdprFilled)
    extraData("description_word_count", descriptionCount)
}

fun Tracker.postingEvent(
    actionName: String,
    isEdit: Boolean,
    block: (suspend TrackerData.() -> Unit)? = null
) {
    event(postingActionName(actionName, isEdit), block)
}

private fun postingActionName(actionName: String, isEdit: Boolean): String {
    // Every occurrence of posting_ is swapped, so posting_photo becomes editing_photo; names
    // without it pass through unchanged.
    return if (isEdit) actionName.replace(
        "posting_",
        "editing_"
    ) else actionName
}

fun TrackerData.postingData(values: Map<String, ParameterField>?) {
    values?.let {
        val entries: MutableMap<String, ParameterField> = it.toMutableMap()
        // The parameters controller is looked up from the application context through a Hilt entry
        // point; it supplies the fallback currency below.
        val parametersController = EntryPoints.get(context.applicationContext, PostingExtDependenciesProvider::class.java).parametersController

        entries["category_id"]?.let { field -> categoryId(field.value) }

        // Only the first AddingPriceParameterField among the values is used.
        val addingPriceParameterField = it.values.find { field -> field is AddingPriceParameterField } as? AddingPriceParameterField
        // The field's currency wins; with no price field, or a null currency from it, the
        // controller's default currency code is used.
        val currencyCode = addingPriceParameterField?.getCurrency() ?: parametersController.defaultCurrency?.code
        extraData("price_currency", currencyCode)
        // Slot "0" names the kind: for "price", slot "1" is parsed with a comma read as a decimal
        // point, so "12,50" becomes 12.5f and unparsable text gives 0f. Otherwise slot "0" itself
        // is tracked as text, and with no price field the price is 0f.
        val price = addingPriceParameterField?.let { field ->
            if (field.hashMapValue["0"] == "price") {
                field.hashMapValue["1"]?.replace(",", ".")?.toFloatOrNull()
            } else {
                field.hashMapValue["0"]
            } ?: 0f
        } ?: 0f
        extraData("ad_price", price)

        // Each call maps a form key to a tracked key; param_state and state both feed
        // item_condition, with state written second.
        setParamIfExists(it, "private_business", "seller_type")
        setParamIfExists(it, "param_state", "item_condition")
        setParamIfExists(it, "state", "item_condition")
        setParamIfExists(it, "apollo_images", "ad_photo")
        setParamIfExists(it, "city_id", "city_id")

    }
}

private fun Map<String, ParameterField>.getValueFromParams(key: String): String? {
    return this[key]?.value
}

private fun TrackerData.setParamIfExists(
    values: Map<String, ParameterField>?,
    key1: String,
    key2: String
) {
    // A null or empty map writes nothing; a key absent from the map passes null to extraData.
    if (values.isNullOrEmpty()) return
    extraData(key2, values[key1]?.value)
}

fun TrackerData.postingErrors(errors: Map<String, String>) {
    // Only the failing field names are tracked, comma-joined without brackets; the messages are
    // dropped.
    data["error_type"] = errors.keys.joinToString(",")
}

fun Tracker.postingPageview(
    actionName: String,
    isEdit: Boolean,
    block: (suspend TrackerData.() -> Unit)? = null
) {
    // Applies the same editing rename as postingEvent and passes the block as the pageview's data
    // builder.
    pageview(postingActionName(actionName, isEdit), dataBuilder = block)
}

fun TrackerData.postingResult(postingResult: PostingResult?) {
    // A null result writes nothing; otherwise the ad, its id and the safe-deal flag are set from
    // it.
    postingResult?.let {
        ad(it.ad)
        adId(it.adId)
        safeDeal(it.isSafedealEnabled)
    }
}

fun TrackerData.postingFields(postFields: Map<String, ParameterField>) {
    // Uses raw field values: a missing field writes null for ad_price and city_id, and the price
    // is the param_price text, not the parsed number postingData tracks.
    adId(postFields.getValueFromParams("id"))

    categoryId(postFields.getValueFromParams("category_id"))

    data["ad_price"] = postFields.getValueFromParams("param_price")

    data["city_id"] = postFields.getValueFromParams("city_id")
}

fun TrackerData.traderType(type: String?) {
    type?.let { data["user_trading_type"] = it }
}

fun TrackerData.postingId(postingId: String?) {
    postingId?.let { data["posting_id"] = it }
}

/** The ids of the picked [location] (region, city, district), those it has. */
fun TrackerData.location(location: LocationPickData) = extraData(
    ParamFieldsNames.KEY_REGION_ID to location.regionId,
    ParamFieldsNames.KEY_CITY_ID to location.cityId,
    ParamFieldsNames.KEY_DISTRICT_ID to location.districtId,
)
