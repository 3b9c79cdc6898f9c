package com.norravia.design.core.compose

import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.tokens.OlxTokens

/**
 * Function form of [tokens], for callers that read them as getTokens().
 */
@Composable
fun getTokens(): OlxTokens = Tokens
