/*
 * Checks that the block waits for its job to be cancelled, then runs to the end, past its delay,
 * before cancelAndJoin returns.
 */
package dev.welroro.ide.lsp

import kotlinx.coroutines.*
import kotlin.test.Test
import kotlin.test.assertEquals

class CancellationAwaiterTest {
    @Test
    fun runsBlockOnceCancelled() = runBlocking {
        var steps = 0
        val job = launch { CancellationAwaiter.await { steps++; delay(1); steps++ } }
        yield()
        assertEquals(0, steps)
        job.cancelAndJoin()
        assertEquals(2, steps)
    }
}
