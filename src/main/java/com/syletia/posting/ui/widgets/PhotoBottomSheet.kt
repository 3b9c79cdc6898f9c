package com.syletia.posting.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.syletia.posting.viewmodels.PhotoBottomSheetViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pl.norravia.cee.R

/**
 * The posting form's sheet that asks where new photos come from: the camera or the gallery. Each choice goes to
 * [bottomSheetViewModel] and closes the sheet.
 */
@Composable
fun PhotoBottomSheet(bottomSheetViewModel: PhotoBottomSheetViewModel, modalBottomSheetState: ModalBottomSheetState) {
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(
                    text = stringResource(R.string.photos_capture_or_pick),
                    style = h4,
                    modifier = Modifier.padding(16.dp),
                )
                PhotoSourceItem(R.string.photos_capture_new, "photoSheet_camera") {
                    bottomSheetViewModel.cameraClicked()
                    bottomSheetViewModel.hideBottomSheet()
                }
                PhotoSourceItem(R.string.photos_from_gallery, "photoSheet_gallery") {
                    bottomSheetViewModel.openPhotoChooser()
                    bottomSheetViewModel.hideBottomSheet()
                }
            }
        },
    ) { Spacer(Modifier) }
}

@Composable
private fun PhotoSourceItem(label: Int, tag: String, onClick: () -> Unit) {
    Text(
        text = stringResource(label),
        style = p2,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp).testTag(tag),
    )
}

/**
 * Keeps the sheet and [viewModel] in step: the view model's visibility opens and closes the sheet while [lifecycleOwner]
 * is started, and a sheet that the user swipes away or opens is reported back to the view model.
 */
suspend fun ModalBottomSheetState.photoBottomSheetEffect(
    viewModel: PhotoBottomSheetViewModel,
    lifecycleOwner: LifecycleOwner,
) = coroutineScope {
    launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.isVisible().collect { visible -> if (visible) show() else hide() }
        }
    }
    snapshotFlow { isVisible }.collect { visible ->
        if (visible) viewModel.showBottomSheet() else viewModel.hideBottomSheet()
    }
}
