package pl.velvolin.fragments.dialogs.simple.bus

import androidx.core.os.bundleOf

import pl.velvolin.fragments.dialogs.simple.SimpleDialogFragment

/**
 * A simple dialog that reports button clicks through optional callbacks carrying the request code.
 */
class SimpleBusDialogFragment : SimpleDialogFragment() {

    /**
     * Kept only in memory, not in the arguments, so a recreated fragment has no listeners until
     * they are set again.
     */
    private var positiveListener: ((Int) -> Unit)? = null
    private var negativeListener: ((Int) -> Unit)? = null

    class Builder : SimpleDialogFragment.Builder() {

        override fun build(): SimpleDialogFragment {
            return SimpleBusDialogFragment.newInstance(this)
        }
    }

    override fun onNegativeActionPressed() {
        // Does nothing when no listener is set.
        negativeListener?.invoke(requestCode)
    }

    override fun onPositiveActionPressed() {
        positiveListener?.invoke(requestCode)
    }

    /**
     * Set the positive button listener
     * @param listener Positive button listener
     */
    fun setPositiveListener(listener: ((Int) -> Unit)?) {
        this.positiveListener = listener
    }

    /**
     * Set the negative button listener
     * @param listener Negative button listener
     */
    fun setNegativeListener(listener: ((Int) -> Unit)?) {
        this.negativeListener = listener
    }

    companion object {

        /**
         * Create a new instance of dialog fragment
         * @param builder Builder
         * @return Returns the instance of dialog fragment
         */
        private fun newInstance(builder: SimpleBusDialogFragment.Builder): SimpleDialogFragment {
            // The builder is stored in the arguments under "builder" so the base dialog can read
            // it back.
            return SimpleBusDialogFragment().apply {
                // Settings arguments
                arguments = bundleOf(
                        "builder" to builder
                )
            }
        }
    }
}
