/*
 * Shows BlockUserConfirmationView, binding its back and ok callbacks to empty lambdas.
 */
package com.norravia.blockreport.impl.block

import androidx.compose.runtime.Composable

@Composable
fun BlockUserActivityLambda3() {
    BlockUserConfirmationView(
        back = BlockUserActivityLambda3Action1,
        ok = BlockUserActivityLambda3Action2
    )
}
