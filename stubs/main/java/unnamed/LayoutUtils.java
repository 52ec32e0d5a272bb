// Compose stand-in: LayoutUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayoutUtils {

    /** The content that sets a layout node's modifier (materializerOf). */
    public static ContentFunction modifierMaterializer(Modifier modifier) {
        return new ContentFunction(-1586257396, false, (Function3) (scope, composer, changed) -> {
            ((ComposerImpl) composer).apply(modifier, UiNode.SET_MODIFIER);
            return Unit.INSTANCE;
        });
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
