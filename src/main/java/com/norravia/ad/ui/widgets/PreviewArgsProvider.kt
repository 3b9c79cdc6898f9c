/*
 * Feeds Compose previews with phone, chat and buy button-state triples, produced as nested cross
 * products of three option sequences.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PreviewArgsProvider : PreviewParameterProvider<Triple<YesWithCallbackOrNo.WithDisable, YesWithCallbackOrNo.WithDisable, YesWithCallbackOrNo.Simple>> {

        // Every combination of phone, chat and buy states, built once
        override val values: Sequence<Triple<YesWithCallbackOrNo.WithDisable, YesWithCallbackOrNo.WithDisable, YesWithCallbackOrNo.Simple>> =
            run {
                val no = YesWithCallbackOrNo.No
                val disabled = YesWithCallbackOrNo.YesDisabled
                // Phone and chat each offer three states, with YesEnabled clicks that do nothing.
                val showPhonePossibilities = sequenceOf(no, disabled , YesWithCallbackOrNo.YesEnabled(onClick = {}))
                val showChatPossibilities = sequenceOf(no, disabled,  YesWithCallbackOrNo.YesEnabled(onClick = {}))
                // Buy has only two options because YesDisabled is not Simple, giving 3 × 3 × 2 =
                // 18 triples.
                val showBuyPossibilities = sequenceOf(no, YesWithCallbackOrNo.YesEnabled(onClick = {}))

                // Phone varies slowest and buy fastest, so the first two triples are (No, No, No)
                // and (No, No, YesEnabled).
                showPhonePossibilities.flatMap { showPhone ->
                    showChatPossibilities.flatMap { showChat ->
                        showBuyPossibilities.map { showBuy ->
                            Triple(showPhone,showChat,showBuy)
                        }
                    }
                }
            }
}
