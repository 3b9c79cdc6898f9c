package com.norravia.sellerreputation.ui.received

import androidx.lifecycle.ViewModel
import com.norravia.common.core.helpers.UserSession
import com.norravia.sellerreputation.ui.RatingsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The signed-in user's received ratings screen: the user whose old score it reads, and the screen's tracker. */
@HiltViewModel
class MyReceivedRatingsViewModel @Inject constructor(
    val tracker: RatingsTracker,
    userSession: UserSession
) : ViewModel() {
    val userID: String = userSession.userId.orEmpty()
}
