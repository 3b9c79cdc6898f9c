package pl.velvolin.app.startup.response

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import pl.velvolin.app.startup.data.ConfigurationData
import pl.velvolin.app.startup.data.FeaturesData
import pl.velvolin.app.startup.data.UserData
import pl.velvolin.app.startup.data.VersionsData

/**
 * The startup configuration as the app keeps it. Without data or its versions the result is not
 * valid (isDataValid false), and the caller applies none of it.
 */
fun StartupConfigResponse.mapToModel(): ConfigurationData {
    val versions = data?.versions
    return ConfigurationData(
        versionsData = VersionsData(
            categories = versions?.categories.orEmpty(),
            postingParameters = versions?.postingParameters ?: 0,
            searchParameters = versions?.searchParameters.orEmpty()
        ),
        features = data?.features.orEmpty().mapNotNull { feature ->
            feature.name?.let { FeaturesData(it, feature.options) }
        },
        authorizationTypesData = data?.authorizationTypes,
        user = UserData(
            HashMap<String, Any>().apply {
                data?.user?.targeting?.forEach { (key, value) -> value.toTargetingValue()?.let { put(key, it) } }
            }
        ),
        appUpdateAvailable = data?.appUpdateAvailable,
        isDataValid = versions != null
    )
}

/**
 * Targeting values are kept as text, a list as a list of texts (ad requests join it with commas);
 * nulls are dropped.
 */
private fun JsonElement.toTargetingValue(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> content
    is JsonArray -> ArrayList(mapNotNull { (it as? JsonPrimitive)?.takeUnless { p -> p is JsonNull }?.content })
    else -> toString()
}
