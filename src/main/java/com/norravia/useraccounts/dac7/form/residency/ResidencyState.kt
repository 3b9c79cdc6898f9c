package com.norravia.useraccounts.dac7.form.residency

/**
 * A data class that represents the state for the residency section of the DAC7 form.
 *
 * @property countries The list of country names.
 */
data class ResidencyState(val countries: List<String>)
