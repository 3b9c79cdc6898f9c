/*
 * Turns a message into an AnnotatedString by scanning it with the platform's web-URL pattern: text
 * between matches is copied as it is and each match becomes an underlined URL link. The result is
 * remembered per text, so recomposition scans again only when the text changes.
 */
package com.syletia.olx.chat

import android.util.Patterns
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.syletia.chat.ChatMessageTextDecorator
import com.syletia.chat.models.ChatConversation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** Draws a message's text with its web links made tappable (opened in the browser). */
class ChatMessageTextDecoratorImpl @AssistedInject constructor(
    @Assisted private val chatConversation: ChatConversation,
) : ChatMessageTextDecorator {

    @Composable
    override fun DecoratedText(text: String) {
        val linked = remember(text) { linkify(text) }
        Text(text = linked, style = P3.copy(color = tokens.text.textGlobalPrimary))
    }

    private fun linkify(text: String): AnnotatedString = buildAnnotatedString {
        val matcher = Patterns.WEB_URL.matcher(text)
        // Index just past the previous match; everything from it up to the next match's start is
        // copied as plain text.
        var last = 0
        while (matcher.find()) {
            append(text.substring(last, matcher.start()))
            val url = matcher.group()
            val target = if (url.contains("://")) url else "https://$url"
            withLink(LinkAnnotation.Url(target, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)))) {
                append(url)
            }
            last = matcher.end()
        }
        // Appends the tail after the last match; with no match at all, last is still 0 and the
        // whole text is copied.
        append(text.substring(last))
    }

    @AssistedFactory
    interface Factory : ChatMessageTextDecorator.Factory {
        override fun create(chatConversation: ChatConversation): ChatMessageTextDecoratorImpl
    }
}
