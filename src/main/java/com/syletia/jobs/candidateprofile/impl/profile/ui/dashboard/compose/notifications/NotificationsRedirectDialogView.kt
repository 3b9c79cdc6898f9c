/*
 * Shows a notification opt-in dialog where the user picks email notifications, push notifications,
 * or both. The two choices are held as local remembered state and leave the function only through
 * the callbacks. Each option can be toggled by tapping its whole row or its checkbox, and both
 * paths call onSelectCheckboxAction before changing state. The save button is enabled only while
 * at least one box is checked, and on click it passes both current values to
 * onNotificationsSettingsSaveAction. Cancel forwards onCancelAction without reporting any
 * selection.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold

import com.syletia.jobs.candidateprofile.impl.R

/**
 * onSelectCheckboxAction fires on every toggle, whether checking or unchecking. It runs before the
 * state is written, so it carries no information about the new value.
 */
@Composable
fun NotificationsRedirectDialogView(
    onSelectCheckboxAction: () -> Unit,
    onCancelAction: () -> Unit,
    onNotificationsSettingsSaveAction: (isEmailNotificationsChecked: Boolean, isPushNotificationsChecked: Boolean) -> Unit
) {

    // Both flags start false. They are kept with remember, so they survive recomposition but reset
    // once this composable leaves composition. They are not restored after a configuration change,
    // because rememberSaveable is not used.
    val isEmailNotificationsChecked = remember { mutableStateOf(false) }
    val isPushNotificationsChecked = remember { mutableStateOf(false) }

    OlxTheme {
        // The surface spans the full width and paints the global primary background token behind
        // the whole dialog.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = getTokens().global.backgroundGlobalPrimary
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                OlxDivider(
                    modifier = Modifier.width(40.dp),
                    thickness = 4.dp
                )
                // A null contentDescription marks the bell as decorative for accessibility
                // services. The padding is applied after size, so the 30 dp top padding is taken
                // from the 90 dp box, leaving the icon a 90 by 60 dp area.
                Image(
                    painter = painterResource(id = R.drawable.ic_notifications_bell),
                    contentDescription = null,
                    modifier = Modifier
                        .size(90.dp)
                        .padding(top = 30.dp)
                )
                // The title is capped at two lines, so longer translations are cut off rather than
                // growing the dialog.
                Text(
                    text = stringResource(id = com.norravia.ui.R.string.jobs_notification_dialog_title),
                    modifier = Modifier.padding(top = 16.dp),
                    maxLines = 2,
                    style = H4.bold()
                )
                Text(
                    text = stringResource(id = com.norravia.ui.R.string.jobs_notification_dialog_subtitle),
                    modifier = Modifier.padding(top = 12.dp),
                    style = P3,
                    maxLines = 2,
                    textAlign = TextAlign.Center
                )
                // This inner column left-aligns the two option rows against each other, while the
                // outer column centres the column as a block.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .clickable {
                                // The row-level tap flips the current value rather than setting
                                // it, so repeated taps alternate checked and unchecked.
                                onSelectCheckboxAction()
                                isEmailNotificationsChecked.value = !isEmailNotificationsChecked.value
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The checkbox's own callback stores the value it reports instead of
                        // flipping, which keeps the state in step with the control.
                        OlxCheckbox(
                            checked = isEmailNotificationsChecked.value,
                            onCheckedChange = { isChecked ->
                                onSelectCheckboxAction()
                                isEmailNotificationsChecked.value = isChecked
                            }
                        )
                        Text(
                            text = stringResource(id = com.norravia.ui.R.string.jobs_notification_dialog_email),
                            modifier = Modifier.padding(start = 8.dp),
                            style = P2
                        )
                    }
                    // The push row mirrors the email row but uses 16 dp of top spacing, so the two
                    // options sit closer together than the gap above them.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .clickable {
                                onSelectCheckboxAction()
                                isPushNotificationsChecked.value = !isPushNotificationsChecked.value
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        OlxCheckbox(
                            checked = isPushNotificationsChecked.value,
                            onCheckedChange = { isChecked ->
                                onSelectCheckboxAction()
                                isPushNotificationsChecked.value = isChecked
                            }
                        )
                        Text(
                            text = stringResource(id = com.norravia.ui.R.string.jobs_notification_dialog_push),
                            modifier = Modifier.padding(start = 8.dp),
                            style = P2
                        )
                    }
                }
                // The weights 1f and 2f split the row width so that cancel gets one third and save
                // gets two thirds. This split is applied after the 2 dp padding on each side.
                Row(
                    modifier = Modifier.padding(start = 2.dp, top = 24.dp, end = 2.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Cancel passes no values, so any boxes the user checked are discarded.
                    OlxTertiaryButton(
                        modifier = Modifier.weight(1f).padding(horizontal = 2.dp),
                        text = stringResource(com.norravia.ui.R.string.cp_ad_doesnt_exist_no),
                        onClick = onCancelAction,
                    )
                    // The button is enabled when either box is checked. With email false and push
                    // true it is enabled, while with both false it is disabled, so the save
                    // callback never receives two false values. The onClick lambda reads both
                    // states at tap time, not at composition.
                    OlxPrimaryButton(
                        modifier = Modifier.weight(2f),
                        text = stringResource(id = com.norravia.ui.R.string.jobs_notification_banner_button),
                        enabled = isEmailNotificationsChecked.value || isPushNotificationsChecked.value,
                        textAlign = TextAlign.Center,
                        onClick = { onNotificationsSettingsSaveAction(isEmailNotificationsChecked.value, isPushNotificationsChecked.value) }
                    )
                }
            }
        }
    }
}
