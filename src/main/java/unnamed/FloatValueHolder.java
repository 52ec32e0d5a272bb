/*
 * Mutable float box. copyFrom casts its argument, so passing anything other than a
 * FloatValueHolder throws ClassCastException.
 */
package unnamed;

public final class FloatValueHolder extends ValueCopyable {
    public float value;

    public FloatValueHolder(float f) {
        this.value = f;
    }

    @Override
    public final void copyFrom(ValueCopyable other) {
        this.value = ((FloatValueHolder) other).value;
    }

    @Override
    public final ValueCopyable copy() {
        return new FloatValueHolder(this.value);
    }
}
