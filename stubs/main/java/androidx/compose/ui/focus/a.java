// Compose stand-in: focus modifiers (androidx.compose.ui.focus) under the minified name a.
package androidx.compose.ui.focus;

public final class a {
    /** focusRequester(requester). */
    public static unnamed.ModifierChain a(unnamed.Modifier modifier, unnamed.ScreenHandle requester) {
        // The requester is dropped, unlike Compose, which keeps it on the element.
        return modifier.then(new unnamed.ModifierChain());
    }
}
