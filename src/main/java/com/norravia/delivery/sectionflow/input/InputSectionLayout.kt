/*
 * Renders a form section: a bold title row, an optional clickable subtitle and an optional content
 * column, stacked vertically with 16dp side padding. The String overload converts its text with
 * asAnnotatedString and hands off to the AnnotatedString overload, which does all the layout. Each
 * optional part brings its own leading spacer, so a null part leaves no gap behind. The two
 * previews show the section with and without a subtitle.
 */
package com.norravia.delivery.sectionflow.input

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p5
import com.norravia.design.utils.asAnnotatedString

@Composable
fun InputSectionLayout(
    title: String,
    subtitle: String? = null,
    onSubtitleLinkClick: ((Int) -> Unit)? = null,
    titleContent: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // A null subtitle stays null through the safe call, so the subtitle block below is skipped
    // rather than drawn empty.
    InputSectionLayout(
        title = title.asAnnotatedString(),
        subtitle = subtitle?.asAnnotatedString(),
        onSubtitleLinkClick = onSubtitleLinkClick,
        titleContent = titleContent,
        content = content
    )
}

@Preview
@Composable
private fun Preview() {
    OlxTheme {
        InputSectionLayout(
            title = "Some Title",
            subtitle = "Some Subtitle",
            titleContent = {
                Text("This Is Title Content")
            },
            content = {
                Text("This Is Content")
            }
        )
    }
}

@Preview
@Composable
private fun PreviewWithNullSubtitle() {
    OlxTheme {
        InputSectionLayout(
            title = "Some Title",
            subtitle = null,
            titleContent = {
                Text("This Is Title Content")
            },
            content = {
                Text("This Is Content")
            }
        )
    }
}

@Composable
fun InputSectionLayout(
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    onSubtitleLinkClick: ((Int) -> Unit)? = null,
    titleContent: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // focusable makes the whole section one focus target, and the background fills the full width
    // behind all parts.
    Column(
        modifier = Modifier
            .focusable()
            .fillMaxWidth()
            .background(color = tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row has no bottom padding, so the vertical gaps below come only from the spacers.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the width left after titleContent is measured, which
            // keeps titleContent at the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = h4.bold().copy(color = tokens.text.textBrandPrimary)
            )
            // Invoked with the row's scope so titleContent can use RowScope modifiers such as
            // weight or align.
            titleContent?.invoke(this)
        }

        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            // ClickableText reports the tapped character offset, and that offset is the Int given
            // to onSubtitleLinkClick; without a callback, taps do nothing.
            ClickableText(
                text = subtitle,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = p5.copy(color = tokens.text.textGlobalSecondary),
                onClick = onSubtitleLinkClick ?: {}
            )
        }
        if (content != null) {
            // Example: a title and content with no subtitle gives 16dp top, title, 24dp, content,
            // then 16dp bottom.
            Spacer(Modifier.height(24.dp))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
        // This bottom gap is always added, even when only the title is shown.
        Spacer(Modifier.height(16.dp))
    }
}
