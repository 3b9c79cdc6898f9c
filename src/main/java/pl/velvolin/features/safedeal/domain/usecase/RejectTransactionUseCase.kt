package pl.velvolin.features.safedeal.domain.usecase

import java.util.Locale
import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.transaction.reject.RejectRequest
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.service.DeliveryService

class RejectTransactionUseCase @Inject constructor(
    private val service: DeliveryService
) {

    /**
     * Load possible reasons of transaction reject
     *
     * @param userType - user type which initiate reject
     * @param status - status from which reject initiated.
     */
    suspend fun loadReasons(userType: UserType, status: StatusDetails): List<String> {
        // Role and status are sent as lowercase enum names, using the root locale so the text does
        // not change with the device language.
        return service.loadRejectionReasons(
            role = userType.name.lowercase(Locale.ROOT),
            status = status.name.lowercase(Locale.ROOT),
        )
    }

    /**
     * Reject transaction
     *
     * @param adId - advert id
     * @param transactionId - transaction id
     * @param type - user type which initiate reject
     * @param reason - reject reason. Should be provided from [loadReasons] API method
     */
    fun rejectTransaction(
        adId: String,
        transactionId: String,
        type: UserType,
        reason: String
    ): Result<Unit> {
        // Unlike loadReasons, the initiator role here is the enum name as declared, without
        // lowercasing.
        val request = RejectRequest(reason = reason, subject = type.name)
        return try {
            // Blocking call with no dispatcher switch; callers decide which thread it runs on.
            service.rejectTransaction(adId, transactionId, request)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

}
