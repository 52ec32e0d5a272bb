// Compose stand-in: Checks, a holder of the stand-in's statics that the files call under this name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class Checks {

    /** Equality that takes two nulls as equal (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static VectorImage closeIcon;

    /** The modifier materializer (modifierMaterializerOf): puts the modifier on the node being emitted. */
    public static ContentFunction contentOf(Modifier modifier) {
        return new ContentFunction(0, false, (Function3) (scope, composer, changed) -> {
            ((ComposerImpl) composer).apply(modifier, UiNode.SET_MODIFIER);
            return Unit.INSTANCE;
        });
    }

    /** DropdownMenu: a "Menu" node; its content (the items) is composed only while expanded. */
    public static void dropdownMenu(boolean expanded, ClickAction onDismiss, Modifier modifier, long offset, Object scrollState,
            Object properties, ContentFunction content, ComposerImpl composer, int changed) {
        // Offset, scroll state and properties are ignored; Material's menu shows its items in a
        // popup.
        composer.emit("Menu", modifier, "expanded", expanded, "onDismiss", onDismiss);
        if (expanded) {
            content.invoke(null, composer, 0);
        }
        composer.endEmit();
    }
}
