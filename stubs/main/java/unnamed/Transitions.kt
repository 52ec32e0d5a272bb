// Compose stand-in for the animation parts CrossfadeContentLambda names: AnimatedContentScope (the scope
// of animated content), FiniteAnimationSpec (tween) and Surface (a Box: modifier, alignment,
// propagateMinConstraints, content). Nothing animates: content shows at its target state at once.
package unnamed

class AnimatedContentScope

class FiniteAnimationSpec(@JvmField val durationMillis: Int)

object Surface {
    @JvmStatic
    fun show(modifier: Modifier?, alignment: Any?, propagateMinConstraints: Boolean, content: ContentFunction, composer: ComposeScope, changed: Int, defaults: Int) {
        val impl = composer as ComposerImpl
        impl.emit("Box", modifier)
        content.invoke(impl, 0)
        impl.endEmit()
    }
}
