/*
 * Calls RestApiService.uaPayUserModel, converts the response with mapToModel and returns it in
 * Result.Success; any exception from the call or the mapping comes back as Result.Error instead of
 * propagating.
 */
package pl.velvolin.features.safedeal.domain.usecase

import pl.velvolin.data.net.responses.openapi.UAPayUserModel
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.domain.Result
import pl.velvolin.logic.connection.services.restapi.RestApiService

/**
 * Use Case for getting UaPay user.
 */
class UaPayUserUseCase(
    private val service: RestApiService
) {

    suspend operator fun invoke(): Result<UAPayUserModel> {
        return try {
            val result = service.uaPayUserModel().mapToModel()

            Result.Success(result)
        } catch (ex: Exception) {
            Result.Error(ex)
        }
    }
}
