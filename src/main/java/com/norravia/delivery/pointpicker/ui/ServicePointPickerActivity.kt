/*
 * Hosts the point-picker fragment under a toolbar and returns the chosen service point to the
 * caller as an activity result. Its parameters and tracking spec come from the view model. On a
 * first creation, a prefilled-search event is tracked when a previous point or an address is
 * present. The fragment reports a pick through the listener callback, which packs the point into
 * the result intent and finishes. Two Tracker extensions send events and pages only when a name is
 * given, attaching the spec's data.
 */
package com.norravia.delivery.pointpicker.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.databinding.ActivityMapPickerBinding
import com.norravia.delivery.pointpicker.pub.PointPickerListener
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.TrackingEvents
import com.norravia.delivery.pointpicker.pub.TrackingFlag
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class ServicePointPickerActivity : Hilt_ServicePointPickerActivity(), PointPickerListener {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @Named("google_api_key")
    lateinit var googleApiKey: String

    @Inject
    lateinit var locale: Locale

    /**
     * Read through the view model on each access rather than stored in the activity.
     */
    private val trackingSpec: TrackingSpec
        get() = viewModel.params.trackingSpec

    private val trackingEvents: TrackingEvents
        get() = trackingSpec.trackingEvents

    private val viewModel by viewModels<ServicePointPickerViewModel>()

    lateinit var binding: ActivityMapPickerBinding

    companion object {
        const val SERVICE_POINT_PARAMS = "service_point_params"
        const val POINT_PICKER_RESULT_DATA_KEY = "point_service_data_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapPickerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val fragmentTransition = supportFragmentManager.beginTransaction()
        // The replace runs on every onCreate, including after recreation, so a fresh fragment
        // built from the current params fills the container each time.
        fragmentTransition.replace(binding.pointPickerFragment.id, PointPickerFragment.newInstance(viewModel.params))
        fragmentTransition.commit()

        // Only on a fresh start, so a rotation or restore does not send the prefilled event a
        // second time.
        if (savedInstanceState == null) {
            if (viewModel.params.previouslySelectedServicePoint != null ||
                viewModel.params.prefilledAddress != null
            ) {
                tracker.trackEvent(trackingEvents.searchPrefilled, trackingSpec)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is handled like back. The view model hears of it first, then onBackPressed runs
            // the normal back behaviour.
            viewModel.onClickBack()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleServicePointSelected(point: ServicePointUnified) {
        val data = Intent()
        // The caller reads the point from the result intent under this key, and RESULT_OK marks
        // that a point was chosen.
        data.putExtra(POINT_PICKER_RESULT_DATA_KEY, point)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun pointPickerUpdateListener(servicePointUnified: ServicePointUnified) {
        handleServicePointSelected(servicePointUnified)
    }
}

/**
 * Tracks an event with optional additional parameters based on [TrackingFlag]s.
 */
fun Tracker.trackEvent(
    event: String?,
    trackingSpec: TrackingSpec,
    touchPointButton: String? = null
) {
    // A null name sends nothing, so callers can pass optional event fields straight through.
    if (event != null) {
        event(event) {
            // Each flag adds its field in list order. Flags other than USER_ID and SELLER_TYPE add
            // nothing here.
            trackingSpec.additionalParams.forEach {
                when (it) {
                    TrackingFlag.USER_ID -> userId()
                    TrackingFlag.SELLER_TYPE -> sellerType()
                    else -> {}
                }
            }
            // The spec's free-form map is attached to every event, after any flagged fields.
            extraData(trackingSpec.trackingData)
            // Passing a button name, for example "confirm", adds it to the event, while the
            // default null leaves it out.
            if (touchPointButton != null) {
                touchPointButton(touchPointButton)
            }
        }
    }
}

/**
 * Tracks a page change with page name and custom tracking data.
 */
fun Tracker.trackPage(
    page: String?,
    trackingSpec: TrackingSpec
) {
    // Same null rule as trackEvent. Pages carry only the spec's map, not the flags or a button
    // name.
    if (page != null) {
        trackPage(page, trackingSpec.trackingData)
    }
}
