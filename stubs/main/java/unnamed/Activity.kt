// Stands in for the minified AndroidX activity parts the app names: BaseActivity (ComponentActivity),
// xi (its ActivityResultRegistry), k2 (LifecycleContainer), RegistryLifecycleObserver, ActivityLauncher,
// RandomSource/RequestCodes (kotlin.random's default source) and LayoutDefaults (the content view's
// default layout params).
package unnamed

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Unit

open class BaseActivity : HostActivity() {
    @JvmField val activityResultRegistry = xi(this)
    @JvmField val nextRequestCode = AtomicInteger()
    @JvmField val lifecycleRegistry = vc0()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.moveTo(LifecycleState.CREATED)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.moveTo(LifecycleState.STARTED)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.moveTo(LifecycleState.RESUMED)
    }

    override fun onPause() {
        lifecycleRegistry.moveTo(LifecycleState.STARTED)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.moveTo(LifecycleState.CREATED)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.moveTo(LifecycleState.DESTROYED)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/** Request codes and keys of the registered launchers, and the results they are owed. */
class xi(@JvmField val activity: Activity) {
    /** request code to key */
    @JvmField val a = HashMap<Int, String>()
    /** key to request code */
    @JvmField val b = HashMap<String, Int>()
    /** key to the lifecycle container of its observers */
    @JvmField val c_2 = HashMap<String, k2>()
    /** keys launched and not yet answered */
    @JvmField val d = ArrayList<String>()
    /** keys whose owner is started, with the observer holding the callback */
    @JvmField val started = HashMap<String, RegistryLifecycleObserver>()
    /** results that came while their owner was not started */
    @JvmField val pendingResults = HashMap<String, Instrumentation.ActivityResult>()

    fun b(requestCode: Int, contract: ComposeDefaults, input: Any?) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a[requestCode] ?: return false
        d.remove(key)
        val observer = started[key]
        if (observer != null) observer.callback(observer.contract.parseResult(resultCode, data))
        else pendingResults[key] = Instrumentation.ActivityResult(resultCode, data)
        return true
    }

    fun unregister(key: String) {
        b.remove(key)?.let { a.remove(it) }
        started.remove(key)
        pendingResults.remove(key)
        c_2.remove(key)?.let { container -> container.b.forEach { container.a.removeObserver(it) } }
    }
}

class k2(@JvmField val a: vc0) {
    @JvmField val b = ArrayList<(LifecycleState) -> Unit>()
}

/** Hands results to the callback while the owner is started; unregisters the key when it is destroyed. */
class RegistryLifecycleObserver(
    @JvmField val registry: xi,
    @JvmField val key: String,
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val contract: ComposeDefaults
) : (LifecycleState) -> Unit {
    override fun invoke(state: LifecycleState) {
        when (state) {
            LifecycleState.STARTED -> {
                registry.started[key] = this
                registry.pendingResults.remove(key)?.let { callback(it) }
            }
            LifecycleState.CREATED -> registry.started.remove(key)
            LifecycleState.DESTROYED -> registry.unregister(key)
            else -> {}
        }
    }
}

class ActivityLauncher {
    @JvmField var registry: xi? = null
    @JvmField var key: String? = null
    @JvmField var contract: ComposeDefaults? = null

    /** Starts the contract's activity for its result, as MainActivity.requestVpnPermission does. */
    fun launch(input: Any?) {
        val registry = registry!!
        val requestCode = registry.b[key] ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher")
        registry.d.add(key!!)
        try {
            registry.b(requestCode, contract!!, input)
        } catch (e: Exception) {
            registry.d.remove(key)
            throw e
        }
    }
}

open class RandomSource {
    open fun random(): java.util.Random = ThreadLocalRandom.current()
}

object RequestCodes {
    @JvmField val defaultSource = RandomSource()
}

object LayoutDefaults {
    @JvmField val defaultLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
