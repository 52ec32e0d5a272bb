// Compose stand-in: the scope of BoxWithConstraints' content (BoxWithConstraintsScopeImpl) under the
// minified name b: the density and the constraints the box got.
package androidx.compose.foundation.layout;

import unnamed.AlignmentKeys;
import unnamed.BoxScopeAccess;
import unnamed.DensityScope;
import unnamed.Modifier;
import unnamed.ModifierChain;

public final class b implements BoxScopeAccess {
    public final DensityScope a;
    public final long b;

    public b(DensityScope density, long constraints) {
        this.a = density;
        this.b = constraints;
    }

    /** Aligns a child inside the box. Layout only. */
    @Override
    public ModifierChain align(Modifier modifier, AlignmentKeys alignment) {
        return modifier.then(new ModifierChain());
    }
}
