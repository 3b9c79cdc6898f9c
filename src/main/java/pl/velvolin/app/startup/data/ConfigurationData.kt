/*
 * Bundles versions, features, authorization types, user targeting and an update flag into one
 * Parcelable whose parcel code Parcelize generates.
 */
package pl.velvolin.app.startup.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ConfigurationData(
    val versionsData: VersionsData,
    val features: List<FeaturesData> = listOf(),
    val authorizationTypesData: List<String>? = null,
    val user: UserData,
    val appUpdateAvailable: String? = null,
    val isDataValid: Boolean = true
) : Parcelable
