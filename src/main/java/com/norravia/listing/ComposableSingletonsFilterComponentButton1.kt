/*
 * Defines a stored composable lambda that lays out two FilterComponentButton calls side by side:
 * an unselected "Choose Category" button and a selected "Berlin" button that receives an icon
 * lambda.
 */
package com.norravia.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public val ComposableSingletonsFilterComponentButton1:
        @Composable
        Function0<Unit> =
    @Composable {
        // Buttons sit 8dp apart with 8dp padding on the left and right, aligned to the top of the
        // row.
        Row(modifier = Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top, content = { 
                        FilterComponentButton(
                          text = "Choose Category",
                        )
                        FilterComponentButton(
                          text = "Berlin",
                          icon = com.norravia.listing.ComposableSingletonsFilterComponentButton1_1_1,
                          selected = true,
                        )
         })
    }
