package com.norravia.delivery.rebuild.publicApi

/**
 * Функция-тип для поиска пунктов выдачи.
 *
 * Принимает две строки, возвращает [Result] со списком [ServicePoint] либо с ошибкой.
 */
fun interface SearchServicePoints : suspend (String, String) -> Result<List<ServicePoint>>
