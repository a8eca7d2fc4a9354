package dev.welroro.ide.lsp

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspends until the running coroutine is cancelled, then runs [block] in a non-cancellable context
 * before the cancellation is propagated further.
 */
internal object CancellationAwaiter {
    suspend fun await(block: suspend () -> Unit) {
        coroutineScope {
            try {
                awaitCancellation()
            } finally {
                withContext(NonCancellable) { block() }
            }
        }
    }
}
