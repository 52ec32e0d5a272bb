package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main page (MainPageLambda → SubscriptionStatus) hosted as the app hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    static final long GB = 1L << 30;
    final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    final AtomicInteger clicks = new AtomicInteger();

    UiNode page(String expiry, boolean pro, boolean connected, boolean connecting, long used, long seconds) {
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent(new ContentFunction(1, true, new MainPageLambda(expiry, pro, new coil.ImageLoader(activity),
                new MutableLiveState(0), new MutableLiveState(false), new MutableLiveState(0), connected, used, 3 * GB,
                connecting, clicks::incrementAndGet, new TrafficStats(seconds, 5000, 3_000_000))));
        return host.getRoot();
    }

    static String inDays(int days) {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    @Test
    public void freeUserDisconnected() {
        UiNode root = page(null, false, false, false, GB, 0);
        for (String shown : new String[] {"Тариф Free", "Подключить PRO", "Пригласить друга", "Proxy Krot Logo",
                "Mole Animation", "Отключён", "Осталось: ", "2.0 ГБ", "из 3 ГБ", "ПОДКЛЮЧИТЬ"}) {
            root.find(shown);
        }
        assertTrue(root.findAll("⏱").isEmpty());
        assertEquals(2f / 3, (Float) root.all().stream().filter(n -> n.type.equals("Box")).findFirst().get().get("fraction"), 1e-6);
    }

    @Test
    public void proUserConnected() {
        UiNode root = page("01.01.2099", true, true, false, 0, 3725);
        for (String shown : new String[] {"Тариф Pro", "Подключён", "⏱ 01:02:05", "↓ 4.9 КБ  ↑ 2.9 МБ", "Подписка до ", "01.01.2099", "ОТКЛЮЧИТЬ"}) {
            root.find(shown);
        }
        for (String absent : new String[] {"Подключить PRO", "Продлить", "Пригласить", "Осталось"}) {
            assertTrue(absent, root.findAll(absent).isEmpty());
        }
    }

    @Test
    public void buttonFollowsState() {
        page(null, false, false, false, 0, 0).find("ПОДКЛЮЧИТЬ").click();
        page(null, false, true, false, 0, 0).find("ОТКЛЮЧИТЬ").click();
        assertEquals(2, clicks.get());
        UiNode connecting = page(null, false, false, true, 0, 0).find("ПОДКЛЮЧЕНИЕ...");
        assertThrows(IllegalStateException.class, connecting::click);
        assertEquals(2, clicks.get());
    }

    @Test
    public void pillsOpenTheirPages() {
        assertOpens("subscribe", page(null, false, false, false, 0, 0).find("Подключить PRO"));
        assertOpens("invite", page(null, false, false, false, 0, 0).find("Пригласить друга"));
        assertOpens("renew", page(inDays(3), true, false, false, 0, 0).find("Продлить подписку"));
    }

    void assertOpens(String path, UiNode pill) {
        pill.click();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("/" + path));
    }

    @Test
    public void renewPillOnlyWithin14Days() {
        page(inDays(10), true, false, false, 0, 0).find("Продлить подписку");
        assertTrue(page(inDays(20), true, false, false, 0, 0).findAll("Продлить").isEmpty());
        assertTrue(page("скоро", true, false, false, 0, 0).findAll("Продлить").isEmpty());
        page(" ", true, false, false, 0, 0).find("активна");
    }

    @Test
    public void remainingTrafficClampedAtZero() {
        UiNode root = page(null, false, false, false, 5 * GB, 0);
        root.find("0.0 ГБ");
        assertTrue(root.all().stream().noneMatch(n -> n.type.equals("Box")));
    }

    @Test
    public void sessionTimeWithoutHours() {
        page(null, false, true, false, 0, 125).find("⏱ 02:05");
    }
}
