/*
 * Lets a section draw itself in Compose and report user input through onInput.
 */
package com.norravia.delivery.sectionflow.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput

interface SectionData {

    @Composable
    fun Composable(
        onInput: (SectionInput) -> Unit,
        modifier: Modifier,
    )

}
