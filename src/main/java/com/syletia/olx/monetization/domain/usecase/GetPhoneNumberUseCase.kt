/*
 * Fetches a phone number from the monetization API and returns it inside the Result that
 * safeIOCall builds.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetPhoneNumberUseCase @Inject constructor(private val api: MonetizationApi) {
    suspend operator fun invoke(): Result<String?> {
        return safeIOCall {
            val phoneNumber = api.getPhoneNumber().data.phoneNumber
            // An empty number comes back as null, so callers can test for null alone.
            if (phoneNumber.isNotEmpty()) phoneNumber else null
        }
    }
}
