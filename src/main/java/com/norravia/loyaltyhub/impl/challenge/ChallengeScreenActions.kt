/*
 * Closed set of challenge screen actions, each a payload-free singleton, so a when over them can
 * be exhaustive.
 */
package com.norravia.loyaltyhub.impl.challenge

sealed interface ChallengeScreenActions {
    data object Close : ChallengeScreenActions
    data object PostAd : ChallengeScreenActions
    data object SearchOnOlx : ChallengeScreenActions
    data object SeeAllAds : ChallengeScreenActions

}
