/*
 * Builds a HashSet of package names lowercased with Locale.ROOT, so a lookup must lowercase the
 * same way to match; each call returns a new set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

/**
 * The initializer of AppCatalog.MATCH_PACKAGES (an R8-merged lambda; variant 1): the domestic package
 * names, lowercased, as a set to look names up in.
 */
public final class LazyInitializer implements Function0 {
    public final int variant;

    public LazyInitializer(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        HashSet<String> names = new HashSet<>();
        for (Object name : AppCatalog.DOMESTIC_PACKAGES) {
            // Locale.ROOT makes the result the same on every device locale; two names that are
            // equal after lowercasing are stored once.
            names.add(((String) name).toLowerCase(Locale.ROOT));
        }
        return names;
    }
}
