@file:JvmName("BindingAdapterKt")
@file:JvmMultifileClass

package com.syletia.jobs.candidateprofile.impl.utils

import android.widget.Button
import androidx.databinding.BindingAdapter
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency

// The notifications settings sheet's adapter, in the same JVM class as the other adapters of BindingAdapter.kt.

@BindingAdapter(value = ["frequencyEmail", "frequencyPush", "candidateProfileSettings"])
fun Button.setEnabledSaveNotificationsSettings(
    frequencyEmail: CandidateProfileNotificationFrequency?,
    frequencyPush: CandidateProfileNotificationFrequency?,
    candidateProfileSettings: SettingsPageFragment
) {
    with(candidateProfileSettings.notifications) {
        // Save is enabled when at least one frequency is chosen and either one differs from the
        // stored notification settings.
        isEnabled = (frequencyEmail != null || frequencyPush != null) && (email != frequencyEmail || push != frequencyPush)
    }
}
