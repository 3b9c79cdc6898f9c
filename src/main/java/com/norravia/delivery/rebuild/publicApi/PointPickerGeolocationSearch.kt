package com.norravia.delivery.rebuild.publicApi

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Регистрирует запуск Activity выбора пункта выдачи по геолокации.
 * @param getServicePointParams функция, возвращающая параметры выбора; вызывается при каждом запуске.
 * @param onPickupPointSelected обратный вызов при выборе пользователем пункта выдачи.
 */
@Composable
fun rememberLaunchPointPickerGeolocationSearch(
    getServicePointParams: () -> PointPickerGeoSearchParams,
    onPickupPointSelected: (ServicePoint) -> Unit
): () -> Unit {
    // A new contract is created on every recomposition; the launcher registration is remembered,
    // so only the first instance is used.
    val pointPickerContract = PointPickerContract()
    // Cancelled or empty results arrive as null and are dropped, so onPickupPointSelected fires
    // only for a real selection.
    val servicePointPickerLauncher = rememberLauncherForActivityResult(
        contract = pointPickerContract,
        onResult = { servicePoint: ServicePoint? ->
            servicePoint?.let(onPickupPointSelected)
        }
    )

    val currentGetServicePointParams = rememberUpdatedState(getServicePointParams)
    // Remembered once, so the returned lambda keeps its identity across recompositions;
    // the latest getServicePointParams is read through updated state at each launch.
    return remember {
        { servicePointPickerLauncher.launch(currentGetServicePointParams.value()) }
    }
}
