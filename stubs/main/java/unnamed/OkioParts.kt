// Stands in for the okio parts the files name: the base of a random-access file handle (FileHandle,
// here FileHandleBase), a path (Path, here TextSegment) and its bytes (ByteString, here ByteRun).
package unnamed

import java.io.IOException

abstract class FileHandleBase {
    abstract fun closeHandle()

    /** Reads up to count bytes at position into array from offset; -1 at the end of the file. */
    abstract fun readAt(position: Long, array: ByteArray, offset: Int, count: Int): Int

    @Throws(IOException::class)
    abstract fun handleSize(): Long
}

class ByteRun(@JvmField val data: ByteArray) {
    fun utf8() = String(data, Charsets.UTF_8)

    fun size() = data.size

    companion object {
        @JvmField
        val EMPTY = ByteRun(ByteArray(0))

        @JvmStatic
        fun of(text: String) = ByteRun(text.toByteArray(Charsets.UTF_8))

        @JvmStatic
        fun lastIndexOf(bytes: ByteRun, other: ByteRun): Int {
            for (i in bytes.data.size - other.data.size downTo 0) {
                if ((other.data.indices).all { bytes.data[i + it] == other.data[it] }) return i
            }
            return -1
        }

        /** substring(beginIndex, endIndex); bit 2 of defaults takes the end of the bytes. */
        @JvmStatic
        fun substringDefault(bytes: ByteRun, beginIndex: Int, endIndex: Int, defaults: Int) =
            ByteRun(bytes.data.copyOfRange(beginIndex, if (defaults and 2 != 0) bytes.data.size else endIndex))
    }
}

/** A path (okio.Path): its bytes. */
class TextSegment(@JvmField val bytes: ByteRun) {
    /** The drive letter of a Windows path such as C:\, else null. */
    fun driveLetter(): Char? {
        val text = bytes.utf8()
        return if (text.length >= 2 && text[1] == ':' && text[0].isLetter()) text[0] else null
    }

    /**
     * Always joins with a slash, unlike okio's Path.resolve, which returns an absolute child
     * unchanged.
     */
    fun resolve(child: String) = TextSegment(ByteRun.of(bytes.utf8().trimEnd('/') + "/" + child))

    override fun toString() = bytes.utf8()
}

object Separators {
    @JvmField
    val SLASH = ByteRun.of("/")

    @JvmField
    val BACKSLASH = ByteRun.of("\\")
}

object PathRoots {
    @JvmField
    val BASE = TextSegment(ByteRun.of("/"))
}
