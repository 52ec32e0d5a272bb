/*
 * Holds the live state of one animation: its current value, its velocity, two frame timestamps and
 * a running flag. The value sits in an observable mutable state, so getValue reads whatever was
 * last stored there. The converter's toVector function builds a starting velocity when none is
 * given, and its fromVector function turns the velocity back into the value type for toString.
 */
package unnamed;

public final class AnimationState implements ReadableState {
    public final AnimationConfig typeConverter;
    public final MutableState valueState;
    public VectorValue velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(AnimationConfig typeConverter, Object obj, VectorValue vectorValue, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = typeConverter;
        // The value is wrapped with the default policy, and getValue reads through this state
        // rather than the raw argument.
        this.valueState = StateFactory.create(obj, ComposeDefaults.DEFAULT_POLICY);
        VectorValue vector;
        // A velocity passed in goes through VectorOps.copy; otherwise one is built from the
        // value's vector form and then reset.
        if (vectorValue != null) {
            vector = VectorOps.copy(vectorValue);
        } else {
            vector = (VectorValue) typeConverter.toVector.invoke(obj);
            vector.reset();
        }
        this.velocityVector = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + this.typeConverter.fromVector.invoke(this.velocityVector) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public AnimationState(AnimationConfig animationConfig, Object obj, VectorValue vectorValue, int mask) {
        // Bit 4 of mask drops the given velocity, so the main constructor derives it from the
        // value. For example, mask 4 passes null, while mask 0 keeps the argument. Both timestamps
        // start at Long.MIN_VALUE and the state starts not running.
        this(animationConfig, obj, (mask & 4) != 0 ? null : vectorValue, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
