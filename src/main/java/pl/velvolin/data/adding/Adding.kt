package pl.velvolin.data.adding

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.syletia.posting.models.i2.adding.Adding as AddingResponse

/**
 * The posting form's data of the ad being posted or edited: the form's settings, the ad's values, and the
 * server's status and message ([toAdding] makes it from the posting API's answer).
 */
class Adding(
    val formData: FormData? = null,
    val addingData: AddingData? = null,
    val status: String? = null,
    val message: String? = null,
    val isNeedSmsVerification: Boolean = false,
)

/** The form's data from the posting API's answer: its parameters as [DataParams], its form settings as [FormData]. */
fun AddingResponse.toAdding(): Adding = Adding(
    formData = formData?.run { FormData(maxPhotos, disabledAttributes, hiddenAttributes, privateBusinessHiddenFor) },
    addingData = addingData?.run {
        AddingData(
            id = id, riakKey = riakKey, title = title, categoryId = categoryId, privateBusiness = privateBusiness,
            offerSeek = offerSeek, description = description, cityId = cityId, districtId = districtId,
            regionId = regionId, personName = personName, phone = phone, emailAddress = emailAddress,
            promotionSmsNumber = promotionSmsNumber, paymentCode = paymentCode, cityLabel = cityLabel, courier = courier,
            params = params?.let { DataParams(it.mapValues { (_, value) -> value.toParamValues() }) },
            apolloImages = apolloImages, photos = photos.orEmpty(), accurateLocation = accurateLocation,
            mapLocation = mapLocation, mapRadius = mapRadius, latitude = latitude, longitude = longitude,
        )
    },
    status = status,
    message = message,
    isNeedSmsVerification = isNeedSmsVerification,
)

/**
 * One parameter's values as the form reads them: a single value under the key "", a list under its indexes,
 * an object (a price, a salary) under its own keys.
 */
private fun JsonElement.toParamValues(): Map<String, String> = when (this) {
    is JsonObject -> mapValues { (_, value) -> value.content() }
    is JsonArray -> mapIndexed { index, value -> index.toString() to value.content() }.toMap()
    else -> mapOf("" to content())
}

private fun JsonElement.content(): String = (this as? JsonPrimitive)?.content ?: toString()
