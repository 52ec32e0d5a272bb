/*
 * Hosts the app's Compose screen and starts the VPN on request. The constructor registers a result
 * launcher for the VPN consent screen with the activity's result registry, and that registration
 * has to happen before the activity reaches STARTED. onCreate builds a SessionManager and runs a
 * startup coroutine when no session exists. With a session and the auto_connect preference on, it
 * asks for VPN permission unless LocalVpnService.runningState already reads true. It then starts a
 * collector coroutine and installs the Compose content. requestVpnPermission either shows the
 * system consent screen through the launcher or, when consent is already held, launches the VPN
 * coroutine directly.
 */
package com.alvolor.app;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvolor.app.core.LocalVpnService;

import java.util.HashMap;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultRegistry;
import unnamed.BaseActivity;
import unnamed.ComposeDefaults;
import unnamed.ComposeHostView;
import unnamed.ContentFunction;
import unnamed.ContentLambda;
import unnamed.CoroutineLauncher;
import unnamed.EmptyTrafficStats;
import unnamed.ErrorReporter;
import unnamed.LayoutDefaults;
import unnamed.LifecycleContainer;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleScopes;
import unnamed.LifecycleState;
import unnamed.MutableLiveState;
import unnamed.RegistryLifecycleObserver;
import unnamed.RequestCodes;
import unnamed.SessionManager;
import unnamed.StartupCollector;
import unnamed.StartupCoroutine;
import unnamed.StateFactory;
import unnamed.StateFlowImpl;
import unnamed.VpnLaunchCoroutine;
import unnamed.ViewTreeFinder;
import unnamed.ViewTreeKeys;
import unnamed.ViewTreeLifecycleUtils;
import unnamed.VpnConsentCallback;

public final class MainActivity extends BaseActivity {

    /**
     * Built once in the constructor; requestVpnPermission reads its registry, key and contract to
     * show the consent screen.
     */
    public final ActivityLauncher vpnPermissionLauncher;
    /**
     * Set to true by the first requestVpnPermission call and never set back in this class, so
     * later calls on the same activity instance return at once.
     */
    public final StateFlowImpl permissionRequested;
    public SessionManager sessionManager;
    /**
     * Observable values with their starting values: the three flags are false and trafficStats
     * holds an EmptyTrafficStats.
     */
    public final MutableLiveState newDeviceNotice = new MutableLiveState(false), isConnecting = new MutableLiveState(false), vpnRunning = new MutableLiveState(false), trafficStats = new MutableLiveState(new EmptyTrafficStats());
    /**
     * Traffic used starts at 0, premium at false, email and expiry at null, and the limit at a
     * fixed default.
     */
    public final MutableLiveState trafficUsed = new MutableLiveState(0L), trafficLimit = new MutableLiveState(3221225472L), isPremium = new MutableLiveState(false), userEmail = new MutableLiveState(null), expiresAt = new MutableLiveState(null);

    public MainActivity() {
        this.permissionRequested = ErrorReporter.stateOf(false);
        ComposeDefaults contract = new ComposeDefaults(27);
        VpnConsentCallback callback = new VpnConsentCallback(this);
        ActivityResultRegistry registry = this.activityResultRegistry;
        // getAndIncrement gives each registration on this activity its own key, even when several
        // registrations run.
        String key = "activity_rq#" + this.nextRequestCode.getAndIncrement();

        HashMap containers = registry.keyToLifecycleContainers;
        HashMap rcToKey = registry.rcToKey;
        HashMap keyToRc = registry.keyToRc;

        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is refused at STARTED or any later state; doing it in the constructor keeps
        // it ahead of that.
        if (lifecycle.currentState.isAtLeast(LifecycleState.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState + ". LifecycleOwners must call register before they are STARTED.");
        }

        // Pick a random request code that is not taken yet
        if ((Integer) keyToRc.get(key) == null) {
            // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 maps that to 65536 to
            // 2147483647. Candidate 0 gives 65536 and the largest candidate gives
            // Integer.MAX_VALUE, so the code never drops below 65536 and never overflows. A code
            // already in rcToKey is redrawn until a free one turns up.
            int candidate = RequestCodes.defaultSource.random().nextInt(2147418112);
            int requestCode;
            while (true) {
                requestCode = candidate + 65536;
                if (!rcToKey.containsKey(requestCode)) {
                    break;
                }
                candidate = RequestCodes.defaultSource.random().nextInt(2147418112);
            }
            // Both maps are written together so they stay one-to-one; requestVpnPermission later
            // finds the code by its key in keyToRc.
            rcToKey.put(requestCode, key);
            keyToRc.put(key, requestCode);
        }

        // An existing container for this key is reused; otherwise a new one wraps this activity's
        // lifecycle.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer carries the registry, key, VpnConsentCallback and contract. It is added to
        // the lifecycle and also kept in the container's list, and the container is then stored
        // under the key.
        RegistryLifecycleObserver observer = new RegistryLifecycleObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);

        // The launcher holds only the registry, key and contract; the request code stays in
        // keyToRc and is looked up at launch time.
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.registry = registry;
        launcher.key = key;
        launcher.contract = contract;
        this.vpnPermissionLauncher = launcher;
    }

    public final void requestVpnPermission() {
        StateFlowImpl permissionRequested = this.permissionRequested;
        if ((Boolean) permissionRequested.getValue()) {
            return;
        }
        // The flag is marked before any other work, so it stays true even if the launch below
        // throws.
        permissionRequested.updateState(null, true);
        // VpnService.prepare returns the consent Intent when this app is not yet the approved VPN,
        // and null when it already is.
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            ActivityLauncher launcher = this.vpnPermissionLauncher;
            ComposeDefaults contract = launcher.contract;
            ActivityResultRegistry registry = launcher.registry;
            HashMap keyToRc = registry.keyToRc;
            String key = launcher.key;
            Integer requestCode = (Integer) keyToRc.get(key);
            // A key with no entry in keyToRc means the launcher is not registered, so launching is
            // refused.
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + intent + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            // The key is marked as launched before onLaunch and unmarked if onLaunch throws, so a
            // failed launch does not leave it marked.
            registry.launchedKeys.add(key);
            try {
                registry.onLaunch(requestCode, contract, intent);
                // While the consent screen is shown the VPN is not started here; only the
                // null-intent path below starts it.
                return;
            } catch (Exception e) {
                registry.launchedKeys.remove(key);
                throw e;
            }
        }
        // Consent is already held, so the VPN launch coroutine runs in the activity's lifecycle
        // scope.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new VpnLaunchCoroutine(this, null, 11), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because hasSession and the auto_connect preference below both come from
        // it.
        this.sessionManager = new SessionManager(this);
        // The same device id is passed to the startup coroutine and to the Compose content.
        String deviceId = ErrorReporter.deviceId(this);

        SessionManager sessionManager = this.sessionManager;

        if (!sessionManager.hasSession()) {
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new StartupCoroutine(deviceId, this, null, 0), 3);
        } else {
            boolean autoConnect = sessionManager.prefs.getBoolean("auto_connect", false);
            if (autoConnect) {
                StateFlowImpl vpnState = LocalVpnService.runningState;
                // Skipped while the service reports running, so reopening the app does not request
                // the VPN again.
                if (!(Boolean) vpnState.getValue()) {
                    requestVpnPermission();
                }
            }
        }

        // Runs in both branches, whether or not a session exists.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new StartupCollector(this, null, 0), 3);

        ContentLambda contentLambda = new ContentLambda(this, deviceId, 0);
        ContentFunction content = new ContentFunction(1109466392, true, contentLambda);

        ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultLayoutParams;

        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View firstChild = contentView.getChildAt(0);
        // When the content view already holds a ComposeHostView, only its content is replaced and
        // the method returns. That path skips the view-tree owner tags and setContentView.
        ComposeHostView existingComposeView = firstChild instanceof ComposeHostView ? (ComposeHostView) firstChild : null;
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            return;
        }

        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);

        // Make the activity the view tree owner where none is set yet
        View decorView = getWindow().getDecorView();
        // Each owner tag is set only when the decor view's tree has none, so an owner set higher
        // up is kept.
        if (ViewTreeLifecycleUtils.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        // The lookup walks from the decor view through its parents with ViewTreeKeys.parentStep,
        // maps each view with ownerStep, and takes the first non-null result.
        BaseActivity viewModelStoreOwner = (BaseActivity) ViewTreeFinder.firstOrNull(ViewTreeFinder.mapNotNull(ViewTreeFinder.generate(decorView, ViewTreeKeys.parentStep), ViewTreeKeys.ownerStep));
        if (viewModelStoreOwner == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (StateFactory.findSavedStateRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        // The host view is attached only after the owner tags are in place on the decor view.
        setContentView(composeView, layoutParams);
    }
}
