package com.norravia.useraccounts.ui.steps.confirmation.model

import java.io.Serializable

/**
 * A labelled value row built from business data for the confirmation step
 */
data class BusinessDataRowItem(val label: String, val value: String) : Serializable
