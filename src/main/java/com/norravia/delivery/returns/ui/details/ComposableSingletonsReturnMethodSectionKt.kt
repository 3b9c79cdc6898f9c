/*
 * Holds two stored composable lambdas that each call ReturnMethodSection with the sample
 * previewReturn delivery and empty callbacks.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.data.model.previewReturn

@Suppress("ObjectPropertyName")
object `ComposableSingletons$ReturnMethodSectionKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        ReturnMethodSection(true, true, previewReturn.delivery, {}, {})
    }
    /**
     * Differs from `lambda-1` only in passing false as the first argument.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        ReturnMethodSection(false, true, previewReturn.delivery, {}, {})
    }
}
