/*
 * Renders a warranty input block with Jetpack Compose: a header row with an umbrella icon and
 * title, a label, and a full-width field for the warranty period in months. Every edit passes
 * through a digit filter before it is stored in saveable state, so the field only ever holds an
 * empty string or a run of digits. The preview renders the block in light and dark modes.
 */
package com.norravia.cyrolia.impl.view.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.cyrolia.domain.entities.RelatedAd
import com.norravia.cyrolia.impl.R
import com.norravia.design.core.compose.typography.h4
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.impl.view.ui.typography.p3

@Composable
fun OlxWarrantyInformationEditView(onWidgetItemSelectedListener: ((RelatedAd) -> Unit)? = null,) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 4.dp, 0.dp, 4.dp)
    ) {
        Row {
            Image(painter = painterResource(id = R.drawable.ic_umbrella), contentDescription = null)
            Text(
                text = "Warranty",
                modifier = Modifier.padding(8.dp, 0.dp, 0.dp, 0.dp),
                style = h4.copy(color = MaterialTheme.colors.primary)
            )
        }

        Text(
            text = "Warranty period (in months)",
            style = bold(size = p3, color = MaterialTheme.colors.onPrimary),
            modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 8.dp)
        )

        // Saveable state keeps the typed digits across recreation such as rotation; it starts
        // empty.
        val input = rememberSaveable { mutableStateOf("") }
        // Remembered so the pattern is built once rather than on each recomposition; it needs one
        // or more digits and nothing else, so "12" passes while "1a", "-3" or "1.5" fail.
        val isNumber = remember { Regex("^\\d+$") }
        // The number keyboard is only a hint; pasted or hardware-keyboard input still reaches the
        // filter below.
        val kbOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

        TextField(
            value = input.value,
            onValueChange = { text ->
                // Only accept an empty field or digits
                if (text.isEmpty() || text.matches(isNumber)) {
                    // A rejected edit leaves the state untouched, so the field keeps its previous
                    // text.
                    input.value = text
                }
            },
            trailingIcon = { Text(text = "months") },
            keyboardOptions = kbOptions,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview(name = "Light Mode", showBackground = false)
@Preview(name = "Dark Mode", showBackground = false, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewOlxWarrantyInformationEditView() {
    Column(modifier = Modifier.padding(4.dp)) {
        OlxWarrantyInformationEditView()
    }
}
