package pl.velvolin.features.safedeal.domain.usecase

import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.AdRequest
import pl.velvolin.features.safedeal.domain.service.DeliveryService

/**
 * Sends a posted ad's delivery details (weight in grams, stock and the allowed quantities) to the
 * delivery API; a failed call is given back as a failed result.
 */
class PostAdUseCase @Inject constructor(
    private val service: DeliveryService,
) {

    operator fun invoke(id: String, weight: Int?, quantity: List<String>?, stock: Int?): Result<Unit> = runCatching {
        service.postAdPostingInfo(id, AdRequest(weight = weight, stock = stock, allowedQuantity = quantity))
        Unit
    }
}
