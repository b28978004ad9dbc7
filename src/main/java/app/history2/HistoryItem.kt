package app.history2

import datetime.DateUtils

/**
 * One saved translation as the screens see it (a TranslateInfoDB row through TranslateHistoryMapper).
 * A new item is named after its creation time, since the table needs a name.
 */
data class HistoryItem(
    val databaseId: Long = 0,
    var fromLanguageId: Int = -1,
    var toLanguageId: Int = -1,
    var inputText: String? = null,
    var outputText: String? = null,
    var name: String? = DateUtils.formatNow(),
    val date: Long = System.currentTimeMillis()
) {
    val id: Long get() = databaseId

    val category: DateCategory get() = DateUtils.getDateCategory(date)

    val label: String? get() = name

    val subLabel: String? get() = inputText
}
