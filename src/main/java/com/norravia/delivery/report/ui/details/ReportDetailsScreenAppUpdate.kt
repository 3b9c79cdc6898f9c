package com.norravia.delivery.report.ui.details

import android.content.Context

import com.norravia.actions.Actions

// Opens the app update screen and leaves the report details.
internal fun openAppUpdate(context: Context, onClickBack: () -> Unit) {
    // The update screen is started before leaving, so it opens while details close.
    context.startActivity(Actions.appUpdateOpen(context, false, com.norravia.ui.R.string.generic_update_message))
    // Closes report details after launching the update screen.
    onClickBack()
}
