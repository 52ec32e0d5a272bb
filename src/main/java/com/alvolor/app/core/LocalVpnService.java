/*
 * Runs the VPN as a foreground VpnService controlled by intents. A START action builds the status
 * notification and enters the foreground. Unless a stop is running or the core is already up, it
 * then launches VpnStartLambda on serviceScope with the link from the intent. A STOP action,
 * onRevoke and onDestroy all call stopVpn, which cancels the jobs, resets the shared stats, closes
 * the CommandServer and TUN descriptor, unregisters the network callback, clears runningState and
 * leaves the foreground. The stopping flag lets one teardown run at a time. runningState and
 * statsState are static and shared across the process; MainActivity and VpnTileService read
 * runningState.
 */
package com.alvolor.app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.alvolor.app.MainActivity;
import com.alvolor.app.R;

import io.nekohasekai.libbox.CommandServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.Charsets;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.ActionBuilderHelper;
import unnamed.ActionFlagsHelper;
import unnamed.ActionSemanticHelper;
import unnamed.ApiLevel29Helper;
import unnamed.ApiLevel31Helper;
import unnamed.CoreFailureHandler;
import unnamed.CoroutineLauncher;
import unnamed.DefaultNetworkCallback;
import unnamed.EmptyTrafficStats;
import unnamed.ErrorReporter;
import unnamed.ExceptionHandlingJob;
import unnamed.ExtenderHelper;
import unnamed.ExtrasHelper;
import unnamed.FileWriteUtils;
import unnamed.ForegroundServiceHelper;
import unnamed.GroupHelper;
import unnamed.IconHelper;
import unnamed.NotificationAction;
import unnamed.NotificationBuildHelper;
import unnamed.NotificationBuilderFactory;
import unnamed.NotificationSoundHelper;
import unnamed.StateFlowImpl;
import unnamed.StreamUtils;
import unnamed.VpnStartLambda;

public final class LocalVpnService extends VpnService {

    /**
     * Process-wide running flag, read by MainActivity and VpnTileService and set false by stopVpn;
     * runningFlow below is the same object, not a copy.
     */
    public static final StateFlowImpl runningState = ErrorReporter.stateOf(false);
    public static final StateFlowImpl runningFlow = LocalVpnService.runningState;
    /**
     * Traffic statistics, shared the same way; stopVpn puts a fresh EmptyTrafficStats into it.
     */
    public static final StateFlowImpl statsState = ErrorReporter.stateOf(new EmptyTrafficStats());
    public static final StateFlowImpl statsFlow = LocalVpnService.statsState;

    /**
     * -1 means no descriptor; stopVpn sets it back to -1.
     */
    public volatile int tunRawFd = -1;
    /**
     * Job of the current VpnStartLambda. onStartCommand cancels any previous job before replacing
     * it, and stopVpn cancels and clears it.
     */
    public ExceptionHandlingJob vpnJob;
    /**
     * Canceled and cleared by stopVpn together with vpnJob.
     */
    public ExceptionHandlingJob stopJob;
    /**
     * True while stopVpn runs. During that time onStartCommand refuses to start, and a second
     * stopVpn returns early.
     */
    public final AtomicBoolean stopping = new AtomicBoolean(false);

    /**
     * volatile so a write from one thread, such as a coroutine in serviceScope on the IO
     * dispatcher, is seen by the lifecycle callbacks here.
     */
    public volatile ParcelFileDescriptor tunPfd;
    /**
     * A non-null value makes onStartCommand treat the VPN as already active; stopVpn clears the
     * field before closing the server.
     */
    public volatile CommandServer commandServer;

    /**
     * Unregistered from ConnectivityManager and cleared in stopVpn.
     */
    public DefaultNetworkCallback networkCallback;

    /**
     * Parent of serviceScope; canceling it in onDestroy cancels every coroutine launched in that
     * scope, vpnJob included.
     */
    public final CompletableJob serviceJob = JobKt.Job(null);
    public final CoroutineScope serviceScope;
    public final Handler mainHandler;

    /**
     * Builds the ongoing status notification with the given text. Tapping it opens MainActivity,
     * and its one action sends STOP_VPN back to this service.
     */
    public final Notification buildNotification(String text) {
        Intent openIntent = new Intent(this, MainActivity.class);
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent stopIntent = new Intent(this, LocalVpnService.class);
        stopIntent.setAction("com.alvolor.app.STOP_VPN");
        // Request code 1 keeps this PendingIntent apart from the request-code-0 activity intent
        // above; FLAG_IMMUTABLE keeps its Intent from being changed by whoever fires it.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 1, stopIntent, PendingIntent.FLAG_IMMUTABLE);

        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        // -1 selects the default audio stream.
        notification.audioStreamType = -1;
        ArrayList arrayList4 = new ArrayList();
        // Title and text longer than 5120 characters are cut to their first 5120. For example, a
        // 6000-character text keeps characters 0 to 5119, while shorter text passes unchanged.
        CharSequence truncatedTitle = "Proxy \u041a\u0420\u041e\u0422".length() > 5120 ? "Proxy \u041a\u0420\u041e\u0422".subSequence(0, 5120) : "Proxy \u041a\u0420\u041e\u0422";
        CharSequence truncatedText = text.length() > 5120 ? text.subSequence(0, 5120) : text;
        notification.icon = R.mipmap.ic_launcher;
        NotificationAction action = new NotificationAction(stopPendingIntent);
        arrayList.add(action);
        // It feeds setOngoing(true) below, so the user cannot swipe the notification away while
        // the service runs.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        Bundle bundle = new Bundle();

        // The builder is bound to the channel that onCreate registers; onCreate runs before any
        // onStartCommand, so the channel exists by the time this is posted.
        Notification.Builder notificationBuilder = NotificationBuilderFactory.createBuilder(this, "proxy_krot_vpn_channel");
        notificationBuilder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(truncatedTitle)
                .setContentText(truncatedText)
                .setContentInfo(null)
                .setContentIntent(openAppPendingIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setNumber(0)
                .setProgress(0, 0, false);

        ActionBuilderHelper.applyLargeIcon(notificationBuilder, null);
        NotificationBuildHelper.applyPriority(NotificationBuildHelper.applyUsesChronometer(NotificationBuildHelper.applySubText(notificationBuilder, null), false), 0);
        
        int actionsCount = arrayList.size();
        // Each action becomes a platform action. Its extras are copied so the original Bundle
        // stays unchanged, generated replies are allowed and the semantic action is 0. The
        // contextual and authentication flags are applied only on SDK 29 and 31 or later.
        for (int actionIndex = 0; actionIndex < actionsCount; actionIndex++) {
            NotificationAction currentAction = (NotificationAction) arrayList.get(actionIndex);
            IconCompat actionIcon = currentAction.icon;
            Bundle actionExtras = currentAction.extras;
            android.app.Notification.Action.Builder actionBuilder = ActionBuilderHelper.createActionBuilder(actionIcon != null ? IconHelper.toIcon(actionIcon, null) : null, currentAction.title, currentAction.intent);
            Bundle extrasCopy = new Bundle(actionExtras);
            extrasCopy.putBoolean("android.support.allowGeneratedReplies", true);
            ActionFlagsHelper.applyAllowGeneratedReplies(actionBuilder, true);
            extrasCopy.putInt("android.support.action.semanticAction", 0);
            ActionSemanticHelper.applySemanticAction(actionBuilder, 0);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                ApiLevel29Helper.applyContextual(actionBuilder, false);
            }
            if (sdk >= 31) {
                ApiLevel31Helper.applyAuthenticationRequired(actionBuilder, false);
            }
            extrasCopy.putBoolean("android.support.action.showsUserInterface", currentAction.showsUserInterface);
            ExtenderHelper.addExtras(actionBuilder, extrasCopy);
            android.app.Notification.Action builtAction = ExtenderHelper.buildAction(actionBuilder);
            ExtenderHelper.addAction(notificationBuilder, builtAction);
        }
        GroupHelper.applyShowWhen(notificationBuilder, true);
        ExtenderHelper.applyLocalOnly(notificationBuilder, false);
        ExtenderHelper.applyGroup(notificationBuilder, null);
        ExtenderHelper.applySortKey(notificationBuilder, null);
        ExtenderHelper.applyGroupSummary(notificationBuilder, false);
        NotificationSoundHelper.applyCategory(notificationBuilder, null);
        NotificationSoundHelper.applyColor(notificationBuilder, 0);
        NotificationSoundHelper.applyVisibility(notificationBuilder, 0);
        NotificationSoundHelper.applyPublicVersion(notificationBuilder, null);
        NotificationSoundHelper.applySound(notificationBuilder, notification.sound, notification.audioAttributes);
        
        if (!arrayList4.isEmpty()) {
            int personsCount = arrayList4.size();
            for (int personIndex = 0; personIndex < personsCount; personIndex++) {
                NotificationSoundHelper.addPerson(notificationBuilder, (String) arrayList4.get(personIndex));
            }
        }
        
        // Invisible actions go into the car extensions bundle
        Bundle carExtensions = null;
        if (arrayList3.size() > 0) {
            carExtensions = new Bundle();
            Bundle carExtras = carExtensions.getBundle("android.car.EXTENSIONS");
            Bundle carExtrasCopy = carExtras == null ? new Bundle() : carExtras;
            Bundle mutableCarExtras = new Bundle(carExtrasCopy);
            
            Bundle invisibleActionsBundle = new Bundle();
            for (int invisibleIndex = 0; invisibleIndex < arrayList3.size(); invisibleIndex++) {
                String keyString = Integer.toString(invisibleIndex);
                NotificationAction invisibleAction = (NotificationAction) arrayList3.get(invisibleIndex);
                
                Bundle actionBundle = new Bundle();
                IconCompat hIcon = invisibleAction.icon;
                Bundle hExtras = invisibleAction.extras;
                int iconRes = hIcon != null ? hIcon.b() : 0;
                
                actionBundle.putInt("icon", iconRes);
                actionBundle.putCharSequence("title", invisibleAction.title);
                actionBundle.putParcelable("actionIntent", invisibleAction.intent);
                
                Bundle hExtrasCopy = new Bundle(hExtras);
                hExtrasCopy.putBoolean("android.support.allowGeneratedReplies", true);
                actionBundle.putBundle("extras", hExtrasCopy);
                
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", invisibleAction.showsUserInterface);
                actionBundle.putInt("semanticAction", 0);
                
                invisibleActionsBundle.putBundle(keyString, actionBundle);
            }
            carExtrasCopy.putBundle("invisible_actions", invisibleActionsBundle);
            mutableCarExtras.putBundle("invisible_actions", invisibleActionsBundle);
            
            carExtensions.putBundle("android.car.EXTENSIONS", carExtrasCopy);
            bundle.putBundle("android.car.EXTENSIONS", mutableCarExtras);
        }
        
        ExtrasHelper.applyExtras(notificationBuilder, carExtensions);
        ActionFlagsHelper.applyRemoteInputHistory(notificationBuilder, null);
        NotificationBuilderFactory.applyBadgeIconType(notificationBuilder, 0);
        NotificationBuilderFactory.applySettingsText(notificationBuilder, null);
        NotificationBuilderFactory.applyShortcutId(notificationBuilder, null);
        NotificationBuilderFactory.applyTimeout(notificationBuilder, 0L);
        NotificationBuilderFactory.applyGroupAlertBehavior(notificationBuilder, 0);
        if (!TextUtils.isEmpty("proxy_krot_vpn_channel")) {
            notificationBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }

        Iterator iter = arrayList2.iterator();
        if (!iter.hasNext()) {
            // These two settings are applied only on SDK 29 or later.
            if (Build.VERSION.SDK_INT >= 29) {
                ApiLevel29Helper.applyAllowSystemGeneratedContextualActions(notificationBuilder, true);
                ApiLevel29Helper.applyBubbleMetadata(notificationBuilder, null);
            }
            return NotificationBuildHelper.build(notificationBuilder);
        }
        iter.next();
        CoreFailureHandler.fail();
        return null;
    }

    /**
     * Writes the message to logcat under the tag LocalVpnService and appends it to vpn_debug.log
     * in the cache directory as one line, such as "[<millis>] Stopping VPN...". Any exception
     * while writing the file is swallowed, so logging never breaks the caller.
     */
    public final void writeDebugLog(String message) {
        Log.d("LocalVpnService", message);
        try {
            File debugFile = new File(this.getCacheDir(), "vpn_debug.log");
            String timeStampedMessage = "[" + System.currentTimeMillis() + "] " + message + "\n";

            // true opens the file in append mode, so it keeps growing across calls and across
            // runs.
            FileOutputStream fos = new FileOutputStream(debugFile, true);
            try {
                FileWriteUtils.write(fos, timeStampedMessage, Charsets.UTF_8);
            } catch (Throwable e) {
                // On a write failure the stream is closed through closeFinally and the error is
                // rethrown, which ends in the outer catch.
                StreamUtils.closeFinally(fos, e);
                throw e;
            }
            // The success path closes the stream as well.
            fos.close();
        } catch (Exception e2) {
        }
    }

    /**
     * Tears the VPN down in a fixed order, with most steps in their own try so that one failure
     * does not skip the rest; each outcome is logged.
     */
    public final void stopVpn() {
        // getAndSet lets only one caller through: the first sees false and proceeds, while a
        // concurrent or nested call sees true and returns.
        if (this.stopping.getAndSet(true)) {
            this.writeDebugLog("stopVpn already in progress, skipping");
            return;
        }
        try {
            this.writeDebugLog("Stopping VPN...");
            ExceptionHandlingJob currentVpnJob = this.vpnJob;
            if (currentVpnJob != null) {
                // The start coroutine is canceled before the resources below are closed.
                currentVpnJob.cancel(null);
            }
            this.vpnJob = null;
            ExceptionHandlingJob currentStopJob = this.stopJob;
            if (currentStopJob != null) {
                currentStopJob.cancel(null);
            }
            this.stopJob = null;
            // Observers get empty stats instead of the last reading.
            statsState.updateState(null, new EmptyTrafficStats());

            try {
                // null makes the VPN follow the system's default network.
                this.setUnderlyingNetworks(null);
                this.writeDebugLog("Cleared underlying networks");
            } catch (Throwable t) {
                this.writeDebugLog("Error in setUnderlyingNetworks: " + t.getMessage());
            }

            CommandServer cServer = this.commandServer;
            // The field is cleared before closing. onStartCommand's commandServer check then no
            // longer sees an active core, and other threads stop picking up this instance.
            this.commandServer = null;
            if (cServer != null) {
                try {
                    // closeService and close are tried separately, so close still runs if
                    // closeService throws.
                    cServer.closeService();
                    this.writeDebugLog("Closed CommandServer service");
                } catch (Throwable t) {
                    this.writeDebugLog("Error closing command server service: " + t.getMessage());
                }
                try {
                    cServer.close();
                    this.writeDebugLog("Closed CommandServer");
                } catch (Throwable t) {
                    this.writeDebugLog("Error closing command server: " + t.getMessage());
                }
            }

            try {
                ParcelFileDescriptor cPfd = this.tunPfd;
                if (cPfd != null) {
                    cPfd.close();
                }
                this.writeDebugLog("Closed currentPfd successfully");
            } catch (Throwable t) {
                this.writeDebugLog("Error closing currentPfd: " + t.getMessage());
            }
            // Cleared even when close threw, so the next start does not see the old descriptor.
            this.tunPfd = null;

            // The raw TUN descriptor was handed to the core, which owns it and closed it with its
            // service above; its number may already belong to another descriptor, so it is only forgotten.
            this.tunRawFd = -1;

            try {
                // A result that is not a ConnectivityManager becomes null, and unregistering is
                // then skipped; errors from unregistering are ignored.
                Object sysCm = this.getSystemService("connectivity");
                ConnectivityManager connectivityManager = sysCm instanceof ConnectivityManager ? (ConnectivityManager) sysCm : null;
                DefaultNetworkCallback netCb = this.networkCallback;
                if (netCb != null && connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) netCb);
                }
            } catch (Throwable ignored) {
            }
            // Cleared so a later stopVpn does not unregister the same callback twice.
            this.networkCallback = null;

            // From here VpnTileService and MainActivity see the VPN as off; once stopping is
            // reset, a new START is accepted.
            runningState.updateState(null, false);

            // This also removes the foreground notification.
            this.stopForeground(STOP_FOREGROUND_REMOVE);

            try {
                Object sysNm = this.getSystemService("notification");
                NotificationManager notificationManager = sysNm instanceof NotificationManager ? (NotificationManager) sysNm : null;
                if (notificationManager != null) {
                    // 1001 is the id passed to startForeground below SDK 29; canceling it removes
                    // that notification if it is still shown.
                    notificationManager.cancel(1001);
                }
            } catch (Throwable ignored) {
            }

            this.stopSelf();
            this.writeDebugLog("VPN stopped completely and TUN interface torn down");
        } finally {
            // Resetting the flag in finally means an exception cannot leave stopping stuck at
            // true, which would make onStartCommand refuse every later start.
            this.stopping.set(false);
        }
    }

    @Override
    public final void onCreate() {
        // The channel is registered when the service is created, before onStartCommand builds a
        // notification on it.
        super.onCreate();
        // At low importance the notification makes no sound. Creating a channel that already
        // exists does not reset the user's settings for it.
        NotificationChannel channel = new NotificationChannel("proxy_krot_vpn_channel", "AlvoLor VPN Service", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u043e \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0438 VPN \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f");
        
        Object sysNm = this.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) sysNm;
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown runs before serviceJob is canceled. If stopVpn already ran, this second run
        // finds the jobs, server, descriptor and callback null and skips them. It only resets the
        // state, leaves the foreground and stops again.
        this.stopVpn();
        // Cancels any coroutine still running in serviceScope.
        this.serviceJob.cancel(null);
    }

    @Override
    public final void onRevoke() {
        this.writeDebugLog("VpnService.onRevoke called by system");
        // Called when the system takes the VPN permission away; teardown runs before the
        // superclass call.
        this.stopVpn();
        super.onRevoke();
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent, or one without an action, does nothing; the method still returns
        // START_NOT_STICKY.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            if (action.equals("com.alvolor.app.STOP_VPN")) {
                this.stopVpn();
            } else if (action.equals("com.alvolor.app.START_VPN")) {
                // The notification is shown and the foreground entered before the start checks, so
                // even a refused or duplicate START leaves the service in the foreground with this
                // notification.
                Notification notification = this.buildNotification("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043a Proxy \u041a\u0420\u041e\u0422...");
                int sdk = Build.VERSION.SDK_INT;
                // SDK 34 and SDK 29 or later go through the helpers; older versions call
                // startForeground with id 1001 directly.
                if (sdk >= 34) {
                    ForegroundServiceHelper.startForegroundApi34(this, notification);
                } else if (sdk >= 29) {
                    ForegroundServiceHelper.startForegroundApi29(this, notification);
                } else {
                    this.startForeground(1001, notification);
                }

                String vlessLink = intent.getStringExtra("EXTRA_VLESS_LINK");
                // A missing EXTRA_VLESS_LINK becomes an empty string, which is passed to
                // VpnStartLambda unchanged.
                String link = vlessLink != null ? vlessLink : "";

                // A START that arrives while stopVpn runs is dropped, not queued.
                if (this.stopping.get()) {
                    this.writeDebugLog("Cannot start VPN: stopping is in progress");
                } else {
                    Boolean runningVal = (Boolean) runningState.getValue();
                    // Either a live CommandServer or runningState reading true counts as active,
                    // so a second START does not launch a second start coroutine.
                    if (this.commandServer != null || runningVal) {
                        this.writeDebugLog("VPN already active");
                    } else {
                        // A leftover job from an earlier start is canceled before the new one
                        // replaces it.
                        ExceptionHandlingJob prevJob = this.vpnJob;
                        if (prevJob != null) {
                            prevJob.cancel(null);
                        }
                        // The job is stored so stopVpn can cancel it.
                        this.vpnJob = CoroutineLauncher.launch(this.serviceScope, null, null, new VpnStartLambda(this, link, null), 3);
                    }
                }
            }
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    static {
        try {
            // Loads the native library "box" once, when the class is loaded; a failure is only
            // logged, so the class still loads.
            System.loadLibrary("box");
            Log.d("LocalVpnService", "Native libbox library loaded successfully");
        } catch (Throwable t) {
            Log.e("LocalVpnService", "Failed to load native libbox library", t);
        }
    }

    public LocalVpnService() {
        // serviceScope runs on the IO dispatcher as a child of serviceJob.
        this.serviceScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(this.serviceJob));
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
