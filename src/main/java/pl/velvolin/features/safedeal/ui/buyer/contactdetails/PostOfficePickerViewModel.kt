/*
 * Backs a post-office picker by reading the city, shipping method, ad and quantity from saved
 * navigation state. It then asks the delivery service for that city's offices and keeps only those
 * whose weight and price limits fit the whole order. The result is supplied to the picker base as
 * a sorted list with an optional preselection, and filterItems narrows it by typed text.
 */
package pl.velvolin.features.safedeal.ui.buyer.contactdetails

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.pickerfragment.PickerFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@HiltViewModel
class PostOfficePickerViewModel @Inject constructor(
    private val deliveryService: DeliveryService,
    @ApplicationContext internal val context: Context,
    state: SavedStateHandle,
) : PickerFragment.ViewModel<PostOffice>() {
    /**
     * Any missing required key makes requireNotNull throw here, so construction fails before
     * anything loads; quantity alone falls back to 1.
     */
    private val cityId: String = requireNotNull(state["city_id"])
    val cityName: String = requireNotNull(state["city_name"])
    private val preselectedOfficeId: String? = state["preselected_office_id"]
    val shippingMethod: Transaction.ShippingMethod = requireNotNull(state["shipping_method"])
    internal val ad: Ad = requireNotNull(state["ad"])
    internal val quantity: Int = state["quantity"] ?: 1

    /**
     * Matching is a case-insensitive substring test on the address; an empty filter keeps every
     * office.
     */
    override fun filterItems(items: List<PostOffice>, filter: String) =
        items.filter { it.address.contains(filter, true) }

    override suspend fun loadItems(): Pair<List<PostOffice>, PostOffice?> {
        val offices = deliveryService.getPostOffices(shippingMethod.name, cityId)
        // An office stays only if its top weight limit covers ad weight times quantity, so weight
        // 2 and quantity 3 need at least 6. The order price in cents must also lie within its
        // price range, both ends inclusive.
        val result = offices.asSequence()
            .filter { it.weightRange.last >= ad.weight * quantity }
            .filter {
                val adPrice = ad.getPriceInCents(context) * quantity
                it.priceRange.first <= adPrice && adPrice <= it.priceRange.last
            }
            .map { office -> PostOffice(office.id, office.name, office.number) }
            .sortedBy { it.number }
            .toList()
        // This is null when no id was given or that office was filtered out.
        val preselected = result.firstOrNull { it.id == preselectedOfficeId }
        return result to preselected
    }
}
