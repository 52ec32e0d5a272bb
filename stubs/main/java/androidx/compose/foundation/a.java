// Compose stand-in: foundation modifiers (background, clickable...) under the minified name a.
package androidx.compose.foundation;

public final class a {
}
