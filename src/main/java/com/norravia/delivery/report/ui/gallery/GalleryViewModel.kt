package com.norravia.delivery.report.ui.gallery

import androidx.lifecycle.ViewModel
import coil.ImageLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hands the gallery destination the app's image loader; the photos and position come from the route.
 */
@HiltViewModel
class GalleryViewModel @Inject constructor(val imageLoader: ImageLoader) : ViewModel()
