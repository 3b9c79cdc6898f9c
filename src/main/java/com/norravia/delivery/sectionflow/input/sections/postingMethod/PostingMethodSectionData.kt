/*
 * Holds the posting-method radio choices and an optional error text, and renders them through
 * PostingMethodSection.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput

/**
 * The defaults give an empty option list, no selection and no error resource, so an instance can
 * exist before any options arrive.
 */
data class PostingMethodSectionData(
    val data: RadioGroupData<PostingMethodLabel> = RadioGroupData(
        values = emptyList(),
        selected = null
    ),
    @param:StringRes val errorTextId: Int? = null
) : SectionData {
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // updateState is passed on as input, so changes made in the section flow back to the
        // caller.
        PostingMethodSection( sectionData = this , input = updateState)
    }
}
