package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.alvolor.app.core.LocalVpnService;
import com.alvolor.app.stub.TunDevice;

import io.nekohasekai.libbox.TunOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplitTunnelPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(app);
    private MutableLiveState mode;
    private MutableLiveState excluded;
    private MutableLiveState included;
    private ComposeHostView host;
    private boolean back;

    private void install(String packageName, String label, boolean system) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        info.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(pkg);
    }

    /** Hosts the page as the app's page switch does, with the choices kept in SessionManager. */
    @SuppressWarnings("unchecked")
    private UiNode open() {
        mode = new MutableLiveState(session.getSplitTunnelMode());
        excluded = new MutableLiveState(session.getExcludedApps());
        included = new MutableLiveState(session.getIncludedApps());
        ResultCallback onMode = m -> {
            mode.setValue(m);
            session.setSplitTunnelMode((SplitTunnelMode) m);
            return Unit.INSTANCE;
        };
        ResultCallback onExcluded = s -> {
            excluded.setValue(s);
            session.setExcludedApps((Set<String>) s);
            return Unit.INSTANCE;
        };
        ResultCallback onIncluded = s -> {
            included.setValue(s);
            session.setIncludedApps((Set<String>) s);
            return Unit.INSTANCE;
        };
        ClickAction onBack = () -> back = true;
        host = new ComposeHostView(app);
        host.setContent(new ContentFunction(1, true, (Function2) (composer, changed) -> {
            SplitTunnelScreen.content((SplitTunnelMode) mode.getValue(), (Set) excluded.getValue(), (Set) included.getValue(),
                    onMode, onExcluded, onIncluded, onBack, (ComposeScope) composer, 0);
            return Unit.INSTANCE;
        }));
        return host.getRoot();
    }

    /** Runs the main looper until the page shows the text (the apps load off the main thread). */
    private UiNode await(String text) throws InterruptedException {
        for (int i = 0; i < 300 && host.getRoot().findAll(text).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return host.getRoot().find(text);
    }

    /** Labels of the list's rows, in order. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (UiNode node : host.getRoot().all()) {
            if ("List".equals(node.type)) {
                for (UiNode row : node.children) {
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
        open();
        await("Режим «Все приложения» активен");
        assertTrue(rows().isEmpty());

        host.getRoot().find("Все приложения ▾").click();
        host.getRoot().find("В обход VPN (Все, кроме выбранных)").click();
        await("0 из 3");
        assertEquals(Arrays.asList("sberbank Online", "Telegram"), rows());
        host.getRoot().find("Telegram").click();
        await("1 из 3");
        host.getRoot().find("Показать системные").click();
        assertEquals(Arrays.asList("sberbank Online", "Telegram", "Settings"), rows());

        host.getRoot().find("Поиск").click();
        host.getRoot().find("Поиск приложений").type(" SBER");
        assertEquals(Arrays.asList("sberbank Online"), rows());
        host.getRoot().find("Поиск приложений").type("telegram.MESS");
        assertEquals(Arrays.asList("Telegram"), rows());
        host.getRoot().find("Очистить").click();

        host.getRoot().find("Опции").click();
        host.getRoot().find("Выбрать все").click();
        await("3 из 3");
        host.getRoot().find("Опции").click();
        host.getRoot().find("Снять все").click();
        await("0 из 3");
        host.getRoot().find("Сбросить к автовыбору").click();
        await("1 из 3");
        host.getRoot().find("Назад").click();
        assertTrue(back);

        SessionManager restarted = new SessionManager(app);
        assertEquals(SplitTunnelMode.EXCLUDE, restarted.getSplitTunnelMode());
        assertEquals(new HashSet<>(Arrays.asList("ru.sberbankmobile")), restarted.getExcludedApps());
        assertEquals(new HashSet<>(Arrays.asList("org.telegram.messenger", "com.android.settings")), restarted.getIncludedApps());
        LocalVpnService service = Robolectric.buildService(LocalVpnService.class).create().get();
        new SingBoxPlatformInterface(service).openTun(new TunOptions("{}"));
        assertEquals(Arrays.asList("ru.sberbankmobile"), TunDevice.disallowed);
    }

    @Test
    public void autoSelectionTakesDomesticPackagesByListAndPattern() {
        for (String name : new String[] {"ru.example.shop", "com.example.ru", "com.ru.cinema", "su.game", "com.vkontakte.android",
                "com.yandex.browser", "app.rutube.tv", "org.telegram.messenger", "com.rumble.app", "com.example.russia"}) {
            install(name, name, false);
        }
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
        await("1 из 4");
        host.getRoot().find("Показать системные").click();
        assertEquals(Arrays.asList("Zeta", "alpha", "Beta", "Aaa"), rows());
        host.getRoot().find("alpha").click();
        await("2 из 4");
        assertEquals(Arrays.asList("Zeta", "alpha", "Beta", "Aaa"), rows());
        assertEquals(new HashSet<>(Arrays.asList("com.zeta", "com.alpha")), included.getValue());

        host.getRoot().find("Через VPN ▾").click();
        host.getRoot().find("В обход VPN (Все, кроме выбранных)").click();
        await("0 из 4");
        host.getRoot().find("Beta").click();
        await("1 из 4");
        assertEquals(new HashSet<>(Arrays.asList("com.beta")), excluded.getValue());
        assertEquals(2, ((Set) included.getValue()).size());

        host.getRoot().find("В обход VPN ▾").click();
        host.getRoot().find("Через VPN (только выбранные)").click();
        assertEquals(Arrays.asList("alpha", "Zeta", "Beta", "Aaa"), rows());
        host.getRoot().find("Через VPN ▾").click();
        host.getRoot().find("Все приложения").click();
        await("Режим «Все приложения» активен");
        assertTrue(rows().isEmpty() && host.getRoot().findAll(" из ").isEmpty());
    }
}
