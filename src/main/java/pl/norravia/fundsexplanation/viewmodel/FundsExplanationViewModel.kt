/*
 * Loads a user's wallet on the IO dispatcher and exposes its refund, wallet and bonus amounts as
 * display strings. fetchWallet writes into one nullable state, and three eagerly started flows map
 * it through WalletText, so each shows what WalletText renders for null until a fetch succeeds.
 */
package pl.norravia.fundsexplanation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.misc.wallet.WalletText
import com.norravia.common.models.wallet.UserWallet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.velvolin.settings.wallet.WalletPointsUseCase

@HiltViewModel
class FundsExplanationViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val walletUseCase: WalletPointsUseCase,
    private val walletText: WalletText
) : ViewModel() {

    /**
     * Null until the first successful fetch; fetchWallet is its only writer, and all three derived
     * flows read from it.
     */
    private val _wallet = MutableStateFlow<UserWallet.Data?>(null)

    /**
     * Eager sharing starts mapping in viewModelScope at construction, so the empty initial value
     * only lasts until that first mapping runs.
     */
    val refund: StateFlow<String> = _wallet.map { walletText.text(it?.refund) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )
    val walletAmount: StateFlow<String> = _wallet.map { walletText.text(it?.wallet) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )
    val bonus: StateFlow<String> = _wallet.map { walletText.text(it?.bonus) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )

    /**
     * Each call launches a separate coroutine, so overlapping calls may finish in any order and
     * the last successful one sets the wallet.
     */
    fun fetchWallet() {
        viewModelScope.launch(dispatchers.io) {
            // A failed fetch keeps the previously loaded wallet
            walletUseCase.execute().getOrNull()?.let {
                _wallet.value = it
            }
        }
    }
}
