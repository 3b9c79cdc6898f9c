/*
 * Holds the profile details for one user, with every field defaulted so that an empty instance
 * stands for a logged-out user with no photo or flags set.
 */
package pl.norravia.myolx.data

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The balance, credit bonus and the rating, services-banner and services flags are vars, so they
 * can be changed on an existing instance after it is built.
 */
@StabilityInferred(parameters = 0)
data class MyOlxUserInfo(
    val photo: UserPhoto? = null,
    val id: String? = null,
    val name: String? = null,
    var balance: String? = null,
    var creditBonus: String? = null,
    val isLoggedIn: Boolean = false,
    val isBusiness: Boolean = false,
    val showFacebookConnect: Boolean = false,
    val isBuyPackageEnabled: Boolean = false,
    val showUserId: Boolean = false,
    var showRatingDashboard: Boolean = false,
    var showServicesBanner: Boolean = false,
    var isServicesEnabled: Boolean = false,
)
