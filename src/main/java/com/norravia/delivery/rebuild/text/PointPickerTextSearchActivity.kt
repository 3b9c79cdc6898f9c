package com.norravia.delivery.rebuild.text

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.text.search.SearchResultsState
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Text search of service points for one fulfillment id ("arg_fulfillment_id"). Choosing a result
 * returns it under [ARG_SERVICE_POINT] with RESULT_OK; cancelling returns no result.
 */
@AndroidEntryPoint
internal class PointPickerTextSearchActivity : Hilt_PointPickerTextSearchActivity() {

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: PointPickerTextSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                // The view model keeps the chosen result in the success state; it is handed back
                // to the caller as soon as it appears.
                val selected = (state.resultsState as? SearchResultsState.Success)?.selected
                LaunchedEffect(selected) {
                    selected?.let(::setResult)
                }
                PointPickerTextSearch(viewModel) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun setResult(servicePoint: ServicePoint) {
        tracker.trackEvent(SEARCH_SELECT_EVENT, mapOf("touch_point_button" to TOUCH_POINT))
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(ARG_SERVICE_POINT, servicePoint) })
        finish()
    }

    companion object {
        const val ARG_SERVICE_POINT = "arg_service_point"
        const val ARG_FULFILLMENT_ID = "arg_fulfillment_id"
        const val TOUCH_POINT = "pick_up_point"
        private const val SEARCH_SELECT_EVENT = "search_result_selected"
    }
}
