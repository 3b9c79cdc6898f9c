/*
 * Adapts the injected use cases to the MainModuleUseCasesProvider interface. Each getter returns a
 * suspend lambda rather than a result. The use case runs only when the caller invokes that lambda,
 * and it runs again on every invocation.
 */
package com.syletia.olx.myolx

import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.common.models.wallet.UserWallet
import com.norravia.myolx.MainModuleUseCasesProvider
import com.syletia.olx.login.usecase.LogOutUserUseCase
import com.syletia.olx.myolx.usecase.GetPendingTransactionsForUkraineUseCase
import javax.inject.Inject
import pl.velvolin.settings.wallet.ExtendedProfileUseCase
import pl.velvolin.settings.wallet.WalletPointsUseCase

class AppModuleUseCasesProvider @Inject constructor(
    private val walletPointsUseCase: WalletPointsUseCase,
    private val extendedProfileUseCase: ExtendedProfileUseCase,
    private val getPendingTransactionsForUkraineUseCase: GetPendingTransactionsForUkraineUseCase,
    private val logOutUserUseCase: LogOutUserUseCase
) : MainModuleUseCasesProvider {
    override suspend fun getWalletPointsUseCase(): (suspend () -> Result<UserWallet.Data>) = {
        walletPointsUseCase.execute()
    }
    /**
     * userId is captured by the lambda, so Params is built when the lambda runs, using the id
     * passed to this getter.
     */
    override suspend fun getExtendedProfileUseCase(userId: String?): (suspend () -> Result<ExtendedProfile>) = {
        extendedProfileUseCase.execute(ExtendedProfileUseCase.Params(userId))
    }
    override suspend fun getGetPendingTransactionsForUkraineUseCase(): (suspend () -> Result<Int>) = {
        getPendingTransactionsForUkraineUseCase.execute()
    }

    override suspend fun getLogOutUserUseCase(): (suspend () -> Result<Unit>) = {
        logOutUserUseCase.execute()
    }
}
