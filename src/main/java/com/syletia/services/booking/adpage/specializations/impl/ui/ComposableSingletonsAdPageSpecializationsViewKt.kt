/*
 * Keeps four composable lambdas in a singleton object. Each one draws AdPageSpecializationsView
 * with a fixed SpecializationsDummy list and a fixed isLeadgenIntegrated flag. The lambdas differ
 * only in which list they pass and how the flag is set.
 */
package com.syletia.services.booking.adpage.specializations.impl.ui

import androidx.compose.runtime.Composable
import com.norravia.services.specializations.impl.domain.dummy.SpecializationsDummy

object `ComposableSingletons$AdPageSpecializationsViewKt` {

    internal val lambda_1: @Composable () -> Unit = {
        AdPageSpecializationsView(
            specializations = SpecializationsDummy.specializations,
            isLeadgenIntegrated = false
        )
    }

    /**
     * Passes exactly the same arguments as lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AdPageSpecializationsView(
            specializations = SpecializationsDummy.specializations,
            isLeadgenIntegrated = false
        )
    }

    /**
     * Switches to the specializationsMore list and keeps the flag false.
     */
    internal val lambda_3: @Composable () -> Unit = {
        AdPageSpecializationsView(
            specializations = SpecializationsDummy.specializationsMore,
            isLeadgenIntegrated = false
        )
    }

    /**
     * The only lambda here that sets isLeadgenIntegrated to true.
     */
    internal val lambda_4: @Composable () -> Unit = {
        AdPageSpecializationsView(
            specializations = SpecializationsDummy.specializationsMore, isLeadgenIntegrated = true
        )
    }
}
