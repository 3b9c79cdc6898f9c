/*
 * Turns the declaration outcome handed to the result screen into its icon, texts and FAQ
 * visibility. The status is read once from saved state, and every display property is fixed from
 * it at construction.
 */
package com.norravia.useraccounts.ui.result

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.useraccounts.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeclarationResultViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException if the key is missing or holds null, so the
     * view model cannot be created without a status.
     */
    val result: DeclarationResult = requireNotNull(savedStateHandle["DeclarationResultActivity.EXTRA_STATUS"])

    /**
     * Each when covers every DeclarationResult value, so adding a value will not compile until
     * every property maps it.
     */
    val iconResource: Int = when (result) {
        DeclarationResult.SUCCESS -> R.drawable.olx_ic_success_image
        DeclarationResult.ALREADY_DECLARED -> com.norravia.ui.R.drawable.olx_ic_warning
    }

    @StringRes
    val titleTextResource: Int = when (result) {
        DeclarationResult.SUCCESS -> com.norravia.ui.R.string.uacc_data_success_title
        DeclarationResult.ALREADY_DECLARED -> com.norravia.ui.R.string.uacc_data_user_already_declared_title
    }

    @StringRes
    val descriptionTextResource: Int? = when (result) {
        DeclarationResult.SUCCESS -> com.norravia.ui.R.string.uacc_data_success_message
        DeclarationResult.ALREADY_DECLARED -> null
    }

    @StringRes
    val closeTextResource: Int = when (result) {
        DeclarationResult.SUCCESS -> com.norravia.ui.R.string.uacc_data_success_done
        DeclarationResult.ALREADY_DECLARED -> com.norravia.ui.R.string.uacc_data_user_already_declared_close
    }

    val faqVisible: Boolean = when (result) {
        DeclarationResult.SUCCESS -> true
        DeclarationResult.ALREADY_DECLARED -> false
    }
}
