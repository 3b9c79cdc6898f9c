package pl.velvolin.features.safedeal.domain.usecase

import java.util.Locale
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.DeliveryTransactionsResponse
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

/**
 * Loads one page of the current user's transactions, as buyer or seller.
 */
class TransactionListUseCase @Inject constructor(
    private val service: DeliveryService,
    private val userNameProvider: UserNameProvider
) {

    /**
     * [page] is zero-based and counted in pages of [limit] items; a null [status] asks for
     * transactions of every status. Any failure, a missing user id included, is returned as a
     * failed Result instead of being thrown.
     */
    fun getTransactions(
        status: Transaction.StatusShort?,
        userType: UserType,
        page: Int,
        limit: Int
    ): Result<DeliveryTransactionsResponse> = try {
        val userId = requireNotNull(userNameProvider.getNumericUserId()) { "User id cannot be empty." }
        Result.success(
            service.getTransactions(
                userId,
                status,
                userType.name.lowercase(Locale.ROOT),
                page * limit,
                limit
            )
        )
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }
}
