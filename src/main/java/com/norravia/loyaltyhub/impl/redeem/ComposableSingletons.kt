/*
 * Keeps composable lambdas in object fields so each is built once; one draws the close icon, and
 * another renders RedeemComposable with fixed sample text, passing the empty lambda as its last
 * argument.
 */
package com.norravia.loyaltyhub.impl.redeem

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.ui.R

object ComposableSingletons {

    object RedeemComposableKt {

        /**
         * With a null contentDescription, accessibility services treat this image as decorative
         * and skip it.
         */
        internal var lambda_1: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.olx_ic_close_thick),
                contentDescription = null
            )
        }

        internal var lambda_2: @Composable () -> Unit = { }

        internal var lambda_3: @Composable () -> Unit = {
            RedeemComposable(
                "1" to "free delivery for 5 zl",
                "Activate 1 free delivery?",
                "",
                "",
                "",
                {},
                lambda_2
            )
        }
    }
}
