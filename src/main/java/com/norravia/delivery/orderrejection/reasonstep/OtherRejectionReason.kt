/*
 * A reason choice for "other" that carries optional free text in input, with a title resource that
 * defaults to the seller prompt string.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.ui.R

data class OtherRejectionReason(
    @StringRes private val titleResId:Int = R.string.seller_rejection_reason_prompt_other,
    val input: String? = null
) : Reason {
    @Composable
    override fun title(): String = stringResource(titleResId)
}
