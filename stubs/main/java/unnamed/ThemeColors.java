// Compose stand-in: ThemeColors is the merged class the files use as a composition-local key.
package unnamed;

public class ThemeColors extends CompositionLocalKey {
    public ThemeColors(kotlin.jvm.functions.Function0<?> defaultValue) {
        super(defaultValue);
    }

    // ThemeColors also stands for the uri handler (AndroidUriHandler) that the settings page hands
    // its site links: openUri views the link.
    public android.content.Context context;

    public ThemeColors(android.content.Context context) {
        super(null);
        this.context = context;
    }

    public final void openUri(String uri) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri)));
    }
}
