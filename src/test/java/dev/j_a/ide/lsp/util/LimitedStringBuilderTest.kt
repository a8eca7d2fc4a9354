/*
 * With capacity 5, appending "abc" and "defg" keeps "cdefg", then "1234567" alone exceeds the
 * limit and leaves "34567".
 */
package dev.j_a.ide.lsp.util

import kotlin.test.Test
import kotlin.test.assertEquals

class LimitedStringBuilderTest {
    @Test
    fun keepsOnlyTheLastCharacters() {
        val builder = LimitedStringBuilder(5)
        builder.append("abc")
        builder.append("defg")
        assertEquals("cdefg", builder.toString())
        builder.append("1234567")
        assertEquals("34567", builder.toString())
    }
}
