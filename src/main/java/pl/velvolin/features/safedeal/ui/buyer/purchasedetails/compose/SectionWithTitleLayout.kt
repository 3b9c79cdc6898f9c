/*
 * Renders a titled section in Compose: a bold title row with optional trailing content, an
 * optional clickable subtitle and an optional body column, on the primary background with 16dp
 * side padding. The String overload converts its texts to AnnotatedString and hands everything to
 * the AnnotatedString overload, which does the layout. Each gap spacer is emitted only when the
 * part after it is present. The previews show the section with and without a subtitle.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.animation.animateContentSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p5
import com.norravia.design.utils.asAnnotatedString

/**
 * A null subtitle stays null, so the subtitle block is skipped in the delegate rather than
 * rendered as empty text.
 */
@Composable
fun SectionWithTitleLayout(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    onSubtitleLinkClick: ((offset: Int) -> Unit)? = null,
    titleContent: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) = SectionWithTitleLayout(
    modifier = modifier,
    title = title.asAnnotatedString(),
    subtitle = subtitle?.asAnnotatedString(),
    onSubtitleLinkClick = onSubtitleLinkClick,
    titleContent = titleContent,
    content = content,
)

/**
 * animateContentSize animates the height change when the subtitle or content appears or disappears
 * between recompositions, and focusable lets the whole section take focus.
 */
@Composable
fun SectionWithTitleLayout(
    modifier: Modifier,
    title: AnnotatedString,
    subtitle: AnnotatedString?,
    onSubtitleLinkClick: ((offset: Int) -> Unit)? = null,
    titleContent: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = Column(
    modifier = modifier
        .focusable()
        .fillMaxWidth()
        .background(color = tokens.global.backgroundGlobalPrimary)
        .animateContentSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left after titleContent is measured, which pushes
        // titleContent to the row's end edge.
        Text(

            text = title,
            modifier = Modifier.weight(1f),
            style = bold(h4).copy(color = tokens.text.textBrandPrimary),
        )
        // Invoked with the Row as receiver so the caller's lambda can use RowScope modifiers such
        // as weight or align.
        titleContent?.invoke(this@Row)
    }
    if (subtitle != null) {
        Spacer(modifier = Modifier.height(8.dp))
        // onClick receives the character offset tapped in subtitle; with no handler an empty
        // lambda is passed, so taps are ignored.
        ClickableText(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = p5.copy(color = tokens.text.textGlobalSecondary),
            onClick = onSubtitleLinkClick ?: {},
        )
    }

    if (content != null) {
        // The 24dp gap separates the body from whatever precedes it, title or subtitle.
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
    // This bottom 16dp spacer is always added and mirrors the title row's 16dp top padding.
    Spacer(modifier = Modifier.height(16.dp))
}

@Preview
@Composable
private fun Preview() {
    OlxTheme {
        // No content is passed, so the 24dp spacer and body column are skipped.
        SectionWithTitleLayout(title = "Title", subtitle = "Learn more")
    }
}

@Preview
@Composable
fun PreviewWithNullSubtitle() {
    OlxTheme {
        SectionWithTitleLayout(title = "Title", subtitle = null)
    }
}
