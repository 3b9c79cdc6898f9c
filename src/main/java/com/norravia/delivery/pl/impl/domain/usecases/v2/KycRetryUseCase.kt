/*
 * Requests a KYC retry and turns the outcome into either a KycStatus or a KycRetryError. If no
 * unified provider is injected, or the provider reports unified KYC as disabled, it calls the
 * delivery API and classifies failures by decoding the HTTP error body. Otherwise it reads the
 * provider's KYC state and maps that state directly, without calling the API.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v2

import com.norravia.common.core.getOrNull
import com.norravia.common.extensions.getHttpErrorBody
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import com.norravia.delivery.pl.impl.deliveryJson
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.v2.AccountStatus
import com.norravia.delivery.pl.impl.domain.models.v2.KycRedirect
import com.norravia.delivery.pl.impl.domain.models.v2.KycRetry
import com.norravia.delivery.pl.impl.domain.models.v2.KycStatus
import com.norravia.delivery.pl.impl.domain.models.v2.VerificationStatus
import com.norravia.delivery.pl.impl.extensions.decodeFromStringOrNull
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.Optional
import javax.inject.Inject

@ViewModelScoped
class KycRetryUseCase @Inject constructor(
    private val api: DeliveryApi,
    optionalUnifiedKycStatusProvider: Optional<UnifiedOverviewKycStatusProvider>,
) {

    /**
     * The Optional is unwrapped once at construction. A null here means run always takes the API
     * path.
     */
    private val unifiedKycStatusProvider: UnifiedOverviewKycStatusProvider? =
        optionalUnifiedKycStatusProvider.getOrNull()

    sealed class KycRetryError {
        class RedirectError(val url: String) : KycRetryError()
        object AccountBlockedError : KycRetryError()
        object GenericError : KycRetryError()
    }

    /**
     * Returns null when the throwable carries no HTTP error body or when that body does not decode
     * as a KycRedirect.
     */
    private fun getKycRedirectError(error: Throwable): KycRedirect? {
        val errorJson = error.getHttpErrorBody()
        return errorJson?.let { deliveryJson.decodeFromStringOrNull(KycRedirect.serializer(), it) }
    }

    /**
     * The decoded status is only tested for non-null, as a sign that the error body matched the
     * KycStatus shape.
     */
    private fun getKycStatus(error: Throwable): KycStatus? {
        val errorJson = error.getHttpErrorBody()
        return errorJson?.let { deliveryJson.decodeFromStringOrNull(KycStatus.serializer(), it) }
    }

    suspend fun run(): Either<KycRetryError, KycStatus> {
        // The local copy lets the compiler smart-cast to non-null once the check below has passed.
        val unifiedKycStatusProvider = unifiedKycStatusProvider
        if (unifiedKycStatusProvider == null
            || !unifiedKycStatusProvider.isUnifiedKycEnabled()
        ) {
            val result = runCatching {
                api.retryKyc(KycRetry("https://kyc.example"))
            }

            // On success, every account status except ACCOUNT_NON_EXISTENT is passed through as
            // Right.
            return result.fold(
                onSuccess = { status ->
                    when (status.accountStatus) {
                        // A non-existent account is treated as a generic failure.
                        AccountStatus.ACCOUNT_NON_EXISTENT -> Either.Left(KycRetryError.GenericError)
                        else -> Either.Right(status)
                    }
                },
                onFailure = { error ->
                    val kycRedirectError = getKycRedirectError(error)
                    val kycStatus = getKycStatus(error)
                    Either.Left(
                        when {
                            // Redirect decoding wins. A body that decodes as both types gives
                            // RedirectError, while a body that decodes only as KycStatus gives
                            // AccountBlockedError.
                            kycRedirectError != null -> KycRetryError.RedirectError(kycRedirectError.data.url)
                            kycStatus != null -> KycRetryError.AccountBlockedError
                            else -> KycRetryError.GenericError
                        }
                    )
                }
            )
        }

        val kycState = runCatching {
            unifiedKycStatusProvider.kycState()
        }.getOrElse {
            // Any failure while reading the state returns GenericError from run at once.
            return Either.Left(KycRetryError.GenericError)
        }

        // The checks run in order, so a state that is both KYC-needed and blocked yields
        // RedirectError.
        return when {
            kycState.isKycNeeded() -> Either.Left(KycRetryError.RedirectError("https://kyc.example"))

            kycState.isVerificationPending() -> {
                // A pending verification is built locally into a KycStatus that marks account
                // creation as pending.
                val kycStatus = KycStatus(
                    accountStatus = AccountStatus.ACCOUNT_CREATION_PENDING,
                    verificationStatus = VerificationStatus.PENDING,
                )
                Either.Right(kycStatus)
            }

            kycState.isAccountBlocked() -> Either.Left(KycRetryError.AccountBlockedError)
            else -> Either.Left(KycRetryError.GenericError)
        }
    }
}
