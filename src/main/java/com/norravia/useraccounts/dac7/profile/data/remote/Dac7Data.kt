/*
 * Serializable pairing of status and articles, where neither field has a default.
 */
package com.norravia.useraccounts.dac7.profile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Dac7Data(val status: Dac7Status, val articles: Dac7Articles)
