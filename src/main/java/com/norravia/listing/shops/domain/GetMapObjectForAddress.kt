/*
 * Turns a free-text address into a map marker for a shop. execute asks getLatLng for coordinates,
 * and getLatLng geocodes on the IO dispatcher through getLocations. Below Android 13 (TIRAMISU)
 * that uses the blocking Geocoder call, and otherwise the listener-based one. The first match
 * becomes a MapObject, while any lookup failure or empty result gives null.
 */
package com.norravia.listing.shops.domain

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.map.model.MapObject
import com.norravia.listing.shops.di.SdkInt
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class GetMapObjectForAddress @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val geocoder: Geocoder,
    @SdkInt private val sdkInt: Int
) {

    companion object {
        /**
         * Up to five candidates are requested, but only the first is used.
         */
        private const val MAX_RESULTS = 5

        private const val CIRCLE_RADIUS = 0
        private const val MAP_ZOOM =
            20
    }


    /**
     * Bridges the listener-based lookup into a suspend call; onError becomes an Error thrown at
     * the suspension point, which getLatLng catches.
     */
    @RequiresApi(VERSION_CODES.TIRAMISU)
    private suspend fun getFromLocationNameSuspend(
        geocoder: Geocoder,
        address: String
    ): MutableList<Address> =
        suspendCoroutine { cont ->
            geocoder.getFromLocationName(
                address,
                MAX_RESULTS,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        cont.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        cont.resumeWithException(Error(errorMessage))
                    }
                }
            )
        }

    private suspend fun getLatLng(address: String): MapObject.LatLng? {
        // Geocoder lookups may throw; any failure other than cancellation yields no position
        return try {
            val result = getLocations(address)
            result?.firstOrNull()?.run {
                MapObject.LatLng(latitude, longitude)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the Throwable catch below
            // would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Lint's API check is silenced because the branch on the injected sdkInt guards the newer
     * overload.
     */
    @SuppressLint("NewApi")
    private suspend fun getLocations(address: String): List<Address>? =
        withContext(dispatchers.io) {
            // The older overload blocks, hence the IO dispatcher; the nullable return type and the
            // safe call in getLatLng cover a null result.
            if (sdkInt < VERSION_CODES.TIRAMISU) geocoder.getFromLocationName(
                address,
                MAX_RESULTS
            ) else getFromLocationNameSuspend(
                geocoder,
                address
            )
        }

    suspend fun execute(address: String, shopName: String): MapObject? {
        // Example: an address that resolves yields a marker at zoom 20, titled with shopName, with
        // circle radius 0.
        getLatLng(address)?.run {
            return MapObject(
                position = this,
                zoom = MAP_ZOOM,
                markerTitle = shopName,
                circleRadius = CIRCLE_RADIUS
            )
        }
        return null
    }
}
