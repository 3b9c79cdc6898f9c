/*
 * Fetches the seller config from DeliveryService.getSellerConfig and wraps it in Result.Success,
 * or wraps any caught exception in Result.Error, so callers get failures as values.
 */
package pl.velvolin.features.safedeal.domain.usecase

import pl.velvolin.domain.Result
import pl.velvolin.features.safedeal.domain.model.SellerConfig
import pl.velvolin.features.safedeal.domain.service.DeliveryService

class PostConfigUseCase(
    private val service: DeliveryService
) {

    suspend operator fun invoke(): Result<SellerConfig> {
        return try {
            val result = service.getSellerConfig()
            Result.Success<SellerConfig>(result)
        } catch (ex: Exception) {
            Result.Error(ex)
        }
    }
}
