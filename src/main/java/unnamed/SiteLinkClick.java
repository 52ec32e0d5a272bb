/*
 * A click handler that opens the fixed account page through the held URI handler, then returns
 * Unit, the value every ClickAction here gives back.
 */
package unnamed;

import kotlin.Unit;

/** Opens the account page on the site. Variant 4 is the bound card's link, 3 the code form's. */
public final class SiteLinkClick implements ClickAction {
    public static final String ACCOUNT_URL = "https://vpn-service.example/account";

    public final ThemeColors uriHandler;
    public final int variant;

    public SiteLinkClick(ThemeColors uriHandler, int variant) {
        this.uriHandler = uriHandler;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        uriHandler.openUri(ACCOUNT_URL);
        return Unit.INSTANCE;
    }
}
