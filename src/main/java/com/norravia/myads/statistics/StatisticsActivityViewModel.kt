/*
 * Loads an ad's statistics screen data as soon as the view model is created and exposes it through
 * a state flow. Paid features for a period of 30 are fetched in parallel with the ad details. The
 * flow goes from null to Loading, then to Success or Error.
 */
package com.norravia.myads.statistics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.myads.ActionType
import com.norravia.myads.MyAdListType
import com.norravia.myads.ad.GetMyAdUseCase
import com.norravia.myads.statistics.datasource.AdStatisticsRepository
import com.norravia.myads.statistics.model.PaymentData
import com.norravia.myads.statistics.model.StatisticsPaidFeatureModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class StatisticsActivityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val statisticsRepository: AdStatisticsRepository,
    private val dateFormatter: StatisticsDateFormatter,
    private val myAdUseCase: GetMyAdUseCase
) : ViewModel() {

    /**
     * Null until the launched load emits Loading; observers should treat null as no state yet.
     */
    val state = MutableStateFlow<State?>(null)

    init {
        downloadData()
    }

    /**
     * Only called from init, so a new load needs a new view model.
     */
    private fun downloadData() {
        viewModelScope.launch(dispatchers.io) {
            state.emit(State.Loading)
            runCatching {
                // Started before the ad lookup so both requests overlap; it is awaited only when
                // Success is built.
                val paidFeatureJob = async {
                    // A failed paid-features result becomes null rather than an error, so Success
                    // still appears without paid features; missing fields fall back to 0, an empty
                    // string, or Date(0L) when format returns null.
                    statisticsRepository.getPaidFeatures(adId, PERIOD).getOrNull()?.let {
                        StatisticsPaidFeatureModel(
                            it.map {
                                PaymentData(
                                    it.indexId ?: 0,
                                    it.indexType ?: "",
                                    dateFormatter.format(it.boughtAt ?: "") ?: Date(0L),
                                    dateFormatter.format(it.expiresAt ?: "") ?: Date(0L)
                                )
                            }
                        )
                    }
                }

                // A stored value of 1234 becomes "1234" and then 1234; a non-numeric id throws on
                // toInt(), and a missing ad throws through error(), so both end as State.Error.
                val adDetailsModel = myAdUseCase.invoke(adId.toInt()).getOrNull() ?: error("Missing ad data")

                state.emit(
                    State.Success(
                        adDetailsModel.id.toString(),
                        adDetailsModel.title,
                        adDetailsModel.photos.firstOrNull(),
                        adDetailsModel.actions.any { it.type == ActionType.REFRESH },
                        paidFeatureJob.await()
                    )
                )
            }.onFailure {
                state.emit(State.Error)
            }
        }
    }

    companion object {
        private const val PERIOD: Int = 30
        private const val KEY_AD_ID = "adId"
    }

    /**
     * Read on each access; an absent key gives the string "null".
     */
    val adId: String
        get() = savedStateHandle.get<Any>(KEY_AD_ID).toString()

    val myAdListType: MyAdListType?
        get() = MyAdListType.fromString(savedStateHandle["myAdListType"])

    sealed class State {
        object Loading : State()
        // hasRefreshAction is true when any action has type REFRESH.
        data class Success(
            val adId: String,
            val title: String,
            val photoUrl: String? = null,
            val hasRefreshAction: Boolean,
            val paidFeature: StatisticsPaidFeatureModel? = null
        ) : State()

        object Error : State()
    }
}
