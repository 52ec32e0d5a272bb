// Stand-ins for minified AndroidX core notification helpers (NotificationCompat and its Api*Impl classes,
// ServiceCompat) under the names the files call them by; each hands on to android.app.Notification.Builder.
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat

/** The notification's stop action. */
class NotificationAction(@JvmField val intent: PendingIntent) {
    @JvmField val icon: IconCompat? = IconCompat("android", android.R.drawable.ic_menu_close_clear_cancel)
    @JvmField val title: CharSequence = "Отключить"
    @JvmField val extras = Bundle()
    @JvmField val showsUserInterface = true
}

object NotificationBuilderFactory {
    @JvmStatic fun createBuilder(context: Context, channelId: String) = Notification.Builder(context, channelId)
    @JvmStatic fun applyBadgeIconType(b: Notification.Builder, type: Int) { b.setBadgeIconType(type) }
    @JvmStatic fun applySettingsText(b: Notification.Builder, text: CharSequence?) { b.setSettingsText(text) }
    @JvmStatic fun applyShortcutId(b: Notification.Builder, id: String?) { b.setShortcutId(id) }
    @JvmStatic fun applyTimeout(b: Notification.Builder, ms: Long) { b.setTimeoutAfter(ms) }
    @JvmStatic fun applyGroupAlertBehavior(b: Notification.Builder, behavior: Int) { b.setGroupAlertBehavior(behavior) }
}

object NotificationBuildHelper {
    @JvmStatic fun applySubText(b: Notification.Builder, text: CharSequence?): Notification.Builder = b.setSubText(text)
    @JvmStatic fun applyUsesChronometer(b: Notification.Builder, uses: Boolean): Notification.Builder = b.setUsesChronometer(uses)
    @Suppress("DEPRECATION")
    @JvmStatic fun applyPriority(b: Notification.Builder, priority: Int): Notification.Builder = b.setPriority(priority)
    @JvmStatic fun build(b: Notification.Builder): Notification = b.build()
}

object ActionBuilderHelper {
    @JvmStatic fun applyLargeIcon(b: Notification.Builder, icon: Icon?) { b.setLargeIcon(icon) }
    @JvmStatic fun createActionBuilder(icon: Icon?, title: CharSequence?, intent: PendingIntent?) = Notification.Action.Builder(icon, title, intent)
}

object ActionFlagsHelper {
    @JvmStatic fun applyAllowGeneratedReplies(b: Notification.Action.Builder, allow: Boolean) { b.setAllowGeneratedReplies(allow) }
    @JvmStatic fun applyRemoteInputHistory(b: Notification.Builder, history: Array<CharSequence>?) { b.setRemoteInputHistory(history) }
}

object ActionSemanticHelper {
    @JvmStatic fun applySemanticAction(b: Notification.Action.Builder, action: Int) { b.setSemanticAction(action) }
}

object ApiLevel29Helper {
    @JvmStatic fun applyContextual(b: Notification.Action.Builder, contextual: Boolean) { b.setContextual(contextual) }
    @JvmStatic fun applyAllowSystemGeneratedContextualActions(b: Notification.Builder, allow: Boolean) { b.setAllowSystemGeneratedContextualActions(allow) }
    @JvmStatic fun applyBubbleMetadata(b: Notification.Builder, data: Notification.BubbleMetadata?) { b.setBubbleMetadata(data) }
}

object ApiLevel31Helper {
    @JvmStatic fun applyAuthenticationRequired(b: Notification.Action.Builder, required: Boolean) { b.setAuthenticationRequired(required) }
}

object ExtenderHelper {
    @JvmStatic fun addExtras(b: Notification.Action.Builder, extras: Bundle) { b.addExtras(extras) }
    @JvmStatic fun buildAction(b: Notification.Action.Builder): Notification.Action = b.build()
    @JvmStatic fun addAction(b: Notification.Builder, action: Notification.Action) { b.addAction(action) }
    @JvmStatic fun applyLocalOnly(b: Notification.Builder, localOnly: Boolean) { b.setLocalOnly(localOnly) }
    @JvmStatic fun applyGroup(b: Notification.Builder, group: String?) { b.setGroup(group) }
    @JvmStatic fun applySortKey(b: Notification.Builder, key: String?) { b.setSortKey(key) }
    @JvmStatic fun applyGroupSummary(b: Notification.Builder, summary: Boolean) { b.setGroupSummary(summary) }
}

object GroupHelper {
    @JvmStatic fun applyShowWhen(b: Notification.Builder, show: Boolean) { b.setShowWhen(show) }
}

object NotificationSoundHelper {
    @JvmStatic fun applyCategory(b: Notification.Builder, category: String?) { b.setCategory(category) }
    @JvmStatic fun applyColor(b: Notification.Builder, color: Int) { b.setColor(color) }
    @JvmStatic fun applyVisibility(b: Notification.Builder, visibility: Int) { b.setVisibility(visibility) }
    @JvmStatic fun applyPublicVersion(b: Notification.Builder, n: Notification?) { b.setPublicVersion(n) }
    @Suppress("DEPRECATION")
    @JvmStatic fun applySound(b: Notification.Builder, sound: Uri?, attributes: AudioAttributes?) { b.setSound(sound, attributes) }
    @Suppress("DEPRECATION")
    @JvmStatic fun addPerson(b: Notification.Builder, uri: String) { b.addPerson(uri) }
}

object ExtrasHelper {
    @JvmStatic fun applyExtras(b: Notification.Builder, extras: Bundle?) { b.setExtras(extras) }
}

object IconHelper {
    @JvmStatic fun toIcon(icon: IconCompat, context: Context?): Icon = Icon.createWithResource(icon.resPackage, icon.resId)
}

object CoreFailureHandler {
    /** Reached only with a person entry, which this notification never has. */
    @JvmStatic fun fail() { throw UnsupportedOperationException("people are not supported") }
}

object ForegroundServiceHelper {
    @JvmStatic fun startForegroundApi34(service: Service, n: Notification) =
        service.startForeground(1001, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    @JvmStatic fun startForegroundApi29(service: Service, n: Notification) =
        service.startForeground(1001, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
}
