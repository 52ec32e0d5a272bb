// Stands in for the minified AndroidX activity parts the app names: BaseActivity (ComponentActivity),
// its ActivityResultRegistry with the LifecycleContainer of each key, RegistryLifecycleObserver, ActivityLauncher,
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
    @JvmField val activityResultRegistry = ActivityResultRegistry(this)
    @JvmField val nextRequestCode = AtomicInteger()
    @JvmField val lifecycleRegistry = LifecycleRegistry()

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
class ActivityResultRegistry(@JvmField val activity: Activity) {
    /** request code to key */
    @JvmField val rcToKey = HashMap<Int, String>()
    /** key to request code */
    @JvmField val keyToRc = HashMap<String, Int>()
    /** key to the lifecycle container of its observers */
    @JvmField val keyToLifecycleContainers = HashMap<String, LifecycleContainer>()
    /** keys launched and not yet answered */
    @JvmField val launchedKeys = ArrayList<String>()
    /** keys whose owner is started, with the observer holding the callback */
    @JvmField val started = HashMap<String, RegistryLifecycleObserver>()
    /** results that came while their owner was not started */
    @JvmField val pendingResults = HashMap<String, Instrumentation.ActivityResult>()

    fun onLaunch(requestCode: Int, contract: ComposeDefaults, input: Any?) {
        // Always starts the intent; AndroidX first asks the contract for a synchronous result and
        // sends permission and intent-sender requests their own way.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        launchedKeys.remove(key)
        val observer = started[key]
        if (observer != null) observer.callback(observer.contract.parseResult(resultCode, data))
        else pendingResults[key] = Instrumentation.ActivityResult(resultCode, data)
        return true
    }

    fun unregister(key: String) {
        keyToRc.remove(key)?.let { rcToKey.remove(it) }
        started.remove(key)
        pendingResults.remove(key)
        keyToLifecycleContainers.remove(key)?.let { container -> container.observers.forEach { container.lifecycle.removeObserver(it) } }
    }
}

class LifecycleContainer(@JvmField val lifecycle: LifecycleRegistry) {
    @JvmField val observers = ArrayList<(LifecycleState) -> Unit>()
}

/** Hands results to the callback while the owner is started; unregisters the key when it is destroyed. */
class RegistryLifecycleObserver(
    @JvmField val registry: ActivityResultRegistry,
    @JvmField val key: String,
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val contract: ComposeDefaults
) : (LifecycleState) -> Unit {
    override fun invoke(state: LifecycleState) {
        when (state) {
            LifecycleState.STARTED -> {
                registry.started[key] = this
                // A pending result reaches the callback as the raw ActivityResult; AndroidX parses
                // it with the contract first.
                registry.pendingResults.remove(key)?.let { callback(it) }
            }
            LifecycleState.CREATED -> registry.started.remove(key)
            LifecycleState.DESTROYED -> registry.unregister(key)
            else -> {}
        }
    }
}

class ActivityLauncher {
    @JvmField var registry: ActivityResultRegistry? = null
    @JvmField var key: String? = null
    @JvmField var contract: ComposeDefaults? = null

    /** Starts the contract's activity for its result, as MainActivity.requestVpnPermission does. */
    fun launch(input: Any?) {
        val registry = registry!!
        val requestCode = registry.keyToRc[key] ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher")
        registry.launchedKeys.add(key!!)
        try {
            registry.onLaunch(requestCode, contract!!, input)
        } catch (e: Exception) {
            registry.launchedKeys.remove(key)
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
