/*
 * Defines the contract that gives notification hub screens their visual building blocks: a
 * component set, colour tokens, text styles and a theme wrapper. The data classes carry plain
 * values, while the nested interface declares composables that draw UI.
 */
package com.syletia.comms.notificationhub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

interface NotificationHubDesignSystem {
    /**
     * This is not marked composable, so callers can get the component set outside a composition.
     */
    fun getComponents(): DesignSystemComponents

    /**
     * The tokens and typography getters are composable, so they may only be called during
     * composition.
     */
    @Composable
    fun getTokens(): Tokens

    @Composable
    fun getTypography(): Typography

    @Composable
    fun Theme(content: @Composable () -> Unit)

    data class Typography(
        val h2: TextStyle,
        val h4: TextStyle,
        val p2: TextStyle,
        val p3: TextStyle,
        val p4: TextStyle
    )

    data class Tokens(
        val backgroundGlobalPrimary: Color,
        val backgroundBrandDisabled: Color,
        val backgroundBrandNotificationDot: Color,
        val backgroundBrandConfirmationScreenSuccess: Color,
        val backgroundBrandAlternative: Color,
        val textGlobalPrimary: Color,
        val iconGlobalPrimary: Color
    )

    interface DesignSystemComponents {
        @Composable
        fun ProgressIndicator(modifier: Modifier)

        // ErrorView and ErrorItem share one signature, each taking the failure plus retry and
        // closeApp callbacks.
        @Composable
        fun ErrorView(
            throwable: Throwable,
            retry: (() -> Unit),
            closeApp: (() -> Unit),
            modifier: Modifier
        )

        @Composable
        fun ErrorItem(
            throwable: Throwable,
            retry: (() -> Unit),
            closeApp: (() -> Unit),
            modifier: Modifier
        )

        @Composable
        fun Divider(modifier: Modifier)

        // The icon URL is nullable, so a chip can be requested without an icon.
        @Composable
        fun ChoiceDarkChip(
            text: String,
            selected: Boolean,
            onClick: (() -> Unit),
            iconUrl: String?,
            modifier: Modifier
        )

        // The caller's showDialog flag controls whether the tooltip is shown.
        @Composable
        fun Tooltip(
            showDialog: Boolean,
            message: String,
            confirmButtonText: String,
            confirmButtonAction: () -> Unit,
            dismiss: () -> Unit,
            modifier: Modifier
        )

        @Composable
        fun TertiaryButton(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier
        )

    }
}
