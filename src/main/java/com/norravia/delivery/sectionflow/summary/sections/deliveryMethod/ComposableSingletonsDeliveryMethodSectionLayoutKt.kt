/*
 * Holds three fixed composable lambdas, each rendering DeliveryMethodSectionLayout with a save
 * callback that does nothing. They cover a known operator shown with a package spec, a known
 * operator hidden without one, and a hidden unknown operator with a package spec.
 */
package com.norravia.delivery.sectionflow.summary.sections.deliveryMethod

import androidx.compose.runtime.Composable
import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import com.norravia.delivery.sectionflow.domain.DeliveryOperatorInfo

// Sample delivery method layouts for different operators.
internal object `ComposableSingletons$DeliveryMethodSectionLayoutKt` {

    internal val lambda_1: @Composable () -> Unit = {
        DeliveryMethodSectionLayout(
            operatorInfo = DeliveryOperator.FAN_COURIER.getSellerInfo(),
            packageSpec = packageSpec(),
            isVisible = true,
            onSaveClick = { }
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        DeliveryMethodSectionLayout(
            operatorInfo = DeliveryOperator.INPOST.getSellerInfo(),
            packageSpec = null,
            isVisible = false,
            onSaveClick = { }
        )
    }

    /**
     * Operator info is built directly as Unknown here, not taken from a DeliveryOperator entry.
     */
    internal val lambda_3: @Composable () -> Unit = {
        DeliveryMethodSectionLayout(
            operatorInfo = DeliveryOperatorInfo.Unknown("D2D"),
            packageSpec = packageSpec(),
            isVisible = false,
            onSaveClick = { }
        )
    }
}
