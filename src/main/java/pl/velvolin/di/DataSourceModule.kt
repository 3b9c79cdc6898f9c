/*
 * Registers a Koin factory that builds a new TransactionListDataSource per injection, using the
 * container's TransactionListUseCase.
 */
package pl.velvolin.di

import org.koin.dsl.module
import pl.velvolin.features.safedeal.domain.usecase.TransactionListUseCase
import pl.velvolin.features.safedeal.ui.transaction.list.data.TransactionListDataSource

val dataSourceModule = module {
    factory {
        TransactionListDataSource(get<TransactionListUseCase>())
    }
}
