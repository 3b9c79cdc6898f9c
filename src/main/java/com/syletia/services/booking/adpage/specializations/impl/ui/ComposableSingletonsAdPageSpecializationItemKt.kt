/*
 * Holds two composable lambdas as fields of a singleton object; each renders
 * AdPageSpecializationItem with a different fixed entry from SpecializationsDummy.
 */
package com.syletia.services.booking.adpage.specializations.impl.ui

import androidx.compose.runtime.Composable
import com.norravia.services.specializations.impl.domain.dummy.SpecializationsDummy

object `ComposableSingletons$AdPageSpecializationItemKt` {

    internal val lambda_1: @Composable () -> Unit = {
        AdPageSpecializationItem(specialization = SpecializationsDummy.specialization)
    }

    /**
     * Same call as lambda_1, but it passes longSpecialization instead of specialization.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AdPageSpecializationItem(specialization = SpecializationsDummy.longSpecialization)
    }
}
