package app.collections

object EmptyItems {
    val instance: List<Nothing> = emptyList()
}
