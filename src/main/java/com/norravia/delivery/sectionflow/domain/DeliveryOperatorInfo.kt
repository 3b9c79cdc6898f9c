/*
 * Gives the title and description texts for an operator, either from string resources for known
 * operators or from a raw title for unknown ones. Both cases are Parcelable, so they can travel in
 * bundles. They are read inside composition.
 */
package com.norravia.delivery.sectionflow.domain

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface DeliveryOperatorInfo : Parcelable {

    @Composable
    fun title(): String

    @Composable
    fun description(): String

    /**
     * A Known that gets only a title still resolves its description, from the R.string.empty
     * resource.
     */
    @Parcelize
    data class Known(
        @VisibleForTesting @StringRes val titleRes: Int,
        @VisibleForTesting @StringRes val descriptionRes: Int = R.string.empty
    ) : DeliveryOperatorInfo {
        @Composable
        override fun title(): String = stringResource(titleRes)

        @Composable
        override fun description(): String = stringResource(descriptionRes)

    }

    /**
     * Holds the title as given by the API. The description is always an empty string.
     */
    @Parcelize
    data class Unknown(
        private val title: String,
    ) : DeliveryOperatorInfo {
        @Composable
        override fun title(): String = title

        @Composable
        override fun description(): String = ""
    }
}
