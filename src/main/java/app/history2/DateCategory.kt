package app.history2

/**
 * Age group of a history entry, as datetime.DateUtils.getDateCategory sorts a timestamp.
 */
enum class DateCategory {
    TODAY,
    YESTERDAY,
    WITHIN_SEVEN_DAYS,
    RECENTLY
}
