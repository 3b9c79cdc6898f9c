/*
 * Shows booking status in a chat by getting a ChatBookingStatusViewModel, asking it to load a
 * show-or-hide flag, and, only when that flag is true, starting a one-time status check and
 * drawing ChatBookingStatusView.
 */
package com.norravia.services.chat.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.services.chat.ServicesChatBookingStatusHelper
import com.norravia.services.chat.impl.ui.ChatBookingStatusViewModel
import com.norravia.services.chat.impl.ui.bookingstatuscontent.ChatBookingStatusView
import javax.inject.Inject

class ServicesChatBookingStatusHelperImpl @Inject constructor() : ServicesChatBookingStatusHelper {

    @Composable
    override fun GetChatAdBookingStatusView(
        adId: String,
        adUserId: String?,
        categoryId: String?,
        conversationId: String,
        seekerUuid: String?,
        refreshChat: (String) -> Unit
    ) {
        val viewModel = viewModel<ChatBookingStatusViewModel>()
        val shouldShowChatAdBookingStatusResource = viewModel.shouldShowChatAdBookingStatus
            .collectAsStateWithLifecycle().value
        // This sits outside any effect, so the load request is sent again on every recomposition.
        viewModel.loadChatAdBookingStatus(adId, adUserId, categoryId)
        // A null or false flag draws nothing and skips the check.
        if (shouldShowChatAdBookingStatusResource == true) {
            // Keyed on Unit, so the check runs once while this branch stays composed, even if the
            // arguments change.
            LaunchedEffect(Unit) {
                viewModel.checkAdBookingStatus(
                    adId,
                    conversationId,
                    refreshChat,
                    categoryId,
                    seekerUuid
                )
            }
            ChatBookingStatusView(viewModel = viewModel)
        }
    }
}
