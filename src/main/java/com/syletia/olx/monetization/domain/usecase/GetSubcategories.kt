/*
 * Loads the packets of one category from the monetization API and returns the response's items
 * inside the Result produced by safeIOCall.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.model.Packet
import com.syletia.olx.monetization.data.repository.MonetizationApi

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

@ViewModelScoped
class GetSubcategories @Inject constructor(private val api: MonetizationApi) {
    suspend operator fun invoke(categoryId: Int): Result<List<Packet>> = safeIOCall {
        api.getPackets(categoryId).items
    }
}
