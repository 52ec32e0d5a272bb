/*
 * Reads from and closes a file through either a RandomAccessFile or a FileChannel, chosen by mode.
 * Every operation locks on this handle, because readAt first moves the shared file position and
 * then reads from it, and another call between the two steps would read from the wrong place.
 * Checked exceptions from close and read are rethrown without wrapping.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class RandomAccessHandle extends FileHandleBase
{
    // 0: RandomAccessFile, otherwise FileChannel
    public final int mode;
    /**
     * Cast to RandomAccessFile when mode is 0 and to FileChannel otherwise; a mismatch causes
     * ClassCastException on first use.
     */
    public final Closeable resource;
    
    public RandomAccessHandle(final Closeable resource, final int mode) {
        super();
        this.mode = mode;
        this.resource = resource;
    }
    
    @Override
    public final void closeHandle() {
        try {
            synchronized (this) {
                switch (this.mode) {
                    case 0: {
                        ((RandomAccessFile)this.resource).close();
                        return;
                    }
                    default: {
                        ((FileChannel)this.resource).close();
                        break;
                    }
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    @Override
    public final int readAt(final long position, final byte[] array, final int offset, final int count) {
        try {
            int bytesRead = 0;
            int result = -1;
            synchronized (this) {
                readSwitch: switch (this.mode) {
                    case 0: {
                        // Fails with NullPointerException on a null array before the file position
                        // is moved.
                        array.getClass();
                        ((RandomAccessFile)this.resource).seek(position);
                        // Keeps reading until count bytes arrive or the end of file is hit; for
                        // example count 10 with 4 bytes left reads 4, then gets -1 and returns 4.
                        while (bytesRead < count) {
                            final int read = ((RandomAccessFile)this.resource).read(array, offset + bytesRead, count - bytesRead);
                            if (read != -1) {
                                bytesRead += read;
                                continue;
                            }
                            // End of file before any byte yields -1, while a count of 0 skips the
                            // loop and yields 0.
                            if (bytesRead == 0) {
                                return result;
                            }
                            break;
                        }
                        result = bytesRead;
                        return result;
                    }
                    default: {
                        array.getClass();
                        ((FileChannel)this.resource).position(position);
                        // The wrapped buffer covers array from offset to offset+count; each
                        // channel read advances its position, so later reads fill the rest.
                        final ByteBuffer buffer = ByteBuffer.wrap(array, offset, count);
                        while (bytesRead < count) {
                            final int read = ((FileChannel)this.resource).read(buffer);
                            if (read != -1) {
                                bytesRead += read;
                                continue;
                            }
                            if (bytesRead == 0) {
                                // Leaving the switch here keeps result at -1, matching the
                                // RandomAccessFile branch.
                                break readSwitch;
                            }
                            break;
                        }
                        result = bytesRead;
                        break;
                    }
                }
            }
            return result;
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    @Override
    public final long handleSize() throws IOException {
        long size;
        // Mode 0 returns the file length, and any other mode returns the channel size.
        synchronized (this) {
            switch (this.mode) {
                case 0: {
                    return ((RandomAccessFile)this.resource).length();
                }
                default: {
                    size = ((FileChannel)this.resource).size();
                    break;
                }
            }
        }
        return size;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The call never returns normally; the declared RuntimeException return only lets callers
        // write throw in front of it.
        throw (T) thrown;
    }
}
