/*
 * Keeps a short newest-first history of locations in a file cache as a serialized list of Location
 * objects. Each write reads the whole list, changes it in memory and writes it back. New entries
 * go to index 0, and the list is then trimmed to HISTORY_LIMIT. Reads turn stored entries back
 * into LocationPickData by way of a LocationSuggestion.
 */
package pl.velvolin.logic.locationhistory

import android.content.Context

import com.norravia.common.location.LocationPickData
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.getLatitudeString
import com.norravia.common.location.getLongitudeString
import com.norravia.common.location.setFrom

import pl.velvolin.helpers.cache.FileCacheUtil

class PostingLocationStorage(private val context: Context) {

    /**
     * Removes only the element at index HISTORY_LIMIT. This is enough because add grows the list
     * by one each time: with two stored, a third insert gives three and the oldest is dropped.
     */
    private fun checkLimit(locations: ArrayList<Location>) {
        if (locations.size > HISTORY_LIMIT) {
            locations.removeAt(HISTORY_LIMIT)
        }
    }

    private fun createLocationAutocompleteData(location: Location): LocationSuggestion {
        // Arguments are positional, so longitude comes before latitude here. Coordinates that do
        // not parse as numbers become null.
        return LocationSuggestion(
            location.shortText,
            location.longitude?.toDoubleOrNull(),
            location.latitude?.toDoubleOrNull(),
            location.zoomLevel,
            location.districtId,
            location.regionId,
            location.url,
            location.radius,
            true,
            location.cityId,
            location.label
        )
    }

    private fun createLocationPickData(location: Location) = LocationPickData().apply {
        setFrom(createLocationAutocompleteData(location))
        // Only an explicit 0 is kept; a missing or any other value maps to 1
        positionCircleType = if (location.positionCircleType != null && location.positionCircleType == 0) {
            0
        } else {
            1
        }
    }

    fun add(autocompleteData: LocationSuggestion) {
        add(Location(autocompleteData))
    }

    @Suppress("UNCHECKED_CAST")
    fun addUnique(newLocationData: LocationPickData) {
        // If latitude, longitude or radius is missing, nothing is stored.
        if (newLocationData.latitude != null && newLocationData.longitude != null && newLocationData.radius != null) {
            (FileCacheUtil.readFromCache(context, LOCATION_STORAGE_FILE, 0L) as ArrayList<Location>?)?.takeIf { it.isNotEmpty() }?.let {
                it.iterator().let {
                    while (it.hasNext()) {
                        val location = it.next()
                        // Matches on the formatted coordinate strings, and entries with an empty
                        // or missing coordinate are never removed. For example, with [A, B] stored
                        // and a new pick at A's coordinates, [B] is written, then add makes it
                        // [new, B].
                        val longLocationEq = !location.longitude.isNullOrEmpty() && location.longitude == newLocationData.getLongitudeString()
                        val latLocationEq = !location.latitude.isNullOrEmpty() && location.latitude == newLocationData.getLatitudeString()
                        if (longLocationEq && latLocationEq) {
                            it.remove()
                        }
                    }
                }
                // The filtered list is written back even when nothing was removed, and add then
                // reads it again.
                FileCacheUtil.writeToCache(context, LOCATION_STORAGE_FILE, it)
            }
            add(newLocationData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getLastAdded(): LocationPickData? {
        val storage = FileCacheUtil.readFromCache(context, LOCATION_STORAGE_FILE, 0L) as ArrayList<Location>?
        if (!storage.isNullOrEmpty()) {
            // Index 0 is the newest entry because add always inserts at the front.
            return createLocationPickData(storage[0])
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun getList(): List<LocationPickData> {
        val storage = FileCacheUtil.readFromCache(context, LOCATION_STORAGE_FILE, 0L) as ArrayList<Location>?
        return ArrayList<LocationPickData>().apply {
            storage?.forEach {
                add(createLocationPickData(it))
            }
        }
    }

    fun add(locationPickData: LocationPickData) {
        add(Location(locationPickData))
    }

    @Suppress("UNCHECKED_CAST")
    private fun add(location: Location) {
        // If the cache file is missing, a fresh list is started.
        val locations = FileCacheUtil.readFromCache(context, LOCATION_STORAGE_FILE, 0L) as ArrayList<Location>? ?: ArrayList()
        locations.add(0, location)
        checkLimit(locations)
        FileCacheUtil.writeToCache(context, LOCATION_STORAGE_FILE, locations)
    }

    companion object {
        const val LOCATION_STORAGE_FILE = "locationsStorage"
        private const val HISTORY_LIMIT = 2
    }
}
