/*
 * Backs a Quick Settings tile that toggles the VPN. A tap while LocalVpnService.runningState reads
 * true sends STOP_VPN to the service. Otherwise the tap opens MainActivity when VPN consent is
 * still missing, or launches VpnLaunchCoroutine with a new SessionManager on the IO dispatcher.
 * While the tile is listening, a TileUpdateCoroutine runs; it is restarted on each
 * onStartListening and canceled on onStopListening. Every coroutine lives in tileScope, which
 * onDestroy cancels.
 */
package com.alvolor.app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.TileService;

import com.alvolor.app.MainActivity;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import unnamed.CoroutineLauncher;
import unnamed.ExceptionHandlingJob;
import unnamed.SessionManager;
import unnamed.TileUpdateCoroutine;
import unnamed.VpnLaunchCoroutine;

public final class VpnTileService extends TileService {

    /**
     * A SupervisorJob, so a failing child coroutine does not cancel its siblings or the scope.
     */
    public final CompletableJob tileJob;
    /**
     * Runs on the main dispatcher; onClick passes the IO dispatcher for the launch coroutine.
     */
    public final CoroutineScope tileScope;
    public ExceptionHandlingJob tileUpdateJob;

    @Override
    public final void onClick() {
        super.onClick();
        Boolean runningVal = (Boolean) LocalVpnService.runningState.getValue();
        if (runningVal) {
            Intent stopIntent = new Intent(this, LocalVpnService.class);
            stopIntent.setAction("com.alvolor.app.STOP_VPN");
            this.startService(stopIntent);
        } else {
            // Without VPN permission the app has to be opened to ask for it
            if (VpnService.prepare(this) != null) {
                Intent openAppIntent = new Intent(this, MainActivity.class);
                // NEW_TASK is needed because this starts from a service context.
                openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                int sdk = Build.VERSION.SDK_INT;
                // The PendingIntent form is used from SDK 34; earlier versions take the Intent
                // itself.
                if (sdk >= 34) {
                    PendingIntent pending = PendingIntent.getActivity(this, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE);
                    this.startActivityAndCollapse(pending);
                } else {
                    this.startActivityAndCollapse(openAppIntent);
                }
            } else {
                SessionManager sessionManager = new SessionManager(this);
                CoroutineScope scope = this.tileScope;
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                VpnLaunchCoroutine coroutine = new VpnLaunchCoroutine(sessionManager, this, null, 19);
                CoroutineLauncher.launch(scope, ioDispatcher, null, coroutine, 2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the tile's coroutines, including a launch still in progress.
        this.tileJob.cancel(null);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        // Any previous updater is canceled first, so repeated onStartListening calls leave only
        // one running.
        ExceptionHandlingJob prevJob = this.tileUpdateJob;
        if (prevJob != null) {
            prevJob.cancel(null);
        }
        CoroutineScope scope = this.tileScope;
        TileUpdateCoroutine coroutine = new TileUpdateCoroutine(this, null, 4);
        this.tileUpdateJob = CoroutineLauncher.launch(scope, null, null, coroutine, 3);
    }

    @Override
    public final void onStopListening() {
        super.onStopListening();
        ExceptionHandlingJob prevJob = this.tileUpdateJob;
        if (prevJob != null) {
            prevJob.cancel(null);
        }
        // Cleared so that onStopListening followed by onStartListening starts a fresh updater with
        // no stale job to cancel.
        this.tileUpdateJob = null;
    }

    public VpnTileService() {
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        this.tileJob = supervisorJob;
        this.tileScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(supervisorJob));
    }
}
