/*
 * Emits one layout node with a top-start box measure policy and the modifier from d.c(). It then
 * runs MainScreenContent inside that node, with a scope object built from the display's density
 * and constraints. Those constraints come from the display metrics rather than from a measure
 * pass, so MainScreenContent works out its sizes from the whole display, whatever space the node
 * is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import coil.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The main page (page 0): a box with constraints that fills the window; its content,
 * MainScreenContent, lays out the cards, the mole, the status, the plan and the connect button.
 */
public final class MainPageLambda implements Function2 {
    public final String expiryDate;
    public final boolean isPro;
    public final ImageLoader imageLoader;
    public final FrameSource moleFrameSource;
    public final MutableLiveState transitionVisible;
    public final FrameSource transitionFrameSource;
    public final boolean isConnected;
    public final long trafficUsedBytes;
    public final long trafficTotalBytes;
    public final boolean isConnecting;
    public final ClickAction onConnectClick;
    public final TrafficStats sessionTimer;

    public MainPageLambda(String expiryDate, boolean isPro, ImageLoader imageLoader, FrameSource moleFrameSource,
            MutableLiveState transitionVisible, FrameSource transitionFrameSource, boolean isConnected,
            long trafficUsedBytes, long trafficTotalBytes, boolean isConnecting, ClickAction onConnectClick,
            TrafficStats sessionTimer) {
        this.expiryDate = expiryDate;
        this.isPro = isPro;
        this.imageLoader = imageLoader;
        this.moleFrameSource = moleFrameSource;
        this.transitionVisible = transitionVisible;
        this.transitionFrameSource = transitionFrameSource;
        this.isConnected = isConnected;
        this.trafficUsedBytes = trafficUsedBytes;
        this.trafficTotalBytes = trafficTotalBytes;
        this.isConnecting = isConnecting;
        this.onConnectClick = onConnectClick;
        this.sessionTimer = sessionTimer;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The box's constraints are the window's size, its density the display's.
        Resources resources = ((Context) impl.consume(CompositionLocals.localContext)).getResources();
        // Density and font scale are read from the resources on every composition, so a
        // configuration change reaches the scope on the next pass.
        DensityScope density = new ScreenDensity(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
        // Both bounds come from the display's pixel size; on a 1080 by 2400 pixel display
        // MainScreenContent converts those two numbers to dp with the density above.
        long constraints = ConstraintsUtil.fixed(resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels);
        // This group wraps the node and is closed last, after endNode.
        impl.startReplaceableGroup(-1284580000);
        MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ComposeDefaults.topStart, false, impl);
        // A node is created only while inserting; on later passes the existing node is reused and
        // only its measure policy is written again.
        if (impl.getInserting()) {
            impl.createNode(UiNodeOps.constructor);
        } else {
            impl.useNode();
        }
        ComposeUtils.setNodeValue(impl, UiNodeOps.setMeasurePolicy, measurePolicy);
        LayoutUtils.modifierMaterializer(androidx.compose.foundation.layout.d.c()).invoke(WriterScope.wrap(impl), impl, 0);
        // The fixed key lets the composer find the same lambda slot on every pass, while the new
        // MainScreenContent carries this composition's values.
        ContentFunction content = ComposableLambdas.composableLambda(impl, 1193412371, new MainScreenContent(this.expiryDate,
                this.isPro, this.imageLoader, this.moleFrameSource, this.transitionVisible, this.transitionFrameSource,
                this.isConnected, this.trafficUsedBytes, this.trafficTotalBytes, this.isConnecting, this.onConnectClick,
                this.sessionTimer));
        // Flags of 0 make MainScreenContent compare this new scope object with the previous one
        // itself.
        content.invoke(new androidx.compose.foundation.layout.b(density, constraints), impl, 0);
        // The node is closed before its group, the reverse of the order in which they were opened.
        impl.endNode();
        impl.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
