/*
 * Maps an InstalledApp to a single sort key, chosen by variant.
 */
package unnamed;

import java.util.Locale;

/**
 * The sort keys of the installed apps: variant 1 puts user apps before system apps, variant 2 orders
 * by label, case aside.
 */
public final class SortKeySelector implements KeySelector {
    public final int variant;

    public SortKeySelector(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object item) {
        InstalledApp app = (InstalledApp) item;
        // Booleans order false first, so user apps (isSystem false) come first; Locale.ROOT keeps
        // lowercasing the same whatever the device locale.
        return variant == 1 ? (Object) app.isSystem : app.label.toLowerCase(Locale.ROOT);
    }
}
