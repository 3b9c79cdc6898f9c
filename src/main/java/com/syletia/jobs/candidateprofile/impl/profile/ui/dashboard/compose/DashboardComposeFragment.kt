package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.NotificationsViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications.NotificationsBanner
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency

/**
 * The candidate profile's dashboard tab: the candidate's recommended job ads; one opened goes to
 * the screen's view model with its source. While the candidate gets no notifications, a banner
 * above them opens the notifications settings (or is dismissed for this screen: [NotificationsViewModel]).
 */
class DashboardComposeFragment : Fragment() {

    val vm: CandidateProfileViewModel by activityViewModels()

    val vmNotifications: NotificationsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            withOlxTheme {
                val recommendations by vm.candidateProfileRecommendations.observeAsState(emptyList())
                val settings by vm.candidateProfileSettings.observeAsState()
                val bannerDismissed by vmNotifications.isNotificationsBannerDismissed.collectAsState()
                val notificationsOff = settings?.notifications?.let { notifications ->
                    listOf(notifications.email, notifications.push)
                        .all { it == null || it == CandidateProfileNotificationFrequency.never }
                } ?: false
                Surface(color = LocalOlxColors.current.olxGrey2Opaque) {
                    LazyColumn {
                        if (notificationsOff && !bannerDismissed) {
                            item {
                                NotificationsBanner(NotificationsBannerAction(this@DashboardComposeFragment))
                            }
                        }
                        items(recommendations, key = { it.adId }) { recommendation ->
                            Column(
                                Modifier.fillMaxWidth()
                                    .clickable { vm.openAdActivity(recommendation.adId, recommendation.source) }
                                    .padding(16.dp),
                            ) {
                                Text(recommendation.title)
                                recommendation.location?.cityName?.let { Text(it) }
                            }
                            Divider()
                        }
                    }
                }
            }
        }
}
