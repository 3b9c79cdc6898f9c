/*
 * Models a loyalty challenge as an immutable, parcelable value whose type and prize each supply
 * their own composable UI text and controls. The type provides a title, icon, call-to-action
 * buttons and its "how it works" lines, and the prize adds its own lines and a reward description.
 * Challenge.howItWorksSteps joins the type's lines with the prize's lines into one list. Buttons
 * do not act themselves; they pass an action and a tracking event to a callback from the caller.
 * Members marked @Composable read string resources, so they must be called during composition.
 */
package com.norravia.loyaltyhub.impl.model.hub

import android.os.Parcelable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.utils.asAnnotatedString
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.challenge.ChallengeScreenActions
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.ui.R
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Dates are kept as plain strings and are not parsed here; completionDate stays null until it is
 * set, and steps carries per-step ordinal and completion data alongside it.
 */
@Immutable
@Parcelize
data class Challenge(
    val type: Type,
    val enabled: Boolean,
    val startDate: String,
    val expirationDate: String,
    val prize: Prize,
    val completionDate: String? = null,
    val steps: List<Step>
) : Parcelable {
    /**
     * Type is a plain interface, not a sealed one, so other implementations can exist outside this
     * file; because each variant is a data class holding typeName, two types are equal only when
     * both the class and typeName match.
     */
    interface Type : Parcelable {
        @Composable
        fun title(): String
        fun icon(): Int

        /**
         * Declared as a ColumnScope extension so implementations can centre each button with
         * Modifier.align inside the caller's Column.
         */
        @Composable
        fun ColumnScope.CtaButtons(
            input: (action: ChallengeScreenActions, event: TrackingEventType) -> Unit
        )
        /**
         * Receives the whole Challenge so that a variant can put challenge fields such as dates
         * into its text.
         */
        @Composable
        fun howItWorksSteps(locale: Locale, challenge: Challenge): List<AnnotatedString>
        val typeName: String

        @Parcelize
        data class Sell(override val typeName: String) : Type {
            @Composable
            override fun title(): String {
                return stringResource(R.string.loyalty_hub_challenges_sell_title)
            }

            /**
             * The id comes from the loyalty hub module's own R class, not the shared
             * com.norravia.ui.R imported above.
             */
            override fun icon(): Int {
                return com.norravia.loyaltyhub.impl.R.drawable.olx_ic_private_seller
            }

            @Composable
            override fun ColumnScope.CtaButtons(
                input: (action: ChallengeScreenActions, event: TrackingEventType) -> Unit
            ) {
                // Each tap sends an action and a tracking event in one callback, so navigation and
                // analytics come from the same call.
                OlxPrimaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.loyalty_hub_post_ad),
                    variant = ButtonVariant.BIG,
                    onClick = {
                        input(ChallengeScreenActions.PostAd, TrackingEventType.Click.REWARDS_CHALLENGE_CTA)
                    }
                )
                // Puts 16dp of vertical space between the primary and tertiary buttons in the
                // column.
                Spacer(modifier = Modifier.height(16.dp))
                // This button sends REWARDS_CHALLENGE_SEE_MORE instead of REWARDS_CHALLENGE_CTA,
                // so tracking can tell the two Sell buttons apart.
                OlxTertiaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.loyalty_hub_see_active_ads),
                    variant = ButtonVariant.BIG,
                    onClick = {
                        input(ChallengeScreenActions.SeeAllAds, TrackingEventType.Click.REWARDS_CHALLENGE_SEE_MORE)
                    }
                )
            }

            @Composable
            override fun howItWorksSteps(locale: Locale, challenge: Challenge): List<AnnotatedString> {
                // The first line bolds the part of its text that matches the separate _bold
                // resource, and the second line has no styling; both are resolved through
                // stringResource, so the locale argument is not used here.
                return listOf(
                    stringResource(R.string.loyalty_hub_challenge_sell_1step).bold(
                        parts = listOf(stringResource(R.string.loyalty_hub_challenge_sell_1step_bold))
                    ),
                    stringResource(R.string.loyalty_hub_challenge_sell_2step)
                        .asAnnotatedString()
                )
            }
        }

        @Parcelize
        data class Booster(override val typeName: String) : Type {
            @Composable
            override fun title(): String {
                return stringResource(R.string.loyalty_hub_challenges_token_booster_title)
            }

            override fun icon(): Int {
                return com.norravia.loyaltyhub.impl.R.drawable.time_expired
            }

            @Composable
            override fun ColumnScope.CtaButtons(
                input: (action: ChallengeScreenActions, event: TrackingEventType) -> Unit
            ) {
                OlxPrimaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.loyalty_hub_search_on_olx),
                    variant = ButtonVariant.BIG,
                    onClick = {
                        input(ChallengeScreenActions.SearchOnOlx, TrackingEventType.Click.REWARDS_CHALLENGE_CTA)
                    }
                )
            }

            @Composable
            override fun howItWorksSteps(locale: Locale, challenge: Challenge): List<AnnotatedString> {
                // startDate and expirationDate are placed into the format string exactly as
                // stored, so how they look depends on the strings the backend or mapper supplied.
                return listOf(
                    stringResource(
                        R.string.loyalty_hub_challenge_token_booster_1step,
                        challenge.startDate,
                        challenge.expirationDate
                    ).bold(parts = listOf(stringResource(R.string.loyalty_hub_challenge_token_booster_1step_bold))),
                    stringResource(R.string.loyalty_hub_challenge_token_booster_2step).asAnnotatedString()
                )
            }
        }

        @Parcelize
        data class PostAd(override val typeName: String) : Type {
            @Composable
            override fun title(): String {
                return "Post Ad challenge"
            }

            override fun icon(): Int {
                return com.norravia.loyaltyhub.impl.R.drawable.olx_ic_private_seller
            }

            @Composable
            override fun ColumnScope.CtaButtons(
                input: (action: ChallengeScreenActions, event: TrackingEventType) -> Unit
            ) {
                OlxPrimaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "Some button",
                    variant = ButtonVariant.BIG,
                    onClick = { }
                )
            }

            @Composable
            override fun howItWorksSteps(locale: Locale, challenge: Challenge): List<AnnotatedString> {
                return listOf(
                    AnnotatedString.Builder().apply {

                    }.toAnnotatedString(),
                    AnnotatedString.Builder().apply {

                    }.toAnnotatedString()
                )
            }
        }
    }

    /**
     * Sealed, so Booster and Points are the only prizes, and a when over Prize needs no else
     * branch.
     */
    @Parcelize
    sealed interface Prize : Parcelable {
        @Parcelize
        data class Booster(val boosterFactor: Int): Prize {
            @Composable
            override fun howItWorksStep(locale: Locale, challenge: Challenge): List<AnnotatedString> {
                // The step is passed as its own bold part, so the whole line is bold.
                val step = stringResource(R.string.loyalty_hub_challenges_token_booster_howitworks_step)
                return listOf(
                    step.bold(parts = listOf(step))
                )
            }

            @Composable
            override fun rewardDescription(locale: Locale): String {
                return stringResource(R.string.loyalty_hub_challenges_token_booster_reward_description)
            }

        }

        @Parcelize
        data class Points(val tokensAmount: Int): Prize {
            @Composable
            override fun howItWorksStep(locale: Locale, challenge: Challenge): List<AnnotatedString> {
                // Uses getLocalizedResources(locale) instead of stringResource, so the plural form
                // follows the given locale; tokensAmount both picks the plural category and fills
                // the format argument, e.g. 1 in English picks the "one" form and inserts 1.
                return listOf(
                    getLocalizedResources(locale).getQuantityString(
                        R.plurals.loyalty_hub_challenges_sell_desc_three,
                        tokensAmount,
                        tokensAmount
                    )
                        .bold(
                            parts = listOf(
                                getLocalizedResources(locale).getQuantityString(
                                    R.plurals.loyalty_hub_challenges_points_howitworks_step_bold,
                                    tokensAmount,
                                    tokensAmount
                                )
                            )
                        )
                )
            }

            @Composable
            override fun rewardDescription(locale: Locale): String {
                // The number is put in front by string concatenation and the plural is looked up
                // without format arguments; for example, 5 gives "5 " followed by that locale's
                // "other" form of the points word.
                return "$tokensAmount " + getLocalizedResources(locale).getQuantityString(
                    R.plurals.loyalty_hub_balance_points,
                    tokensAmount
                )
            }

        }

        @Composable
        fun rewardDescription(locale: Locale): String

        @Composable
        fun howItWorksStep(locale: Locale, challenge: Challenge): List<AnnotatedString>
    }

    /**
     * ordinal places a step within the challenge, and a null completionDate means that step is not
     * done.
     */
    @Parcelize
    data class Step(
        val ordinal: Int,
        val completionDate: String? = null
    ) : Parcelable

    /**
     * The type's lines always come first and the prize's lines last; for example, a Sell challenge
     * with a Points prize yields 2 + 1 = 3 lines.
     */
    @Composable
    fun howItWorksSteps(locale: Locale): List<AnnotatedString> {
        return buildList {
            // this@Challenge is needed because inside buildList the plain receiver is the
            // MutableList being built.
            addAll(type.howItWorksSteps(locale, this@Challenge))
            addAll(prize.howItWorksStep(locale, this@Challenge))
        }
    }
}
