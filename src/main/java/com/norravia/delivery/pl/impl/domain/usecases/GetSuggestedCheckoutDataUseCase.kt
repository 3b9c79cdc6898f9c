package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.SuggestedCheckoutData
import com.norravia.delivery.pl.impl.domain.models.mapToModel
import com.norravia.delivery.pl.impl.extensions.bodyOrThrow
import com.norravia.delivery.pl.impl.extensions.executeWithRetry
import dagger.hilt.android.scopes.ViewModelScoped
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

@ViewModelScoped
class GetSuggestedCheckoutDataUseCase @Inject constructor(private val api: DeliveryApi) {
    /**
     * Throws only on cancellation: every other failure comes back as a Left, so callers branch
     * on the result instead of catching.
     */
    suspend fun run(operators: List<String>): Either<SuggestedCheckoutDataError, SuggestedCheckoutData> = try {
        api.getSuggestedCheckoutData(operators).executeWithRetry().bodyOrThrow().mapToModel()
            .let {
                Either.Right(it)
            }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // A 404 means the buyer has no previous checkout data
        if (e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            Either.Left(SuggestedCheckoutDataError.IsNotReturningBuyer)
        } else {
            // Any other failure, network or parsing, collapses to General with no detail kept.
            Either.Left(SuggestedCheckoutDataError.General)
        }
    }
}
