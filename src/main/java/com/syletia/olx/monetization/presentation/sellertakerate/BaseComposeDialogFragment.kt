package com.syletia.olx.monetization.presentation.sellertakerate

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose content a subclass gives as a ComposeView from onCreateView. */
abstract class BaseComposeDialogFragment : BottomSheetDialogFragment()
