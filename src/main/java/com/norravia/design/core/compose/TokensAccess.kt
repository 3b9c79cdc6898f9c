package com.norravia.design.core.compose

import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.tokens.OlxTokens

/**
 * The current theme's tokens; read inside OlxTheme.
 */
val tokens: OlxTokens
    @Composable get() = Tokens
