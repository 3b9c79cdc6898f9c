/*
 * Fetches the paid categories from the monetization API and turns each response item into a
 * PaidCategory, returning the list inside the Result that safeIOCall builds.
 */
package com.syletia.olx.monetization.domain.usecase

import com.norravia.common.util.Mockable
import com.syletia.olx.monetization.data.model.PaidCategory
import com.syletia.olx.monetization.data.repository.MonetizationApi
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@Mockable
@ViewModelScoped
class GetPaidCategoriesUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    suspend operator fun invoke(): Result<List<PaidCategory>> {
        return safeIOCall {
            // The response field icon becomes iconName, the other three fields copy across by
            // name, and the list keeps the API's order.
            api.getPaidCategories().data.map { response ->
                PaidCategory(
                    id = response.id,
                    iconName = response.icon,
                    name = response.name,
                    packagesNumber = response.packagesNumber
                )
            }
        }
    }
}
