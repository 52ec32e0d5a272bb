package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    @Test
    public void prints() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent(new ContentFunction(1, true, new MainPageLambda("01.01.2030", false, new coil.ImageLoader(activity),
                new MutableLiveState(0), new MutableLiveState(true), new MutableLiveState(0), true, 1L << 30, 3L << 30, false,
                () -> null, new TrafficStats(3725, 5000, 3000000))));
        System.out.println(host.getRoot().print());
    }
}
