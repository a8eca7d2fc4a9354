/*
 * Keeps a thread-safe rolling tail of the appended text that is never longer than maxSize
 * characters, dropping the oldest characters first.
 */
package dev.j_a.ide.lsp.util

internal class LimitedStringBuilder(private val maxSize: Int = 1024) {
    private val buffer = StringBuilder()

    fun append(text: CharSequence) {
        synchronized(buffer) {
            // Example: with maxSize 10, a buffer of 8 and text of 5, this gives 3, so the first 3
            // characters are dropped before appending.
            val removeRangeSize = buffer.length + text.length - maxSize
            if (removeRangeSize > 0) {
                buffer.delete(0, buffer.length.coerceAtMost(removeRangeSize))
            }

            // Only the last [maxSize] characters of an oversized [text] are kept.
            buffer.append(if (text.length > maxSize) text.subSequence(text.length - maxSize, text.length) else text)

            assert(buffer.length <= maxSize)
        }
    }

    override fun toString(): String = buffer.toString()
}
