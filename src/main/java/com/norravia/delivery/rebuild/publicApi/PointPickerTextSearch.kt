package com.norravia.delivery.rebuild.publicApi

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.norravia.delivery.rebuild.text.PointPickerTextSearchContract

/**
 * Создаёт функцию запуска текстового поиска пунктов выдачи.
 * @param getAdId возвращает идентификатор объявления.
 * @param getFulfillmentId возвращает идентификатор выполнения.
 * @param onServicePointSelected обратный вызов при выборе пользователем пункта выдачи.
 */
@Composable
fun rememberLaunchPointPickerTextSearch(
    getAdId: () -> String,
    getFulfillmentId: () -> String,
    onServicePointSelected: (ServicePoint) -> Unit
): () -> Unit {
    val contract = PointPickerTextSearchContract()
    // A null result means the search closed without a pick and is ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = { servicePoint: ServicePoint? ->
            servicePoint?.let(onServicePointSelected)
        }
    )

    // Params are built at launch time, not at composition, so the latest ad and fulfillment ids
    // are read, through the lambdas passed on the latest composition.
    val currentGetAdId = rememberUpdatedState(getAdId)
    val currentGetFulfillmentId = rememberUpdatedState(getFulfillmentId)
    return remember {
        {
            launcher.launch(
                PointPickerTextSearchParams(
                    adId = currentGetAdId.value(),
                    fulfillmentId = currentGetFulfillmentId.value()
                )
            )
        }
    }
}
