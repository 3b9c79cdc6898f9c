/*
 * Gives each posting method a composable title and description for display, tied back to its
 * PostingMethod value through id. The sealed set holds two singleton objects, so a when over it
 * can be exhaustive and instances compare by identity. title and description read string
 * resources, so they must be called from a composable context. The printed-label option returns
 * plain resource text, while the labelless option builds its description through
 * stringResourceBold.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.norravia.delivery.sectionflow.api.models.response.PostingMethod
import com.norravia.design.components.stringResourceBold
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R

sealed interface PostingMethodLabel {
    /**
     * The posting method this option stands for; toLabel maps from that value to the matching
     * object.
     */
    val id: PostingMethod

    @Composable
    fun title(): AnnotatedString
    @Composable
    fun description(): AnnotatedString

    data object PrintedLabel: PostingMethodLabel {
        /**
         * A getter returns the same constant on every read, with no stored backing field.
         */
        override val id: PostingMethod
            get() = PostingMethod.SHIPPING_LABEL

        @Composable
        override fun title(): AnnotatedString {
            return stringResource(
                id = R.string.dlv_confirmation_labelless_shipment_printed_label_title
            ).asAnnotatedString()
        }

        @Composable
        override fun description(): AnnotatedString {
            return stringResource(
                id = R.string.dlv_confirmation_labelless_shipment_printed_label_subtitle
            ).asAnnotatedString()
        }
    }

    data object LabellessInpost: PostingMethodLabel {
        override val id: PostingMethod
            get() = PostingMethod.EXTERNAL_APP

        @Composable
        override fun title(): AnnotatedString {
            return stringResource(
                id = R.string.dlv_confirmation_labelless_shipment_inpost_title
            ).asAnnotatedString()
        }

        @Composable
        override fun description(): AnnotatedString {
            // Unlike the other texts, this one passes the sent-inpost phrase resource in the
            // boldPhraseId list.
            return stringResourceBold(
                textId = R.string.dlv_confirmation_labelless_shipment_inpost_desc,
                boldPhraseId = listOf(R.string.dlv_confirmation_labelless_shipment_sent_inpost)
            )
        }
    }
}
