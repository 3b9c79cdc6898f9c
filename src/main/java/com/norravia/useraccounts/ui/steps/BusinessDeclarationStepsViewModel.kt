/*
 * Keeps the inputs gathered across the declaration steps (country, email, phone and tax number) in
 * the SavedStateHandle, so they survive configuration changes and process recreation. Each
 * property reads and writes its own key directly and keeps no cached copy.
 */
package com.norravia.useraccounts.ui.steps

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norravia.useraccounts.data.model.CountryModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * A view model scoped to business declaration steps activity composition, that provides various steps inputs, such
 * as country, email, etc.
 */
@HiltViewModel
internal class BusinessDeclarationStepsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is true for any stored non-null email, including blank text; only null counts as
     * absent.
     */
    fun hasEmail(): Boolean = email != null

    fun hasPhone(): Boolean = phone != null

    /**
     * Assigning null stores null, so later reads and the has-checks report the value as missing.
     */
    var country: CountryModel?
        get() = savedStateHandle[KEY_COUNTRY]
        set(value) {
            savedStateHandle[KEY_COUNTRY] = value
        }

    var email: String?
        get() = savedStateHandle[KEY_EMAIL]
        set(value) {
            savedStateHandle[KEY_EMAIL] = value
        }

    var phone: String?
        get() = savedStateHandle[KEY_PHONE]
        set(value) {
            savedStateHandle[KEY_PHONE] = value
        }

    var taxNumber: String?
        get() = savedStateHandle[KEY_TAX_NUMBER]
        set(value) {
            savedStateHandle[KEY_TAX_NUMBER] = value
        }

    /**
     * The class-name prefix keeps these keys apart from any other entries in the same handle.
     */
    private companion object {

        const val KEY_COUNTRY = "BusinessDeclarationStepsViewModel.Country"

        const val KEY_EMAIL = "BusinessDeclarationStepsViewModel.Email"

        const val KEY_PHONE = "BusinessDeclarationStepsViewModel.Phone"

        const val KEY_TAX_NUMBER = "BusinessDeclarationStepsViewModel.TaxNumber"
    }
}
