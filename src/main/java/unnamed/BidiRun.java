/*
 * Value type for a text run from start to end, marked right-to-left or not, with equality and
 * hashing over all three fields.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    /**
     * The direction flag comes first in the argument list, ahead of start and end.
     */
    public BidiRun(boolean isRtl, int start, int end) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // The hash works out to 31*(31*start + end) + the flag's hash. For start 2, end 5 and
        // false this gives 31*(62+5) = 2077, plus 1237, which is 3314.
        return Boolean.hashCode(this.isRtl) + StringAndHashUtils.computeIntHashMultiplied(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ')';
    }
}
