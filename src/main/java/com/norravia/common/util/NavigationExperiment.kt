package com.norravia.common.util

import androidx.appcompat.app.AppCompatActivity
import com.norravia.ui.R

/**
 * The paid-feature screens' navigation experiment (a Triple of its A, B and C variants): in the third variant the
 * up arrow of the flow's first screen cancels the flow, so it shows a close icon there.
 */
fun setUpNavigationExperiment(
    activity: AppCompatActivity,
    navigationExperiment: Triple<Boolean, Boolean, Boolean>,
    trackingHelperParameters: TrackingHelperParameters
) {
    if (!navigationExperiment.third) return
    val updateUpIcon = {
        activity.supportActionBar?.setHomeAsUpIndicator(
            if (isFirstScreenOfTheFlow(activity, trackingHelperParameters)) R.drawable.olx_ic_close_thin else 0
        )
    }
    updateUpIcon()
    activity.supportFragmentManager.addOnBackStackChangedListener { updateUpIcon() }
}

/** Whether the screen shows the flow's first step: nothing has been put on its back stack yet. */
@Suppress("UNUSED_PARAMETER")
fun isFirstScreenOfTheFlow(activity: AppCompatActivity, trackingHelperParameters: TrackingHelperParameters): Boolean =
    activity.supportFragmentManager.backStackEntryCount == 0
