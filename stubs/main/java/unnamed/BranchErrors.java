// Stand-in for a minified Kotlin helper: a `when` that matched no branch.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
