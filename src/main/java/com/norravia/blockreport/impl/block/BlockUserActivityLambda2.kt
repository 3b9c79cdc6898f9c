/*
 * Shows BlockUserView with triggerReportAsResult off, passing do-nothing lambdas for report and
 * cancel.
 */
package com.norravia.blockreport.impl.block

import androidx.compose.runtime.Composable

@Composable
fun BlockUserActivityLambda2() {
    BlockUserView(
        triggerReportAsResult = false,
        report = BlockUserActivityLambda2Action1,
        cancel = BlockUserActivityLambda2Action2
    )
}
