/*
 * Defines the fixed set of reasons a rewards sheet can explain. Each variant supplies a title
 * resource, a description built during composition and an image for WhyIsThatLayout. Subclasses
 * only override these values. The shared Composable method renders them as a bold centered heading
 * above centered body text. Only Insufficient replaces the default lock drawable.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

sealed class WhyIsThatVariant {

    /**
     * This is the default image for every variant that does not override it.
     */
    @get:DrawableRes
    open val imageId: Int = R.drawable.ic_olx_lock

    @get:StringRes
    abstract val titleId: Int

    /**
     * This is composable because each implementation resolves its string resource against the
     * current composition.
     */
    @Composable
    abstract fun description(): String

    /**
     * It declares no layout of its own, so the caller's container places its two Texts and the
     * spacer.
     */
    @Composable
    fun Composable() {
        Text(
            text = stringResource(titleId),
            style = h4.bold().copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description(),
            style = p3.copy(textAlign = TextAlign.Center)
        )
    }

    /**
     * limit and earn fill the description's format arguments in that order; for example, limit 500
     * and earn 120 are passed as 500 and then 120.
     */
    data class ReachedLimit(
        val limit: Int,
        val earn: Int
    ) : WhyIsThatVariant() {

        override val titleId: Int = R.string.loyalty_checkout_rewards_sheet_title_cap_reached

        @Composable
        override fun description(): String = stringResource(
            R.string.loyalty_checkout_rewards_sheet_description_cap_reached,
            limit,
            earn
        )
    }

    /**
     * Only the limit is formatted into this variant's description.
     */
    data class ExceedLimit(
        val limit: Int
    ) : WhyIsThatVariant() {

        override val titleId: Int = R.string.loyalty_checkout_rewards_sheet_title_cap_exceeded

        @Composable
        override fun description(): String = stringResource(
            R.string.loyalty_checkout_rewards_sheet_description_cap_exceeded,
            limit
        )
    }

    /**
     * This variant carries no values, so a single object serves every use and its description has
     * no format arguments.
     */
    data object Insufficient : WhyIsThatVariant() {

        override val titleId: Int = R.string.loyalty_checkout_rewards_sheet_title_insufficient

        @Composable
        override fun description(): String =
            stringResource(R.string.loyalty_checkout_rewards_sheet_description_insufficient)

        @DrawableRes
        override val imageId: Int = R.drawable.olx_money
    }
}
