/*
 * Provides access to translation history stored through TranslateInfoDao, converting between
 * HistoryItem and DAO entities with TranslateHistoryMapper in both directions. Writes map each
 * item to an entity first, and reads map entities back to items and sort them newest first.
 */
package app.history2

import dao.TranslateInfoDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TranslateHistoryRepository(
    private val translateHistoryDao: TranslateInfoDao,
) {
    suspend fun deleteAll(itemList: List<HistoryItem>) {
        itemList
            .map(TranslateHistoryMapper::mapToEntity)
            .let { translateHistoryDao.deleteTranslateInfos(it) }
    }

    /**
     * A null result from the DAO becomes an empty list, so callers always get a list.
     */
    suspend fun getAllTranslateHistoryItems(): List<HistoryItem> =
        translateHistoryDao.getAllTranslateInfos()
            ?.map(TranslateHistoryMapper::mapToHistoryItem)
            .orEmpty()
            .sortedWith(HistoryComparator())

    suspend fun getTranslateInfoById(id: Long): HistoryItem? =
        translateHistoryDao.getTranslateInfo(id)?.let { TranslateHistoryMapper.mapToHistoryItem(it) }

    /**
     * The flow is cold: it re-reads all items on each collection and emits exactly once; a null
     * name matches items whose name is null.
     */
    suspend fun nameIsUnique(name: String?): Flow<Boolean> = flow {
        getAllTranslateHistoryItems()
            .none { item -> item.name == name }
            .let { isNameUnique -> emit(isNameUnique) }
    }

    suspend fun insert(item: HistoryItem): Long =
        item.let(TranslateHistoryMapper::mapToEntity).let {
            translateHistoryDao.insertTranslateInfo(it)
        }

    suspend fun update(item: HistoryItem) {
        item.let(TranslateHistoryMapper::mapToEntity).let {
            translateHistoryDao.updateTranslateInfo(it)
        }
    }

    // Newest items first
    internal class HistoryComparator : Comparator<HistoryItem> {
        /**
         * The arguments are swapped to give descending order, so dates 5 and 9 sort as 9, then 5;
         * a null date sorts last.
         */
        override fun compare(o1: HistoryItem, o2: HistoryItem): Int = compareValues(o2.date, o1.date)
    }
}
