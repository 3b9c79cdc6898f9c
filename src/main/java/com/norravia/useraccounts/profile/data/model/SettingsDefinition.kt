/*
 * Nine boolean flags, each false by default, so a no-argument instance has all off; @Parcelize
 * generates the Parcelable code so it can travel in an Intent or Bundle.
 */
package com.norravia.useraccounts.profile.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsDefinition(
    val restricted: Boolean = false,
    val personalDetails: Boolean = false,
    val uploadCv: Boolean = false,
    val uploadCompanyLogo: Boolean = false,
    val deleteAccount: Boolean = false,
    val changePassword: Boolean = false,
    val changeEmail: Boolean = false,
    val changePhone: Boolean = false,
    val changeNotifications: Boolean = false
) : Parcelable
