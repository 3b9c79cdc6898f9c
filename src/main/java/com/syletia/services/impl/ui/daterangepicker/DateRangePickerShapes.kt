/*
 * Material 3 shapes for the picker: 4dp rounded corners for small and medium components, square
 * corners for large.
 */
package com.syletia.services.impl.ui.daterangepicker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val DateRangePickerShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
