package pl.velvolin.fragments.dialogs.adding

/** The host of [RestoreAdDraftDialogFragment]: it restores the unfinished ad's draft, or drops it. */
interface RestoreAdListener {
    fun onRestoreAddingAd()
    fun onCancelRestoringAd()
}
