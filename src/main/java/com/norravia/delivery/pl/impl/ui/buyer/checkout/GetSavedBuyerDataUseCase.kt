package com.norravia.delivery.pl.impl.ui.buyer.checkout

import javax.inject.Inject

/**
 * UseCase that gets the saved buyer data.
 */
class GetSavedBuyerDataUseCase @Inject constructor(
    private val getSavedUserDataUseCase: GetSavedUserDataUseCase
) : suspend (List<String>) -> UserData? {

    /**
     * Retrieves saved buyer data.
     *
     * @param operators The operators to get saved data for.
     * @return the saved [UserData].
     */
    override suspend operator fun invoke(operators: List<String>): UserData? {
        // Always queries the buyer context; an empty operator list is passed through as is, and a
        // null result means no saved data.
        return getSavedUserDataUseCase(
            GetSavedUserDataUseCase.Context.Buyer,
            operators
        )
    }
}
