/*
 * Draws a delivery option as a bordered card whose header row holds an optional remote icon, a
 * title, an optional muted subtitle and an up or down arrow, followed by one of two
 * caller-supplied content slots. The widget keeps no expansion state of its own. The caller owns
 * `isExpanded` and must flip it from `onExpand`, which receives the header text on each click. The
 * preview shows that pattern with a local `remember` flag. `isSelected` and `isDisabled` only
 * change the border.
 */
package com.norravia.delivery.optin.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.components.noRippleClickable
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Preview(uiMode = UI_MODE_NIGHT_NO, name = "By Band Opt-In Day Mode")
@Preview(uiMode = UI_MODE_NIGHT_YES, name = "By Band Opt-In Night Mode")
@Composable
private fun BandPreview() {
    // Preview-local state stands in for the caller-owned flag, so clicking the preview card
    // toggles it through `onExpand` below.
    var isExpanded by remember { mutableStateOf(false) }
    OlxTheme {
        Surface {
            ExpandableDeliveryWidget(
                header = "InPost",
                subHeader = "Locker • Up to 20 kg • No label requiredf dsf ds fds fsdf dsfdsf fsdfsdf sdf dsfdsf",
                icon = "null",
                isExpanded = isExpanded,
                onExpand = {
                    isExpanded = !isExpanded
                },
            )
        }
    }
}

/**
 * Card with a header row (optional [icon], [header], optional [subHeader] and an arrow) that shows
 * [expandedContent] when [isExpanded] is true and [collapsedContent] otherwise.
 * Clicking the card calls [onExpand] with the [header].
 */
@Composable
fun ExpandableDeliveryWidget(
    modifier: Modifier = Modifier,
    header: String,
    subHeader: String? = null,
    icon: String? = null,
    isExpanded: Boolean = false,
    isSelected: Boolean = false,
    isDisabled: Boolean = false,
    expandedContent: @Composable (() -> Unit)? = null,
    collapsedContent: @Composable (() -> Unit)? = null,
    onExpand: ((String) -> Unit)? = null,
) {
    // Keyed on `header` and `onExpand` so the click lambda is rebuilt when either changes and
    // never reports a stale header. When `onExpand` is null a click does nothing.
    val onClickInner = remember<() -> Unit>(header, onExpand) { { onExpand?.invoke(header) } }
    // Border rules: a disabled card gets 2dp in the disabled colour. An enabled, selected card
    // gets 1dp in the brand tooltip colour. Any other case gets 1dp in the disabled colour. For
    // example, `isSelected=true` with `isDisabled=true` gives 2dp in the disabled colour, so
    // selection does not show while disabled.
    Card(
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .noRippleClickable(onClickInner),
        border = BorderStroke(
            if (isDisabled) 2.dp else 1.dp,
            if (isSelected && !isDisabled) tokens.misc.backgroundBrandTooltip
            else tokens.misc.backgroundBrandDisabled,
        ),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a non-null `icon` adds the image. The string is handed to Coil as the
                // request data, and the package drawable is shown as the placeholder while it
                // loads.
                icon?.let {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(icon)
                            .placeholder(R.drawable.olx_ic_package)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .height(30.dp)
                            .align(Alignment.Top)
                            .padding(end = 16.dp),
                    )
                }

                // `weight(1f)` gives the text column all width left after the icon and arrow, so
                // long text grows downward instead of pushing the arrow off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(text = header, style = bold(P2))
                    subHeader?.let {
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            style = P3.copy(color = tokens.text.textGlobalDisabled),
                        )
                    }
                }
                // The arrow mirrors `isExpanded`: up while expanded, down while collapsed. It is
                // pinned to the top so it stays level with the header when the subtitle wraps.
                Icon(
                    modifier = Modifier
                        .width(16.dp)
                        .align(Alignment.Top),
                    painter = painterResource(
                        if (isExpanded) R.drawable.olx_ic_arrow_up else R.drawable.olx_ic_arrow_down,
                    ),
                    contentDescription = null,
                )
            }
            // The two slots sit in separate `AnimatedVisibility` blocks, so toggling animates one
            // out and the other in. A null slot simply animates empty content.
            AnimatedVisibility(visible = isExpanded) {
                expandedContent?.invoke()
            }

            AnimatedVisibility(visible = !isExpanded) {
                collapsedContent?.invoke()
            }
        }
    }
}
