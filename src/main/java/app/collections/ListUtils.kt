package app.collections

object ListUtils {
    /** The first [count] items of [list]. */
    fun <T> takeFirst(list: List<T>, count: Int): List<T> = list.take(count)
}
