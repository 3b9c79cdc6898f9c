/*
 * Reads an EditText's text with every whitespace character removed, inner spaces included.
 */
package pl.velvolin.features.safedeal.extension

import android.widget.EditText

fun EditText.valueWithoutWhitespaces(): String = text.toString().filterNot { it.isWhitespace() }
