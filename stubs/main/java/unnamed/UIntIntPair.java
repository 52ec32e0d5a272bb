// Compose stand-in: UIntIntPair, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class UIntIntPair {
    /** Two ints in one long (packInts): the first in the high half. */
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
