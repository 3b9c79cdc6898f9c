/*
 * Contract for fetching the raw DAC7 status data model from a coroutine.
 */
package com.norravia.useraccounts.dac7.profile.domain.repository

import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusDataModel

interface Dac7Repository {
    suspend fun getDac7Status(): Dac7StatusDataModel
}
