/*
 * Shared length cap for the survey's free-text suggestion.
 */
@file:JvmName("AccountStatisticsViewModelKt")

package com.norravia.myads.impl.statistics.account

const val MAX_SUGGESTION_CHARS = 2000
