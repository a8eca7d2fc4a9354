// Stand-in for the IntelliJ Platform: output reader options.
package com.intellij.util.io

abstract class BaseDataReader {
    enum class SleepingPolicy { BLOCKING, NON_BLOCKING }
}

abstract class BaseOutputReader {
    abstract class Options {
        abstract fun policy(): BaseDataReader.SleepingPolicy

        abstract fun splitToLines(): Boolean
    }
}
