// Stands in for the okio parts the files name: the base of a random-access file handle (FileHandle,
// here FileHandleBase) and a path (Path, here TextSegment).
package unnamed

import java.io.IOException

abstract class FileHandleBase {
    abstract fun closeHandle()

    /** Reads up to count bytes at position into array from offset; -1 at the end of the file. */
    abstract fun readAt(position: Long, array: ByteArray, offset: Int, count: Int): Int

    @Throws(IOException::class)
    abstract fun handleSize(): Long
}

class TextSegment
