// Compose stand-in (material3 and foundation widgets): the outlined button, the basic text field, the
// colour scheme that button colours read, borders and keyboard options.
// Headless: each widget emits its UiNode with the kernel's conventional props.
package unnamed

object Buttons {
    /** OutlinedButton with its one label. */
    @JvmStatic
    fun outlinedButton(
        onClick: Any?, modifier: Any?, unused: Boolean, shape: Any?, colors: ButtonColorSet?, border: StrokeSpec?,
        padding: Any?, interaction: Any?, composer: Any?, changed: Int
    ) {
        // The label is fixed text coloured from the button colours, and shape, border and padding
        // are ignored, unlike OutlinedButton, which composes the content it is given.
        val impl = composer as ComposerImpl
        impl.emit("Button", modifier, "onClick", onClick)
        TextComposable.text("На главную", null, colors?.contentColor ?: 0L, Units.sp(15), FontWeights.medium, 0L, null, null,
            0L, 0, false, 0, 0, null, impl, 0, 0, 0)
        impl.endEmit()
    }
}

object WidgetKit {
    /** The bind button's label. */
    @JvmField
    val bindButtonLabel = ContentFunction(-1140718254, false, { _: Any?, composer: Any?, _: Any? ->
        TextComposable.text("Привязать", null, ColorValues.highlight, Units.sp(15), FontWeights.heavy, 0L, null, null,
            0L, 0, false, 0, 0, null, composer as ComposeScope, 0, 0, 0)
    })

    /** BasicTextField: the node holds the value, the change callback and the keyboard's done action. */
    @JvmStatic
    fun codeField(
        value: String, onValueChange: Any?, modifier: Any?, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: TextFieldSpec?, keyboardActions: OptionalCallback?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interaction: Any?, cursorBrush: Any?,
        decorationBox: ContentFunction, composer: Any?, changed: Int, defaults: Int
    ) {
        val impl = composer as ComposerImpl
        impl.emit("TextField", modifier, "value", value, "onValueChange", onValueChange, "onDone", keyboardActions?.onDone)
        // The decoration gets an empty inner field, so no text or cursor is composed, unlike
        // BasicTextField's inner field.
        decorationBox.invoke(ContentFunction(-1, false, { _: Any?, _: Any? -> }), impl, 6)
        impl.endEmit()
    }
}

/** ColorScheme: colours by token, and the outlined button colours built from them once. */
class SchemeColors(@JvmField val colors: LongArray) {
    @JvmField var outlinedButtonColors: ButtonColorSet? = null
}

object SchemeLookup {
    private val defaultScheme = SchemeColors(longArrayOf(Colors.argb(0xFF6750A4), Colors.argb(0xFF1C1B1F), Colors.argb(0xFF79747E)))

    /** LocalColorScheme. */
    @JvmField val localScheme = ThemeColors { defaultScheme }

    @JvmStatic fun fromToken(scheme: SchemeColors, token: Int) = scheme.colors[token]

    @JvmStatic fun tokenColor(token: Int, composer: Any?) =
        fromToken((composer as ComposeScope).consume(localScheme) as SchemeColors, token)
}

/** OutlinedButtonTokens: colour tokens index the scheme (primary, on-surface, outline). */
object OutlineTokens {
    const val labelColor = 0
    const val disabledLabelColor = 1
    const val outlineColor = 2
    const val outlineWidth = 1f
}

/** BorderStroke. */
class StrokeSpec(@JvmField val width: Float, @JvmField val brush: FlatBrush)

/** SolidColor. */
class FlatBrush(@JvmField val color: Long)

/** KeyboardOptions, built from its defaults mask. */
class TextFieldSpec(@JvmField val mask: Int)

/** KeyboardActions: the done action; the mask tells which actions were left at their default. */
class OptionalCallback(@JvmField val onDone: ResultCallback?, @JvmField val mask: Int)
