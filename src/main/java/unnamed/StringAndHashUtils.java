/*
 * Static helpers of three kinds: hash-combining steps, string building, and fixed call sequences
 * on a CompositionWriter. Each hash helper returns multiplier*(hash(value)+initial), so the output
 * of one can feed the next, as BidiRun.hashCode does. The writer helpers exist to keep the order
 * of records, group starts and slot reads the same at every call site.
 */
package unnamed;

public abstract class StringAndHashUtils {
    public static final int computeFloatHashMultiplied(float f, int initialCode, int multiplier) {
        // Multiplication wraps silently on int overflow. For example, the int version with 3, 10
        // and 31 gives 31*(3+10) = 403.
        return multiplier * (Float.hashCode(f) + initialCode);
    }

    public static final int computeIntHashMultiplied(int i, int initialHash, int multiplier) {
        return multiplier * (Integer.hashCode(i) + initialHash);
    }

    public static final int computeLongHashMultiplied(long value, int initialHash, int multiplier) {
        return multiplier * (Long.hashCode(value) + initialHash);
    }

    public static final int computeBoolHashMultiplied(boolean value, int initialHash, int multiplier) {
        return multiplier * (Boolean.hashCode(value) + initialHash);
    }

    /**
     * The boolean is recorded before the group starts, and the slot is read only after the group
     * is open.
     */
    public static final Object startGroupAndReadSlot(CompositionWriter writer, boolean flag, int key) {
        writer.recordBoolean(flag);
        writer.startGroup(key);
        return writer.readSlot();
    }

    public static final String appendIntToString(int value, String base) {
        // For example, 7 and "n=" give "n=7".
        return base + value;
    }

    public static final String appendAnyToString(TextSegment value, String base) {
        // The segment is printed through string concatenation, so a null segment appears as
        // "null".
        return base + value;
    }

    public static final String appendIntThenGet(String base, int number, String suffix) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(number);
        sb.append(suffix);
        // For example, "a", 5 and "b" give "a5b".
        return sb.toString();
    }

    public static final String appendLongToString(String base, long value) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(value);
        return sb.toString();
    }

    /**
     * from is appended before suffix. For example, base "[", suffix ",", from 1 and to 4 give
     * "[1,4".
     */
    public static final String appendStringAndThenRange(String base, String suffix, int from, int to) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(from);
        sb.append(suffix);
        sb.append(to);
        return sb.toString();
    }

    public static final String appendFloatCharToBuilderAndGet(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        // The builder keeps the appended characters after the string is returned, and the two
        // helpers below behave the same way.
        return sb.toString();
    }

    public static final String appendIntCharToBuilderAndGet(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendTwoStringsToBuilderAndGet(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static final StringBuilder buildStringWithIntAndSuffix(String prefix, int number, String suffix) {
        // Returns the builder itself, so callers can keep appending.
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static final void checkFiveValues(int first, int second, int third, int fourth, int fifth) {
        // Each value goes to ValueChecks.check in argument order.
        ValueChecks.check(first);
        ValueChecks.check(second);
        ValueChecks.check(third);
        ValueChecks.check(fourth);
        ValueChecks.check(fifth);
    }

    public static final void invokeContentFunctionWithIndexAndAdvance(int index, ContentFunction contentFunction, WriterScope writerScope, CompositionWriter writer, int key) {
        // The content runs before the group starts, with the index boxed as an Integer.
        contentFunction.invoke(writerScope, writer, Integer.valueOf(index));
        writer.startGroup(key);
    }

    public static final void recordAndApplyUpdate(int value, CompositionWriter writer, int key, UpdateAction update) {
        // The int is recorded before the update is applied under the key.
        writer.recordInt(value);
        writer.applyUpdate(key, update);
    }

    public static final void appendFormattedValueAndSuffix(long value, StringBuilder stringBuilder, String suffix) {
        // The value is formatted by LongFormatter before the suffix is added.
        stringBuilder.append(LongFormatter.format(value));
        stringBuilder.append(suffix);
    }

    public static final void invokeContentFunctionWithWriterScopeAndIndex(CompositionWriter writer, ContentFunction contentFunction, CompositionWriter otherWriter, Integer num, int key) {
        // The content gets a new WriterScope around writer and receives otherWriter as its second
        // argument, and the group is then started on writer.
        contentFunction.invoke(new WriterScope(writer), otherWriter, num);
        writer.startGroup(key);
    }

    public static final void writeFourBoolsToComposer(CompositionWriter writer, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        // The four flags are recorded in argument order.
        writer.recordBoolean(flag1);
        writer.recordBoolean(flag2);
        writer.recordBoolean(flag3);
        writer.recordBoolean(flag4);
    }

    public static final void appendFourStringsAndInt(StringBuilder builder, String s1, String s2, int number, String s3) {
        // Nothing is placed between the parts, so "a", "b", 3 and "c" give "ab3c".
        builder.append(s1);
        builder.append(s2);
        builder.append(number);
        builder.append(s3);
    }

    public static final String concatWithInt(String base, int number, String suffix) {
        // Gives the same result as appendIntThenGet.
        return appendIntThenGet(base, number, suffix);
    }
}
