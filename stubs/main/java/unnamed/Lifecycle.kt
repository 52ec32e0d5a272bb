// Stands in for the minified AndroidX lifecycle parts the app names: LifecycleRegistry,
// LifecycleState (Lifecycle.State), LifecycleScopes (lifecycleScope), the view-tree owner lookups
// (ViewTreeLifecycleUtils, ViewTreeKeys) and the kotlin.sequences helpers they walk with (ViewTreeFinder).
package unnamed

import android.view.View
import com.alvolor.app.R
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

enum class LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    fun isAtLeast(state: LifecycleState): Boolean = compareTo(state) >= 0
}

/** The lifecycle of one owner: [currentState] is the current state; observers hear each state it moves to. */
class LifecycleRegistry {
    @JvmField var currentState = LifecycleState.INITIALIZED
    @JvmField val observers = ArrayList<(LifecycleState) -> Unit>()
    @JvmField var scope: CoroutineScope? = null

    fun addObserver(observer: (LifecycleState) -> Unit) {
        // A new observer is not told the current state, unlike AndroidX, which brings it up to
        // that state on add.
        observers.add(observer)
    }

    fun removeObserver(observer: (LifecycleState) -> Unit) {
        observers.remove(observer)
    }

    fun moveTo(state: LifecycleState) {
        // Jumps straight to the target and tells observers only that state, unlike AndroidX, which
        // passes through each state between.
        currentState = state
        for (observer in observers.toList()) observer(state)
    }
}

object LifecycleScopes {
    /** One scope per activity on the main thread, cancelled when the activity is destroyed. */
    @JvmStatic
    fun lifecycleScope(activity: BaseActivity): CoroutineScope {
        val lifecycle = activity.lifecycleRegistry
        lifecycle.scope?.let { return it }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        if (lifecycle.currentState == LifecycleState.DESTROYED) scope.cancel()
        else lifecycle.addObserver { if (it == LifecycleState.DESTROYED) scope.cancel() }
        lifecycle.scope = scope
        return scope
    }
}

object ViewTreeFinder {
    @JvmStatic fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
    @JvmStatic fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)
    @JvmStatic fun <T> firstOrNull(sequence: Sequence<T>): T? = sequence.firstOrNull()
}

object ViewTreeKeys {
    @JvmField val parentStep: (View) -> View? = { it.parent as? View }
    @JvmField val ownerStep: (View) -> Any? = { it.getTag(R.id.view_tree_view_model_store_owner) }
}

object ViewTreeLifecycleUtils {
    @JvmStatic
    fun findLifecycleOwner(view: View): Any? = ViewTreeFinder.firstOrNull(
        ViewTreeFinder.mapNotNull(ViewTreeFinder.generate(view, ViewTreeKeys.parentStep)) { it.getTag(R.id.view_tree_lifecycle_owner) })
}
