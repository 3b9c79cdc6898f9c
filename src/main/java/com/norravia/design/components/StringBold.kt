package com.norravia.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * This text with the first occurrence of each of [textsToBold] in bold.
 */
@Composable
fun String.bold(textsToBold: List<String>): AnnotatedString = bold(text = this, boldPhrase = textsToBold)
