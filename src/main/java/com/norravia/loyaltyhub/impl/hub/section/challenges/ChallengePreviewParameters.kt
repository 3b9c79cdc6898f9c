/*
 * Feeds the challenges section preview with fixed sample data; Compose reads the provider's values
 * and renders the preview once for each list it yields. Only the first list has a points prize
 * (200). The two- and three-entry lists start with a Sell challenge followed by Booster
 * challenges, each rewarding Booster(2), so both challenge types and both prize kinds appear
 * across the previews. Every challenge is enabled.
 */
package com.norravia.loyaltyhub.impl.hub.section.challenges

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Supplies Compose previews with challenge lists of one, two and three entries, so the section can
 * be checked with a single card and with several cards side by side. Every date is empty and no
 * challenge has steps.
 */
internal class ChallengePreviewParameters : PreviewParameterProvider<List<Challenge>> {
    /**
     * This is a getter, so every read builds a new sequence. sequenceOf takes its lists as
     * ordinary arguments, so all three lists and their six Challenge objects are built at that
     * moment rather than lazily. To add a preview case, append another list here; its place in the
     * sequence sets the preview's order.
     */
    override val values: Sequence<List<Challenge>>
        get() = sequenceOf(
            listOf(
                Challenge(
                    type = Challenge.Type.Sell(""),
                    enabled = true,
                    prize = Challenge.Prize.Points(200),
                    startDate = "",
                    expirationDate = "",
                    steps = listOf()
                ),
            ),
            listOf(
                Challenge(
                    type = Challenge.Type.Sell(""),
                    enabled = true,
                    prize = Challenge.Prize.Booster(2),
                    startDate = "",
                    expirationDate = "",
                    steps = listOf()
                ),
                Challenge(
                    type = Challenge.Type.Booster(""),
                    enabled = true,
                    prize = Challenge.Prize.Booster(2),
                    startDate = "",
                    expirationDate = "",
                    steps = listOf()
                ),
            ),
            listOf(
                Challenge(
                    type = Challenge.Type.Sell(""),
                    enabled = true,
                    prize = Challenge.Prize.Booster(2),
                    startDate = "",
                    expirationDate = "",
                    steps = listOf()
                ),
                Challenge(
                    type = Challenge.Type.Booster(""),
                    enabled = true,
                    prize = Challenge.Prize.Booster(2),
                    startDate = "",
                    expirationDate = "",
                    steps = listOf()
                ),
                Challenge(
                    type = Challenge.Type.Booster(""),
                    enabled = true,
                    prize = Challenge.Prize.Booster(2),
                    startDate = "",
                    expirationDate = "",
                    steps = listOf()
                ),
            ),
        )
}
