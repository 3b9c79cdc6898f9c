package com.norravia.common.permissions

/**
 * The dialog that sends the user to the app settings after a permission was blocked.
 */
typealias PermissionBlockedDialogFragment = pl.norravia.privileges.ui.dialogs.PermissionBlockedDialogFragment
