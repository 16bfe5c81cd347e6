package app.map

/** Hands each collected value to [sheetState] (the collector of [SheetLoadCoroutine]). */
class SheetEventHandler(private val sheetState: (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = sheetState(value)
}
