// Compose stand-in: widgets, units and shapes of Compose foundation/Material under the names the files
// use (Image, Button, Spacer, clip, sp, RoundedCornerShape, ButtonColors, painterResource's painter).
// Headless: each widget emits a node of the tree with the conventional properties (see UiNode).
package unnamed

/** A painter of a drawable resource. */
data class PainterRef(@JvmField val id: Int)

/** A rounded-corner shape (RoundedCornerShape), radius in dp. */
data class RoundedShape(@JvmField val radius: Float) : ShapeKeys

/** The colours of a button, enabled and disabled (ButtonColors). */
data class ButtonColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

object Shapes {
    @JvmStatic fun roundedCorner(radius: Float) = RoundedShape(radius)
}

object Units {
    /** A text size in sp, packed as Compose packs a TextUnit (unit type in the high half). */
    @JvmStatic fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /** An empty layout that only takes space. */
    @JvmStatic fun spacer(composer: ComposeScope, modifier: Modifier?) {
        (composer as ComposerImpl).emit("Layout", modifier)
        composer.endEmit()
    }
}

object Widgets {
    @JvmStatic fun clip(modifier: Modifier, shape: RoundedShape?): ModifierChain = modifier.then(ModifierChain())

    /** A button: a clickable node, disabled unless enabled, holding its label. */
    @JvmStatic fun button(
        onClick: ClickAction?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColorSet?,
        elevation: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?, content: (Any?, Any?, Any?) -> Any?,
        composer: ComposeScope, changed: Int, defaults: Int,
    ) {
        val impl = composer as ComposerImpl
        impl.emit("Button", modifier, "onClick", onClick, "enabled", enabled)
        content.invoke(null, impl, 0)
        impl.endEmit()
    }
}

object ImageComposable {
    @JvmStatic fun image(
        painter: PainterRef, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, composer: ComposeScope, changed: Int, defaults: Int,
    ) {
        (composer as ComposerImpl).emit("Image", modifier, "image", painter.id, "description", contentDescription)
        composer.endEmit()
    }
}

object ContainsUtils {
    @JvmStatic fun isBlank(text: String) = text.isBlank()
}

object MathUtils {
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}
