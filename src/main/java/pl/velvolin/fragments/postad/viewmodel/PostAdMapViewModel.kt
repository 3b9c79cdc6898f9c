/*
 * Holds the single pinned map location for ad posting as observable state: pinLocation replaces
 * it, clearMap resets it to null, and collectors of coordinates see each change.
 */
package pl.velvolin.fragments.postad.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PostAdMapViewModel @Inject constructor(): ViewModel() {

    private val _coordinates = MutableStateFlow<MapLocation?>(null)
    val coordinates = _coordinates.asStateFlow()

    fun pinLocation(lat: Double, lon: Double, radius: Long?) {
        _coordinates.value = MapLocation(lat, lon, radius)
    }

    fun clearMap() {
        _coordinates.value = null
    }

    class MapLocation(val lat: Double, val lon: Double, val radius: Long?)
}
