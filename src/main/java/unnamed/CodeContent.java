/*
 * Draws a caption, the given code and a copy icon inside the code box. Nothing here handles a tap;
 * this lambda only emits the texts and the icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The bound card's code box: the device's id, which a tap on the box copies. Only variant 0 is created. */
public final class CodeContent implements Function2 {
    public final String code;
    public final int variant;

    public CodeContent(String code, int variant) {
        this.code = code;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        TextComposable.text("ID устройства", null, AppColors.secondary, Units.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 0);
        TextComposable.text(code, null, AppColors.title, Units.sp(16), FontWeights.medium, 0L, null, null, 0L, 0, false, 1, 0, null, impl, 0, 0, 0);
        impl.emit("Icon", null, "description", "Копировать");
        // Closes the Icon node opened just above; the two texts need no such call.
        impl.endEmit();
        return Unit.INSTANCE;
    }
}
