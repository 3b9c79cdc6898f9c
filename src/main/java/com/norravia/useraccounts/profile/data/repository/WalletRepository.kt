/*
 * Returns the user's wallet either from local profile storage or from the remote profile service,
 * passing both through one mapper; a remote fetch also refreshes the stored values.
 */
package com.norravia.useraccounts.profile.data.repository

import com.norravia.useraccounts.profile.data.model.UserWalletModel
import com.norravia.useraccounts.profile.data.repository.mapper.UserWalletMapper
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
import javax.inject.Inject

class WalletRepository @Inject constructor(
    private val localDataSource: UserProfileLocalDataSource,
    private val userProfileService: UserProfileService,
    private val walletMapper: UserWalletMapper
) {

    fun getLocalUserWallet(): UserWalletModel {
        return walletMapper.map(localDataSource)
    }

    suspend fun getUserWallet(): UserWalletModel {
        val wallet = userProfileService.getUserWalletSummary()
            .let(walletMapper::map)
        // Writes back the fetched bonus and balance so later getLocalUserWallet calls return them;
        // if the service call or the mapping throws, neither stored field changes.
        localDataSource.creditBonus = wallet.creditsBonus
        localDataSource.walletBalance = wallet.walletBalance
        return wallet
    }
}
