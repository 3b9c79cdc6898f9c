/*
 * Supplies a fixed NotificationHubDesignSystem built from plain Material components, hard-coded
 * colors and text styles. The colors and styles are properties of one object. getTokens and
 * getTypography copy them into new Tokens and Typography values. The components object from
 * getComponents reads the same properties, so chip, divider and icon colors match the tokens. The
 * loading and error components show only fixed text and do not use their callbacks or throwable.
 */
package com.syletia.comms.notificationhub

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter

val designSystemPreview: NotificationHubDesignSystem = object : NotificationHubDesignSystem {
    // Each literal is an ARGB value whose leading FF byte makes the color fully opaque.
    val backgroundGlobalPrimary = Color(0xFFFFFFFF)
    val backgroundBrandDisabled = Color(0xFFD8DFE0)
    private val backgroundBrandNotificationDot = Color(0xFFFFCE32)
    private val backgroundBrandConfirmationScreenSuccess = Color(0xFFE9FCFB)
    val backgroundBrandAlternative = Color(0xFF3A77FF)
    val textGlobalPrimary = Color(0xFF002F34)
    val iconGlobalPrimary = Color(0xFF002F34)

    // Sizes are in sp, so they scale with the user's font size setting; h2 sets no lineHeight and
    // keeps the default.
    private val h2 = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Medium)
    private val h4 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)
    private val p2 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    val p3 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
    private val p4 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp)

    @Composable
    override fun Theme(content: @Composable () -> Unit) {
        // The default MaterialTheme is used and none of the colors above are passed into it, so
        // Material widgets such as Button keep Material's default colors.
        MaterialTheme {
            content()
        }
    }

    @Composable
    override fun getTokens(): NotificationHubDesignSystem.Tokens {
        // A new Tokens is built on each call, but always from the same fixed properties, so every
        // caller sees identical colors.
        return NotificationHubDesignSystem.Tokens(
            backgroundGlobalPrimary = backgroundGlobalPrimary,
            backgroundBrandDisabled = backgroundBrandDisabled,
            backgroundBrandNotificationDot = backgroundBrandNotificationDot,
            backgroundBrandConfirmationScreenSuccess = backgroundBrandConfirmationScreenSuccess,
            backgroundBrandAlternative = backgroundBrandAlternative,
            textGlobalPrimary = textGlobalPrimary,
            iconGlobalPrimary = iconGlobalPrimary
        )
    }

    @Composable
    override fun getTypography(): NotificationHubDesignSystem.Typography {
        return NotificationHubDesignSystem.Typography(
            h2 = h2,
            h4 = h4,
            p2 = p2,
            p3 = p3,
            p4 = p4
        )
    }

    // Unlike the other getters this one is not composable. Each call returns a new anonymous
    // object whose members read the enclosing object's properties.
    override fun getComponents(): NotificationHubDesignSystem.DesignSystemComponents {
        return object : NotificationHubDesignSystem.DesignSystemComponents {
            @Composable
            override fun TertiaryButton(
                text: String,
                onClick: () -> Unit,
                modifier: Modifier
            ) {
                // The button uses Material's default styling; only the modifier and click handler
                // come from the caller.
                Button(onClick = onClick, modifier = modifier) {
                    Text(text)
                }
            }

            @Composable
            override fun ChoiceDarkChip(
                text: String,
                selected: Boolean,
                onClick: () -> Unit,
                iconUrl: String?,
                modifier: Modifier
            ) {
                // Selection changes only the background: a selected chip gets
                // backgroundBrandAlternative and an unselected one gets backgroundGlobalPrimary.
                val backgroundColor =
                    if (selected) backgroundBrandAlternative else backgroundGlobalPrimary
                Row(
                    modifier = modifier
                        .background(backgroundColor)
                        .clickable(onClick = onClick)
                        .padding(horizontal = 16.dp, vertical = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null URL leaves the chip without an icon. Otherwise Coil loads the image
                    // asynchronously, so the 13dp slot may stay empty until loading finishes, and
                    // the tint then recolors the image with iconGlobalPrimary.
                    if (iconUrl != null) {
                        Icon(
                            painter = rememberAsyncImagePainter(iconUrl),
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = iconGlobalPrimary
                        )
                    }
                    // Blank text such as "  " is skipped, which allows an icon-only chip. With no
                    // icon and blank text the row holds only its padding.
                    if (text.isNotBlank()) {
                        Text(
                            text = text,
                            style = p3.copy(color = textGlobalPrimary),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            @Composable
            override fun Divider(modifier: Modifier) {
                // Overload resolution uses the named color and thickness arguments, which the
                // one-parameter override lacks, so this call resolves to Material's Divider and
                // not to itself.
                Divider(
                    modifier = modifier,
                    color = backgroundBrandDisabled,
                    thickness = 1.dp
                )
            }

            @Composable
            override fun ProgressIndicator(
                modifier: Modifier
            ) {
                // Fixed text is shown with no spinner, and the modifier is not applied.
                Text("Loading...")
            }

            @Composable
            override fun ErrorView(
                throwable: Throwable,
                retry: () -> Unit,
                closeApp: () -> Unit,
                modifier: Modifier
            ) {
                // The same message appears for every throwable, and retry and closeApp are not
                // attached to anything.
                Text("Something went wrong…")
            }

            @Composable
            override fun ErrorItem(
                throwable: Throwable,
                retry: () -> Unit,
                closeApp: () -> Unit,
                modifier: Modifier
            ) {
                Text("Something went wrong…")
            }

            @Composable
            override fun Tooltip(
                showDialog: Boolean,
                message: String,
                confirmButtonText: String,
                confirmButtonAction: () -> Unit,
                dismiss: () -> Unit,
                modifier: Modifier
            ) {
                // The dialog exists only while showDialog is true, so the caller must set it to
                // false, usually inside dismiss, for the dialog to close.
                if (showDialog) {
                    AlertDialog(
                        onDismissRequest = dismiss,
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    confirmButtonAction()
                                    dismiss()
                                }
                            ) {
                                Text(confirmButtonText)
                            }
                        },
                        modifier = modifier,
                        text = {
                            Text(message)
                        }
                    )
                }
            }
        }
    }
}
