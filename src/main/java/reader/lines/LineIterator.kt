/*
 * Reads a LineSource's reader one line at a time: hasNext reads one line ahead and keeps it until
 * next returns it and clears it.
 */
package reader.lines

import sequence.LineSource

class LineIterator(val source: LineSource) : Iterator<String> {

    var pendingLine: String? = null
    var endReached = false

    override fun hasNext(): Boolean {
        if (pendingLine == null && !endReached) {
            pendingLine = source.reader.readLine()
            // Once readLine returns null, endReached blocks further reads, so later hasNext calls
            // return false without touching the reader.
            if (pendingLine == null) endReached = true
        }
        return pendingLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val value = pendingLine
        pendingLine = null
        return value!!
    }
}
