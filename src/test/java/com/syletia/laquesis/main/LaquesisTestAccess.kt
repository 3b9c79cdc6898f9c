package com.syletia.laquesis.main

import android.content.Context
import com.syletia.laquesis.data.eventTracking.EventTracker
import com.syletia.laquesis.domain.entities.LaquesisConfig

/** Builds a Laquesis over its own wiring (package-private) with the given tracker. */
object LaquesisTestAccess {
    fun create(context: Context, config: LaquesisConfig, tracker: EventTracker) =
        Laquesis(context, LaquesisInjection(context, config), tracker)
}
