/*
 * A Java-serializable country entry with its name, code, and flags for verification, empty tax IDs
 * and VAT.
 */
package com.norravia.useraccounts.data.model

import java.io.Serializable

data class CountryModel(
    val name: String,
    val code: String,
    val verificationEnabled: Boolean,
    val emptyTaxIdAllowed: Boolean,
    val hasVat: Boolean,
) : Serializable
