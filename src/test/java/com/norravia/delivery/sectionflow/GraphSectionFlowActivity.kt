package com.norravia.delivery.sectionflow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerActivity
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Test helper: the section flow's date-time picker hosted in the program's graph (TablicaApplication's activity
 * component and Hilt's view model factory), as the checkout's and seller confirmation's Hilt pickers host it; the
 * tracking helper, which the base never reads, stays unset.
 */
class GraphSectionFlowActivity : DateTimePickerActivity(), GeneratedComponentManagerHolder {
    override lateinit var trackingHelper: TrackingHelper

    private val components = ActivityComponentManager(this)

    override fun componentManager() = components

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** The picker's contract pointed at [GraphSectionFlowActivity], as each flow's contract names its own activity. */
class GraphDateTimePickerContract : DateTimePickerContract<GraphSectionFlowActivity>() {
    override val activityClass = GraphSectionFlowActivity::class
}

/** Test helper: a plain screen in the program's graph that hosts the summary sections, as a flow's summary screen does. */
class GraphSummaryActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val components = ActivityComponentManager(this)

    override fun componentManager() = components

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
