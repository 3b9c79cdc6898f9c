/*
 * Holds one composable lambda that builds a fixed Challenge and passes it to
 * ChallengeDetailsScreen with the default locale and a two-argument callback.
 */
package com.norravia.loyaltyhub.impl.challenge

import androidx.compose.runtime.Composable
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import java.util.Locale

object `ComposableSingletons$ChallengeDetailsScreenKt` {
    // Preview content: a sample booster challenge rendered with the default locale and no-op actions
    internal val `lambda-1`: @Composable () -> Unit = {
        ChallengeDetailsScreen(
            Challenge(
                Challenge.Type.Booster("sell"),
                true,
                "2023-01-01T11:33:55.922974Z",
                "2023-01-01T11:33:55.922974Z",
                Challenge.Prize.Points(150),
                "TODO",
                emptyList()
            ),
            Locale.getDefault(),
            { _, _ -> }
        )
    }
}
