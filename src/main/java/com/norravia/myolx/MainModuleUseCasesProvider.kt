package com.norravia.myolx

import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.common.models.wallet.UserWallet

/**
 * The app's use cases that My OLX runs, each handed over as a lambda that runs the use case when
 * invoked.
 */
interface MainModuleUseCasesProvider {
    suspend fun getWalletPointsUseCase(): (suspend () -> Result<UserWallet.Data>)

    suspend fun getExtendedProfileUseCase(userId: String?): (suspend () -> Result<ExtendedProfile>)

    suspend fun getGetPendingTransactionsForUkraineUseCase(): (suspend () -> Result<Int>)

    suspend fun getLogOutUserUseCase(): (suspend () -> Result<Unit>)
}
