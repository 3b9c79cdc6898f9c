/*
 * Supplies a city picker: it loads the cities for the transaction's shipping method, sorts them by
 * name using the injected locale's collation, and preselects the city whose id came in saved
 * state. Filtering is case-insensitive, and distinct keeps each city's first occurrence, so prefix
 * matches stay ahead of other name matches. The picker observes emptiness of the filtered list as
 * a StateFlow.
 */
package pl.velvolin.features.safedeal.ui.buyer.contactdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norravia.pickerfragment.PickerFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pl.velvolin.features.safedeal.domain.model.City
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@HiltViewModel
class CityPickerViewModel @Inject constructor(
    private val deliveryService: DeliveryService,
    private val locale: Locale,
    state: SavedStateHandle,
) : PickerFragment.ViewModel<City>() {

    /**
     * Lazily starts collecting at the first subscriber and reports false until the filtered list
     * emits.
     */
    private val isEmpty: StateFlow<Boolean> = filteredItems.asFlow().map { it.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Construction fails with IllegalArgumentException when the argument is missing.
     */
    val shippingMethod = requireNotNull(state.get<Transaction.ShippingMethod>("shipping_method"))
    private val preselectedCityId: String? = state.get("preselected_city_id")

    override suspend fun loadItems(): Pair<List<City>, City?> {
        val collator = Collator.getInstance(locale)
        val cities = deliveryService.getCities(shippingMethod.name).sortedWith(compareBy(collator) { it.name })
        // If no id was passed or none matches, nothing is preselected.
        val selectedItem = cities.find { city: City -> city.id == preselectedCityId }
        return cities to selectedItem
    }

    // Cities whose name starts with the filter come first, then the remaining ones containing it
    override fun filterItems(items: List<City>, filter: String): List<City> = items
        .asSequence()
        .filter { it.name.startsWith(filter, true) }
        .plus(items.asSequence().filter { it.name.contains(filter, true) })
        .distinct()
        .toList()

    override fun isEmpty(): StateFlow<Boolean> = isEmpty
}
