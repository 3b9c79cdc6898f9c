/*
 * Builds WidgetEntryNode lists for the select-tree widget from TaxonomyPartsDao and maps each DAO
 * result with WidgetEntryNodeMapper. Root items come from the keys returned by getTaxonomyRoot,
 * which are then looked up again by id. Search uses the whole taxonomy. Children are resolved with
 * one findById call per child key, in the order of the parent's children list. The paged variant
 * loads that full list before cutting a window from it.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.repository

import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.TaxonomyPartsDao
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository

import javax.inject.Inject

internal class SelectTreeWidgetRepositoryImpl @Inject constructor(
    val dao: TaxonomyPartsDao
) : SelectTreeWidgetRepository {

    override suspend fun provideInitialItems(): List<WidgetEntryNode> {
        return provideListOfRootElementsKey().let { ids ->
            dao.getTaxonomyByIds(ids)
        }.let {
            WidgetEntryNodeMapper.mapFrom(it)
        }
    }

    override suspend fun provideSearchItems(): List<WidgetEntryNode> {
        return dao.getTaxonomy().let {
            WidgetEntryNodeMapper.mapFrom(it)
        }
    }

    override suspend fun findById(key: String): WidgetEntryNode {
        return dao.getTaxonomyById(key).let(WidgetEntryNodeMapper::mapFrom)
    }

    override suspend fun findChildrenOfAnItemById(key: String): List<WidgetEntryNode> {
        return findById(key).let {
            val elements = it.children.map { id ->
                findById(id)
            }
            elements
        }
    }

    override suspend fun findChildrenOfAnItemById(
        key: String,
        rowsOfPage: Int,
        page: Int
    ): List<WidgetEntryNode> {
        // Every child is fetched again for each page, so one page costs as many lookups as the
        // parent has children; page is passed on as the window's start index.
        val fullList = findChildrenOfAnItemById(key)
        return fullList.safeSubList(
            startIndex = page,
            durationOfPage = rowsOfPage
        )
    }

    private suspend fun provideListOfRootElementsKey(): List<String> {
        return dao.getTaxonomyRoot().map {
            it.key
        }
    }
}
