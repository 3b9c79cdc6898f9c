/*
 * Holds the extra keys shared by the steps contract and the screen that reads those extras.
 */
@file:JvmName("ShowBusinessDeclarationStepsContractKt")

package com.norravia.useraccounts.datacollection

const val PARAMS_DECLARATION_STEP = "DeclarationStep"
const val PARAMS_COUNTRY_NAME = "CountryName"
const val PARAMS_TAX_ID = "TaxID"
