/*
 * Stateless singleton function value that dismisses whatever SnackBar it receives.
 */
package com.norravia.delivery.ui.point

import com.norravia.ui.view.SnackBar

object DismissSnackBarAction : (SnackBar) -> Unit {
    override operator fun invoke(snackBar: SnackBar) = snackBar.dismiss()
}
