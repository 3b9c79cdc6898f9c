/*
 * Saves a phone number, then reads back the number the server holds.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.entity.PhoneNumber
import com.syletia.olx.monetization.data.repository.MonetizationApi
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class PostPhoneNumberUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    suspend operator fun invoke(phoneNumber: String): Result<String?> = safeIOCall {
        api.postPhoneNumber(PhoneNumber(phoneNumber))
        // Returns the value read back, not the input, and an empty stored number becomes null.
        api.getPhoneNumber().data.phoneNumber.ifEmpty {
            null
        }
    }
}
