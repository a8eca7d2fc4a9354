/*
 * Runs a server command line as a killable process and controls how its output is read. The
 * platform calls readerOptions when it sets up output readers, and that call picks one of two
 * fixed option objects that differ only in their sleeping policy.
 */
package dev.j_a.ide.lsp.api.descriptor

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.KillableProcessHandler
import com.intellij.openapi.util.SystemInfo
import com.intellij.util.io.BaseDataReader
import com.intellij.util.io.BaseOutputReader

/**
 * CommandLineServerProcessHandler configures the [com.intellij.util.io.BaseOutputReader] to use the
 * `blocking` [com.intellij.util.io.BaseDataReader.SleepingPolicy] when the process has a PTY and the OS
 * supports blocking reads, and the `non-blocking` policy otherwise.
 */
public open class CommandLineServerProcessHandler(commandLine: GeneralCommandLine) : KillableProcessHandler(commandLine) {

    override fun readerOptions(): BaseOutputReader.Options =
        if (hasPty() && isBlockingModeSupported()) {
            BlockingCommandLineReaderOptions
        } else {
            NonBlockingCommandLineReaderOptions
        }

    /**
     * Windows is treated as lacking blocking reads, so a PTY process there still gets the
     * non-blocking policy.
     */
    private fun isBlockingModeSupported(): Boolean = !SystemInfo.isWindows

    private object BlockingCommandLineReaderOptions : BaseOutputReader.Options() {
        override fun policy(): BaseDataReader.SleepingPolicy = BaseDataReader.SleepingPolicy.BLOCKING

        /**
         * Output chunks reach listeners as they are read, without being split at line ends.
         */
        override fun splitToLines(): Boolean = false
    }

    private object NonBlockingCommandLineReaderOptions : BaseOutputReader.Options() {
        override fun policy(): BaseDataReader.SleepingPolicy = BaseDataReader.SleepingPolicy.NON_BLOCKING

        override fun splitToLines(): Boolean = false
    }
}
