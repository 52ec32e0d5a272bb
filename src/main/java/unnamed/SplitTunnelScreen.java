/*
 * A plain pass-through: content hands every argument, composer and changed flags included,
 * unchanged and in order to EntryFilterScreen, which draws the page.
 */
package unnamed;

import java.util.Set;

/**
 * Page 1 of the app, the split-tunnel page: TypefaceCompatBase.EntryFilterScreen under the name the
 * page switch calls it by.
 */
public final class SplitTunnelScreen {
    public static void content(SplitTunnelMode filter, Set excluded, Set included, ResultCallback onSplitTunnelChange,
            ResultCallback onExcludedChange, ResultCallback onIncludedChange, ClickAction onBack, ComposeScope composer,
            int changed) {
        // Any change to the parameters must keep matching EntryFilterScreen's signature exactly.
        TypefaceCompatBase.EntryFilterScreen(filter, excluded, included, onSplitTunnelChange, onExcludedChange,
                onIncludedChange, onBack, composer, changed);
    }
}
