/*
 * Tests the split-tunnel page, reached from the main page through settings. Packages are installed
 * into Robolectric's package manager, rows are read from the UI tree, and the choices are saved in
 * SessionManager. One flow picks bypass apps, searches, selects in bulk, resets to auto-selection,
 * restarts the app, and then checks that SingBoxPlatformInterface.openTun hands the saved set to
 * TunDevice. The other tests cover AppCatalog's automatic pick of domestic packages and the
 * ordering rules: each mode keeps its own set, and the selected apps come first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.alvolor.app.MainActivity;
import com.alvolor.app.core.LocalVpnService;
import com.alvolor.app.stub.ApiServerStub;
import com.alvolor.app.stub.TunDevice;

import io.nekohasekai.libbox.TunOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplitTunnelPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shares the app's preferences, so the test can preset choices and read back what the page
     * saved.
     */
    private final SessionManager session = new SessionManager(app);

    @Before
    public void up() throws Exception {
        ApiServerStub.shared();
        // A fresh ANDROID_ID gives each test a new device on the shared ApiServerStub.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
    }

    private void install(String packageName, String label, boolean system) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        // System apps stay out of the rows until "Показать системные" is clicked, yet they are
        // counted in the "N из M" total.
        info.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(pkg);
    }

    private static UiNode root() {
        return ComposeHostView.current().getRoot();
    }

    /** Starts the app and goes from the main page through the settings to the split-tunnel page. */
    private ActivityController<MainActivity> open() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        root().find("Настройки").click();
        root().find("Раздельное туннелирование").click();
        return activity;
    }

    /** Runs the main looper until the page shows the text (the apps load off the main thread). */
    private UiNode await(String text) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about 3 s. The find at the end throws if the text never
        // appeared.
        for (int i = 0; i < 300 && root().findAll(text).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return root().find(text);
    }

    /** Labels of the list's rows, in order. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (UiNode node : root().all()) {
            if ("List".equals(node.type)) {
                for (UiNode row : node.children) {
                    // The second child of each row holds the app's label.
                    out.add(row.children.get(1).text());
                }
            }
        }
        return out;
    }

    @Test
    public void userChoosesAppsThatBypassTheVpn() throws InterruptedException {
        install("org.telegram.messenger", "Telegram", false);
        install("ru.sberbankmobile", "sberbank Online", false);
        install("com.android.settings", "Settings", true);
        ActivityController<MainActivity> activity = open();
        await("Режим «Все приложения» активен");
        assertTrue(rows().isEmpty());

        root().find("Все приложения ▾").click();
        root().find("В обход VPN (Все, кроме выбранных)").click();
        // The total is 3 although only two rows show, because the hidden system app counts.
        await("0 из 3");
        // Labels sort without regard to case, so "sberbank Online" comes before "Telegram".
        assertEquals(Arrays.asList("sberbank Online", "Telegram"), rows());
        root().find("Telegram").click();
        await("1 из 3");
        root().find("Показать системные").click();
        // The system app comes last even though "Settings" sorts before "Telegram".
        assertEquals(Arrays.asList("sberbank Online", "Telegram", "Settings"), rows());

        root().find("Поиск").click();
        // A leading space and capital letters still match, so the query is trimmed and compared
        // without case.
        root().find("Поиск приложений").type(" SBER");
        assertEquals(Arrays.asList("sberbank Online"), rows());
        // This matches the package name rather than the label.
        root().find("Поиск приложений").type("telegram.MESS");
        assertEquals(Arrays.asList("Telegram"), rows());
        root().find("Очистить").click();

        root().find("Опции").click();
        root().find("Выбрать все").click();
        await("3 из 3");
        root().find("Опции").click();
        root().find("Снять все").click();
        await("0 из 3");
        root().find("Сбросить к автовыбору").click();
        // The reset re-selects one app: the ru.-prefixed package that the auto-selection takes.
        await("1 из 3");
        root().find("Назад").click();
        root().find("ПОДКЛЮЧИТЬ");

        activity.pause().stop().destroy();
        open();
        await("1 из 3");
        root().find("В обход VPN ▾");
        assertEquals(new HashSet<>(Arrays.asList("org.telegram.messenger", "com.android.settings")), session.getIncludedApps());
        LocalVpnService service = Robolectric.buildService(LocalVpnService.class).create().get();
        // Calls openTun on a service that was only created, with empty options, to read what it
        // passes to the TUN builder.
        new SingBoxPlatformInterface(service).openTun(new TunOptions("{}"));
        // Only the saved EXCLUDE set is disallowed; the INCLUDE set checked above is not applied
        // in this mode.
        assertEquals(Arrays.asList("ru.sberbankmobile"), TunDevice.disallowed);
    }

    @Test
    public void autoSelectionTakesDomesticPackagesByListAndPattern() {
        for (String name : new String[] {"ru.example.shop", "com.example.ru", "com.ru.cinema", "su.game", "com.vkontakte.android",
                "com.yandex.browser", "app.rutube.tv", "org.telegram.messenger", "com.rumble.app", "com.example.russia"}) {
            install(name, name, false);
        }
        // The package matches by pattern: a ru. or su. prefix, a .ru suffix, or a .ru. segment.
        // The other three are taken by name. "ru" inside a word, as in rumble or russia, is not
        // enough.
        assertEquals(new HashSet<>(Arrays.asList("ru.example.shop", "com.example.ru", "com.ru.cinema", "su.game",
                "com.vkontakte.android", "com.yandex.browser", "app.rutube.tv")), AppCatalog.findDomesticPackages(app));
    }

    @Test
    public void listPutsTheModesAppsFirstAndEachModeKeepsItsOwnSet() throws InterruptedException {
        install("com.zeta", "Zeta", false);
        install("com.alpha", "alpha", false);
        install("com.beta", "Beta", false);
        install("com.system", "Aaa", true);
        session.setIncludedApps(new HashSet<>(Arrays.asList("com.zeta")));
        session.setSplitTunnelMode(SplitTunnelMode.INCLUDE);
        open();
        // One selected out of four installed, the hidden system app included.
        await("1 из 4");
        root().find("Показать системные").click();
        // The selected app comes first, then labels in case-insensitive order, with the system app
        // last despite "Aaa".
        assertEquals(Arrays.asList("Zeta", "alpha", "Beta", "Aaa"), rows());
        root().find("alpha").click();
        await("2 из 4");
        // Clicking does not reorder the list; the order is set only when the list loads.
        assertEquals(Arrays.asList("Zeta", "alpha", "Beta", "Aaa"), rows());
        assertEquals(new HashSet<>(Arrays.asList("com.zeta", "com.alpha")), session.getIncludedApps());

        root().find("Через VPN ▾").click();
        root().find("В обход VPN (Все, кроме выбранных)").click();
        await("0 из 4");
        root().find("Beta").click();
        await("1 из 4");
        assertEquals(new HashSet<>(Arrays.asList("com.beta")), session.getExcludedApps());
        // Editing the EXCLUDE set left the two INCLUDE choices untouched.
        assertEquals(2, session.getIncludedApps().size());

        root().find("В обход VPN ▾").click();
        root().find("Через VPN (только выбранные)").click();
        // Returning to INCLUDE rebuilds the order with both selected apps first: alpha before
        // Zeta, ignoring case.
        assertEquals(Arrays.asList("alpha", "Zeta", "Beta", "Aaa"), rows());
        root().find("Через VPN ▾").click();
        root().find("Все приложения").click();
        await("Режим «Все приложения» активен");
        // In all-apps mode both the rows and the counter disappear.
        assertTrue(rows().isEmpty() && root().findAll(" из ").isEmpty());
    }
}
