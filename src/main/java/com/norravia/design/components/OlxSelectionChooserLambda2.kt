/*
 * Lays out two OlxSelectionChooser samples in a padded column: one with only a label and hint, and
 * one with a chosen value and a trailing tick image.
 */
package com.norravia.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal val olxSelectionChooserLambda2: @Composable() () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // With no value given, this sample relies on the hint to fill the empty field.
                OlxSelectionChooser(
                    label = "Categorie",
                    hint = "Choose"
                )
                // The trailing image has a null contentDescription, so accessibility services skip
                // it.
                OlxSelectionChooser(
                    label = "Locatia",
                    value = "Arges, Campulung",
                    trailingIcon = {
                        Image(painter = painterResource(id = R.drawable.olx_ic_tick_activated), contentDescription = null)
                    }
                )
            }
        }
