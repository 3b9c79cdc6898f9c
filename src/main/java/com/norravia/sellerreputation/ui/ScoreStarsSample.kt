/*
 * Holds a reusable composable lambda that stacks eighteen ScoreStars rows in a column aligned to
 * the top and start, with scores running from 1 to 5.
 */
package com.norravia.sellerreputation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment

internal val ScoreStarsSample = composableLambdaInstance(
    669214465, false,
    @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // After 1, the scores come in pairs on either side of each .25 and .75 boundary, for
            // example 1.24 then 1.25 and 1.74 then 1.75. Each boundary can then be compared with
            // the row next to it.
            ScoreStars(score = 1f)
            ScoreStars(score = 1.24f)
            ScoreStars(score = 1.25f)
            ScoreStars(score = 1.74f)
            ScoreStars(score = 1.75f)
            ScoreStars(score = 2.24f)
            ScoreStars(score = 2.25f)
            ScoreStars(score = 2.74f)
            ScoreStars(score = 2.75f)
            ScoreStars(score = 3.24f)
            ScoreStars(score = 3.25f)
            ScoreStars(score = 3.74f)
            ScoreStars(score = 3.75f)
            ScoreStars(score = 4.24f)
            ScoreStars(score = 4.25f)
            ScoreStars(score = 4.74f)
            ScoreStars(score = 4.75f)
            ScoreStars(score = 5f)
        }
    }
)
