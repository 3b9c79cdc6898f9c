/*
 * Screen states: the options dialog starts, loads or fails, then ends in success.
 */
package com.norravia.myads.impl.actions.deactivate

sealed class DeactivateAdState {
    sealed class Options : DeactivateAdState() {
        object Init : Options()

        object Loading : Options()

        object Error : Options()
    }

    object Success : DeactivateAdState()
}
