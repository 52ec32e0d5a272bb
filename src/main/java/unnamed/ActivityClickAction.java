/*
 * Opens one of three web pages, chosen by variant, by starting an ACTION_VIEW intent from the host
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

/**
 * The main page's pills, each opening its web page: variant 0 the subscription, 1 the renewal, 2 the
 * invitation of a friend.
 */
public final class ActivityClickAction implements ClickAction {
    public final HostActivity activity;
    public final int variant;

    public ActivityClickAction(HostActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 or 1 falls through to the invitation page, so a variant of 5
        // would open that page too.
        String page = this.variant == 0 ? "subscribe" : this.variant == 1 ? "renew" : "invite";
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vpn-service.example/" + page)));
        return Unit.INSTANCE;
    }
}
