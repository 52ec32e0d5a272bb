// Compose stand-in: Material 3 widgets and their parts (Surface, Scaffold, Icon, progress indicator,
// weight, the rectangle shape, text align, LaunchedEffect, the state policy) under the names
// the files call them by. Headless: each widget emits a node of the tree with its conventional
// properties; nothing is measured or drawn.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SurfaceKit {
    /** Surface: a "Surface" node (clickable through its modifier) holding its content. */
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: ShapeKeys?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: ContentFunction, composer: ComposeScope, changed: Int, defaults: Int,
    ) {
        composer as ComposerImpl
        composer.emit("Surface", modifier)
        content.invoke(composer, 0)
        composer.endEmit()
    }
}

object ProgressKit {
    /** CircularProgressIndicator: a "Progress" node. */
    @JvmStatic
    fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: ComposerImpl, changed: Int, defaults: Int,
    ) {
        composer.emit("Progress", modifier)
        composer.endEmit()
    }
}

object IconComposable {
    /** Icon: an "Icon" node with the image's name and the content description. */
    @JvmStatic
    fun icon(image: VectorImage, description: String?, modifier: Modifier?, tint: Long, composer: ComposeScope, changed: Int, defaults: Int) {
        (composer as ComposerImpl).emit("Icon", modifier, "image", image.name, "description", description)
        composer.endEmit()
    }
}

object ScreenScaffold {
    /** Scaffold: a "Scaffold" node with the top bar, bottom bar, snackbar host, floating action button and content (given its padding). */
    @JvmStatic
    fun layout(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?,
        composer: ComposeScope, changed: Int, defaults: Int,
    ) {
        composer as ComposerImpl
        composer.emit("Scaffold", modifier)
        for (slot in arrayOf(topBar, bottomBar, snackbarHost, floatingActionButton)) {
            @Suppress("UNCHECKED_CAST")
            (slot as? (Any?, Any?) -> Any?)?.invoke(composer, 0)
        }
        ComposeHelpers.provideScopedContent(content, Arrangement(0f, 0f, 0f, 0f), composer, 0)
        composer.endEmit()
    }
}

object ScreenValues {
    /** The scaffold's container colour. */
    const val DEFAULT = 0xFF0F141CL
}

object WeightModifiers {
    /** weight(1f) in a row or column. */
    @JvmStatic
    fun fillWeight() = ModifierChain()
}

object ShapeDefaults {
    @JvmField
    val rectangle: ShapeKeys = RoundedShape(0f)
}

/** TextAlign (3 is Center). */
class TextAlignValue(@JvmField val value: Int)

object TextUnits {
    @JvmField
    var refreshIcon: VectorImage? = null
}

object StatePolicies {
    /** structuralEqualityPolicy(): the stand-in's states compare values with equals. */
    @JvmField
    val DEFAULT: Any = Any()
}

object Effects {
    /** LaunchedEffect(key) { block }: runs the suspend block in the composition's scope while it stays, restarted when the key changes. */
    @JvmStatic
    fun launched(composer: ComposeScope, block: (Any?, Any?) -> Any?, key: Any?) {
        composer as ComposerImpl
        composer.startReplaceGroup(1036442245)
        val keyChanged = composer.changed(key)
        val effect = composer.rememberedValue()
        if (keyChanged || effect === ComposerConstants.EMPTY) {
            composer.updateRememberedValue(object : RememberObserver {
                var job: Job? = null

                override fun onRemembered() {
                    job = composer.scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } }
                }

                override fun onForgotten() {
                    job?.cancel()
                }
            })
        }
        composer.end(false)
    }
}
