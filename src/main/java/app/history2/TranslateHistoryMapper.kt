/*
 * Copies the fields one by one in both directions; the only change on the way is that a null name
 * is stored as an empty string, so a round trip turns a null name into "".
 */
package app.history2

import app.translate.TranslateInfo

/**
 * Converts between the stored TranslateInfo row and the HistoryItem the screens use.
 */
object TranslateHistoryMapper {
    fun mapToEntity(item: HistoryItem): TranslateInfo =
        TranslateInfo(
            item.databaseId,
            item.fromLanguageId,
            item.toLanguageId,
            item.inputText,
            item.outputText,
            item.name ?: "",
            item.date
        )

    fun mapToHistoryItem(info: TranslateInfo): HistoryItem =
        HistoryItem(
            databaseId = info.dbId,
            fromLanguageId = info.inputLanguageId,
            toLanguageId = info.outputLanguageId,
            inputText = info.inputText,
            outputText = info.outputText,
            name = info.name,
            date = info.date
        )
}
