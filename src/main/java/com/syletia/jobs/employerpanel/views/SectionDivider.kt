/*
 * Draws a full-width 2 dp horizontal divider with a 16 dp inset on each side; it takes no
 * parameters, so every call draws the same line.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SectionDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        thickness = 2.dp
    )
}
