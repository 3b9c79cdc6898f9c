/*
 * Fetches challenges from the loyalty hub service when loadData is called, converts each one with
 * dates formatted for the injected locale, and publishes the list through a read-only StateFlow
 * that stays empty until a load succeeds.
 */
package com.norravia.loyaltyhub.impl.hub.section.challenges

import androidx.lifecycle.ViewModel
import com.norravia.loyaltyhub.impl.hub.section.Section
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.loyaltyhub.impl.model.hub.toChallenge
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ChallengesViewModel @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService,
    private val locale: Locale
) : ViewModel(), Section {

    private val _challenges = MutableStateFlow<List<Challenge>>(emptyList())
    val challenges: StateFlow<List<Challenge>> = _challenges.asStateFlow()

    /**
     * getOrThrow rethrows a failed result's exception to the caller, so the flow keeps the list it
     * already held.
     */
    override suspend fun loadData() {
        coroutineScope {
            // Challenges that cannot be mapped are dropped
            _challenges.value = loyaltyHubService.getChallenges().getOrThrow().mapNotNull {
                it.toChallenge { date -> locale.formatDate(date, dateFormat) }
            }
        }
    }

    companion object {
        /**
         * Gives an unpadded day, the full month name in the locale's language and a four-digit
         * year, in the system default zone.
         */
        private const val dateFormat = "d MMMM yyyy"
    }
}
