/*
 * Decides once, when the screen is created, whether the screen shown after a delivery rejection
 * report may offer a way to the chat. The ad, seller and optional buyer ids come from the saved
 * navigation state. A job on the io dispatcher sets the visibility flow and then marks the check
 * as run, so observers can tell a final false from a check still in progress.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil
import com.syletia.chat.ConversationHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class DeliveryRejectionReportSuccessViewModel @Inject constructor(
    conversationHelper: ConversationHelper,
    savedStateHandle: SavedStateHandle,
    dispatchers: AppCoroutineDispatchers,
    transactionUtil: TransactionUtil
) : ViewModel() {

    /**
     * A missing ad or seller id throws IllegalArgumentException at construction, while the buyer
     * id may be absent.
     */
    val adId: String = requireNotNull(savedStateHandle.get<String>("extra_ad_id"))
    val sellerId: String = requireNotNull(savedStateHandle.get<String>("extra_seller_id"))
    val buyerId: String? = savedStateHandle.get<String>("extra_buyer_id")

    val onNavigateToChatVisibleLiveData = MutableStateFlow(false)
    val onNavigateToChatVisibleHasBeenRun = MutableStateFlow(false)


    init {
        viewModelScope.launch(dispatchers.io) {
            // Without a known buyer there is no conversation to check
            val knownBuyerId = buyerId ?: return@launch
            // A seller never gets the chat option; otherwise the conversation check for this ad
            // and buyer decides it.
            val isSellerReporting = transactionUtil.isSellerByUserId(sellerId)
            onNavigateToChatVisibleLiveData.value = if (isSellerReporting) {
                false
            } else {
                conversationHelper.assertConversationExist(adId, knownBuyerId)
            }
            // This is set after the visibility value, so seeing true here means visibility is
            // final; it stays false when the buyer id is null.
            onNavigateToChatVisibleHasBeenRun.value = true
        }
    }
}
