/*
 * Provides null-aware comparison and a natural-order comparator.
 */
package util

fun <T : Comparable<*>> compareNullable(left: T?, right: T?): Int {
    // Identical references, including two nulls, compare equal; otherwise null sorts first.
    if (left === right) return 0
    if (left == null) return -1
    if (right == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (left as Comparable<Any>).compareTo(right)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
    Comparator<T> { a, b -> a.compareTo(b) }
