/*
 * Copies seller fields and the profile's position from a user profile into tracker data. A null
 * profile or a null position adds nothing.
 */
@file:JvmName("UserExtKt")

package pl.velvolin.tracker2.extensions

import com.google.android.gms.maps.model.LatLng
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import pl.velvolin.data.openapi.UserProfile

fun TrackerData.userProfile(userProfile: UserProfile?) {
    with(userProfile) {
        if (this != null) {
            extraData("seller_id", id)
            data["poster_type"] = if (isBusiness) "business" else "private"
            // An empty business type is reported as private.
            extraData(
                "business_status",
                businessType.ifEmpty { "private" })
            userLocation(position?.getPosition())
        }
    }
}

fun TrackerData.userLocation(latLng: LatLng?) {
    latLng?.let {
        // The value is stored in LatLng's toString form.
        data["lat_lon"] = latLng.toString()
    }
}
