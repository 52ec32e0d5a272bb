/*
 * Emits the whole main screen in one composable pass inside the box that MainPageLambda opens. In
 * drawing order the box's children are a background image, a top column with the tariff card, an
 * optional pill and, for free users, the invite card, then the logo, the mole box with its
 * optional overlay, and last a bottom column with the status, session or server line, plan card
 * and connect button. All data arrives through the constructor, and during a pass only
 * transitionVisible and the two frame sources are read as state. Each node opens four nested
 * scopes that must close in strict reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import coil.ImageLoader;
import coil.compose.AsyncImageKt;

import com.alvolor.app.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Builds the main screen content inside a box whose size constraints are known. It draws the
 * background, the tariff card, the logo, the mole animation, the connection status, the plan card
 * and the connect button.
 */
public final class MainScreenContent implements Function3 {

    /**
     * Cast to IntFrameSource in invoke before its value is read, so any other FrameSource throws
     * ClassCastException there; its current int becomes the mole image's model.
     */
    public final FrameSource $moleFrameSource;
    public final ImageLoader $imageLoader;
    /**
     * Read with getValue once per pass and unboxed to a Boolean, so it must never hold null; true
     * adds the overlay group and false the empty group.
     */
    public final MutableLiveState $transitionVisible$delegate;
    public final boolean $isConnected;
    /**
     * Also cast to IntFrameSource; its int value serves only as the data key of the overlay's
     * movable group and is never an image model.
     */
    public final FrameSource $transitionFrameSource;
    /**
     * Raw byte counts for the free plan card; both are divided by 1.0737418E9f, the float form of
     * 2^30, so 2147483648 bytes reads as 2.0.
     */
    public final long $trafficUsedBytes;
    public final long $trafficTotalBytes;
    public final boolean $isConnecting;
    public final ClickAction $onConnectClick;
    /**
     * Supplies durationSeconds, downloadedBytes and uploadedBytes for the session row, and is read
     * only while isConnected is true.
     */
    public final TrafficStats $sessionTimer;
    /**
     * Used in two places: it is parsed as dd.MM.yyyy for the renew check and shown as given in the
     * Pro card, so a null or blank value affects both.
     */
    public final String $expiryDate;
    public final boolean $isPro;

    /**
     * Only stores the references it is given. All behaviour happens when the content is invoked.
     */
    public MainScreenContent(String expiryDate, boolean isPro, ImageLoader imageLoader, FrameSource moleFrameSource, MutableLiveState transitionVisible, FrameSource transitionFrameSource, boolean isConnected, long trafficUsedBytes, long trafficTotalBytes, boolean isConnecting, ClickAction onConnectClick, TrafficStats sessionTimer) {
        this.$expiryDate = expiryDate;
        this.$isPro = isPro;
        this.$imageLoader = imageLoader;
        this.$moleFrameSource = moleFrameSource;
        this.$transitionVisible$delegate = transitionVisible;
        this.$transitionFrameSource = transitionFrameSource;
        this.$isConnected = isConnected;
        this.$trafficUsedBytes = trafficUsedBytes;
        this.$trafficTotalBytes = trafficTotalBytes;
        this.$isConnecting = isConnecting;
        this.$onConnectClick = onConnectClick;
        this.$sessionTimer = sessionTimer;
    }

    /**
     * Each call either re-emits the full tree or skips to the end of the group. It always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The cast requires the scope to implement BoxScopeAccess, and the body casts the same
        // object again to the density-and-constraints scope, so only that scope type gets through
        // a full pass.
        BoxScopeAccess boxScope = (BoxScopeAccess) scopeArg;
        ComposeScope composables = (ComposeScope) composerArg;
        int changedFlags = (Integer) changedArg;
        // These three alignment and arrangement keys are fetched once and reused by several rows
        // and boxes below, so changing one here changes every layout that uses it.
        ColorKey colorKey = ColorSchemeKeys.spaceBetween;
        TextStyleKeys textStyleKeys = ComposeDefaults.centerVertically;
        AlignmentKeys centeredHorizontally = ComposeDefaults.center;
        // One boxed zero is passed as the flags of every materializer call in this pass.
        Integer zero = 0;
        // dirty starts as the incoming flags and gains at most the scope bit below; nothing else
        // writes it, and only the skip test reads it.
        int dirty = changedFlags;
        // Bits 1 and 2 of the incoming flags say whether the caller already knows if the scope
        // changed. When neither is set, the composer compares boxScope itself and records 4 for
        // changed or 2 for unchanged, so the skip test below always sees a decided value.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (((ComposerImpl) composables).changed(boxScope) ? 4 : 2);
        }
        // The body is skipped only when dirty & 19 equals 18 (bits 1 and 4 set, bit 0 clear) and
        // the composer allows skipping. Any other combination, including a forced recomposition
        // through bit 0, re-runs the whole body.
        if ((dirty & 19) != 18 || !((ComposerImpl) composables).getSkipping()) {
            // Only the scope built by MainPageLambda, with density in a and the packed constraints
            // in b, passes this cast; a plain box scope would throw as soon as the body runs.
            androidx.compose.foundation.layout.b constraintsScope = (androidx.compose.foundation.layout.b) boxScope;
            DensityScope density = constraintsScope.a;
            // The constraints are packed into one long; every width and height reading below
            // unpacks it through ConstraintsUtil and converts pixels to dp with density.
            long constraints = constraintsScope.b;
            // When the width is unbounded the value becomes positive infinity instead of a finite
            // dp size. It then flows into moleOffset and the mole box width.
            float maxWidth = ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY;
            // When the height is unbounded this becomes positive infinity. Everything derived from
            // it, including scaledHeight and moleOffset, inherits that value.
            float maxHeight = ConstraintsUtil.hasBoundedHeight(constraints) ? density.toDp(ConstraintsUtil.maxHeight(constraints)) : Float.POSITIVE_INFINITY;
            // vertical position of the mole: slightly below the middle, shifted up by half the width
            float scaledHeight = maxHeight * 0.484f;
            // For example, maxHeight 800 and maxWidth 400 give a scaledHeight of 387.2 and an
            // offset of 187.2. The same value places the mole box below and is handed to the
            // logo's measure object.
            float moleOffset = scaledHeight - (maxWidth / 2.0f);
            // The background image is emitted first, so every later child of the box draws on top
            // of it.
            ImageComposable.image(ComposeUtils.painterResource(composables, R.drawable.bg_main), null, androidx.compose.foundation.layout.d.c(), null, ContentScales.crop, 0.0f, null, composables, 25008, 104);
            // The host activity comes from a composition local, so this pass uses whichever
            // activity the tree above provides; it serves only to build the three pill click
            // actions.
            ThemeColors activityLocal = CompositionLocals.localActivity;
            ComposerImpl composerImpl = (ComposerImpl) composables;
            // The cast requires the local's value to be a HostActivity, the type that
            // ActivityClickAction takes.
            HostActivity activity = (HostActivity) composerImpl.consume(activityLocal);
            // This small group holds only the remembered expiry flag and is opened and closed on
            // every pass, whether or not the flag is recomputed, so the slots that follow never
            // shift.
            composerImpl.startReplaceableGroup(5004770);
            // Copied to a local, so the remembered check here and the Pro card further down read
            // the same value in this pass.
            String expiryDate = this.$expiryDate;
            // changed compares expiryDate with the value kept in its slot and stores the new one,
            // so it has to run on every pass, before rememberedValue, for both slots to keep their
            // places.
            boolean expiryChanged = composerImpl.changed(expiryDate);
            Object rememberedExpiry = composerImpl.rememberedValue();
            // The composer returns this marker for a slot that has never been written, which is
            // how a first composition is told apart from a remembered false.
            ColorKey emptyMarker = EmptyMarker.empty;
            // The expiry check is recomputed only on first composition or when expiryDate changes.
            // The current time is read only at that moment, so a date that crosses the 14-day line
            // while the screen stays up keeps its old answer until the string changes.
            if (expiryChanged || rememberedExpiry == emptyMarker) {
                // the subscription expires within 14 days
                boolean expiresSoon;
                // A null or blank expiry string never shows the renew pill. In that case parsing
                // is never attempted.
                if (expiryDate != null && !ContainsUtils.isBlank(expiryDate)) {
                    try {
                        // The format expects day.month.year with two-digit day and month, for
                        // example 05.03.2025. Text that cannot be parsed throws a ParseException,
                        // which the catch below turns into false.
                        Date date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(expiryDate);
                        // The division by 86400000 (milliseconds per day) truncates toward zero. A
                        // date 14.9 days ahead gives 14 and counts as soon, while 15.0 days gives
                        // 15 and does not. Past dates give zero or negative values, so an already
                        // expired date also counts as soon.
                        expiresSoon = date != null && (date.getTime() - System.currentTimeMillis()) / 86400000L <= 14L;
                    } catch (Exception e) {
                        // Any exception ends up here, not only ParseException, so unreadable text
                        // just hides the renew pill; 2025-03-05, for example, has dashes where the
                        // pattern wants dots and is refused.
                        expiresSoon = false;
                    }
                } else {
                    expiresSoon = false;
                }
                // The flag is stored boxed in the composer's slot so the cast at the next step
                // reads it back on every later composition.
                rememberedExpiry = expiresSoon;
                composerImpl.updateRememberedValue(rememberedExpiry);
            }
            // The slot holds a Boolean on every pass: the first pass stores one above, and later
            // passes read that stored value back, so this unboxing never meets null.
            boolean showRenew = (Boolean) rememberedExpiry;
            // The expiry group closes before any layout node opens, which keeps the remembered
            // flag outside the tree of nodes.
            composerImpl.endReplaceableGroup();
            AlignmentKeys topStart = ComposeDefaults.topStart;
            // columnScopeKey starts every modifier chain below, and topStart aligns both the top
            // column and several boxes.
            ColumnScopeKey columnScopeKey = ColumnScopeKey.instance;
            // The top column holds the tariff card and, for non-Pro users, the invite card. It is
            // aligned to the top start corner of the constraints scope.
            ModifierChain topColumnModifier = androidx.compose.foundation.layout.c.i(constraintsScope.align(columnScopeKey, topStart), 16.0f, 16.0f, 0.0f, 0.0f, 12);
            // Opening calls of the top column: this outer group, a group for the node, the
            // reusable node and a content group. The four calls after the invite branch close them
            // in reverse.
            composerImpl.startReplaceableGroup(-483455358);
            ArrangementKey arrangementKey = ComposeDefaults.start;
            // The column's measure policy uses the start arrangement; it is produced on every pass
            // and written to the node below, whether that node is new or reused.
            MeasurePolicy measurePolicy1 = ColumnLayout.columnMeasurePolicy(arrangementKey, composerImpl);
            // The same group key comes before every node in this pass; the group's position in the
            // slot table is what tells one node from another.
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash1 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
            LocalValueMap localMap1 = composerImpl.getCurrentLocalMap();
            // nodeFactory and the three updaters fetched just below are shared by every layout
            // node in this pass, so each node is created and updated the same way.
            NodeFactory nodeFactory = UiNodeOps.constructor;
            // The modifier is turned into a content function here and run right after the node is
            // set up, so it is applied before the node's children are emitted.
            ContentFunction content1 = LayoutUtils.modifierMaterializer(topColumnModifier);
            // Each layout node follows the same steps. Create a node while inserting, otherwise
            // reuse the existing one. Then push the measure policy and the local map on every
            // pass.
            composerImpl.startReusableNode();
            // Inserting holds on first composition and whenever this part of the tree is new, such
            // as a branch that has just become true; otherwise the node made on an earlier pass is
            // taken over.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy1);
            NodeUpdater setLocalMap = UiNodeOps.setLocalMap;
            // The local map written here was read before the node started, so the node gets the
            // composition locals in force at this position.
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap1);
            NodeUpdater setKeyHash = UiNodeOps.setCompositeKeyHash;
            // The composite key hash is written only on first insertion or when it differs from
            // the stored value. This avoids a redundant node update on every recomposition.
            if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash1)) {
                KeyHashUtils.applyCompositeKeyHash(keyHash1, composerImpl, keyHash1, setKeyHash);
            }
            // The materialized modifier content is invoked with zero flags, which forces it to run
            // rather than skip.
            content1.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
            // Content group of the top column; the tariff card and, for free users, the invite
            // card are emitted inside it, and it is the first of the column's four closing calls.
            composerImpl.startReplaceableGroup(2058660585);
            // cardModifier is built inside out: the clip to rounded corners of 16 comes first,
            // then cardBackground with black at 0.65, then a border of width 1 in white at 0.08
            // over the same shape, and last c.g with 14 and 10.
            ModifierChain cardClip = Widgets.clip(columnScopeKey, Shapes.roundedCorner(16.0f));
            // black and white are read once and reused by every card, pill text and border below.
            long black = Colors.black;
            ModifierChain cardBackground = androidx.compose.foundation.a.b(cardClip, Colors.withAlpha(black, 0.65f));
            long white = Colors.white;
            ModifierChain cardModifier = androidx.compose.foundation.layout.c.g(ComposeHelpers.border(cardBackground, 1.0f, Colors.withAlpha(white, 0.08f), Shapes.roundedCorner(16.0f)), 14.0f, 10.0f);
            // Opens the tariff card's box with a top-start policy; its four closing calls come
            // right after the pill branches and before the invite card.
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy2 = BoxLayout.boxMeasurePolicy(topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
            LocalValueMap localMap2 = composerImpl.getCurrentLocalMap();
            ContentFunction content2 = LayoutUtils.modifierMaterializer(cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy2);
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap2);
            if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                KeyHashUtils.applyCompositeKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash);
            }
            // content2 applies cardModifier to the card's node before any of the card's children
            // are emitted.
            content2.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
            composerImpl.startReplaceableGroup(2058660585);
            ArrangementKey arrangementKey2 = ComposeDefaults.centerHorizontally;
            // Inside the card, a column arranged by centerHorizontally stacks the title above the
            // optional pill.
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy3 = ColumnLayout.columnMeasurePolicy(arrangementKey2, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash3 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
            LocalValueMap localMap3 = composerImpl.getCurrentLocalMap();
            ContentFunction content3 = LayoutUtils.modifierMaterializer(columnScopeKey);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy3);
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap3);
            if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash3)) {
                KeyHashUtils.applyCompositeKeyHash(keyHash3, composerImpl, keyHash3, setKeyHash);
            }
            content3.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
            // Content group of the card's column; the title and the chosen branch group are
            // emitted inside it.
            composerImpl.startReplaceableGroup(2058660585);
            // isPro decides the title text here and, further down, whether the expiry card or the
            // traffic card is drawn.
            boolean isPro = this.$isPro;
            String tariffTitle = isPro ? "\u0422\u0430\u0440\u0438\u0444 Pro" : "\u0422\u0430\u0440\u0438\u0444 Free";
            long titleSize = Units.sp(15);
            TextComposable.text(tariffTitle, null, white, titleSize, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0, 131026);
            // Exactly one of three branches runs: the subscribe pill for non-Pro users, the renew
            // pill for Pro users whose expiry is soon, or nothing. Each branch has its own group
            // key, so switching between them replaces the content instead of reusing another
            // branch's slots.
            if (!isPro) {
                // Subscribe branch for free users: a spacer, then a pill box with bold black text
                // on the accent colour, whose click opens the subscription page through
                // ActivityClickAction variant 0.
                composerImpl.startReplaceableGroup(1322268484);
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 6.0f));
                // pillBackground clips to rounded corners of 8 and then adds the accent colour;
                // the click is added to the chain below.
                ModifierChain pillBackground = androidx.compose.foundation.a.b(Widgets.clip(columnScopeKey, Shapes.roundedCorner(8.0f)), AppColors.accent);
                // This group holds only the remembered click action and closes before the pill's
                // node opens, so the action's slot comes ahead of the node's slots.
                composerImpl.startReplaceableGroup(5004770);
                // The click action is recreated only when a different activity instance is
                // provided. Otherwise the same remembered object is passed to the clickable
                // modifier, so the modifier does not change between compositions.
                boolean activityChanged = composerImpl.changedInstance(activity);
                Object subscribeAction = composerImpl.rememberedValue();
                if (activityChanged || subscribeAction == emptyMarker) {
                    // Variant 0 selects the subscription page in ActivityClickAction.
                    subscribeAction = new ActivityClickAction(activity, 0);
                    composerImpl.updateRememberedValue(subscribeAction);
                }
                ClickAction onSubscribeClick = (ClickAction) subscribeAction;
                composerImpl.endReplaceableGroup();
                // The chain is pillBackground, then the remembered click, then c.g with 10 and 4.
                ModifierChain pillModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.e(pillBackground, onSubscribeClick), 10.0f, 4.0f);
                composerImpl.startReplaceableGroup(733328855);
                // The pill's box uses ComposeDefaults.center for its single text.
                MeasurePolicy measurePolicy4 = BoxLayout.boxMeasurePolicy(centeredHorizontally, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash4 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap4 = composerImpl.getCurrentLocalMap();
                ContentFunction content4 = LayoutUtils.modifierMaterializer(pillModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy4);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap4);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash4)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash4, composerImpl, keyHash4, setKeyHash);
                }
                content4.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The label is fixed text in black on the accent fill; nothing in this pill
                // depends on the expiry.
                TextComposable.text("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c PRO", null, black, Units.sp(12), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131026);
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // Closes the subscribe branch group after the pill's four closing calls.
                composerImpl.endReplaceableGroup();
            } else if (showRenew) {
                // Renew branch for Pro users whose expiry is within 14 days: the same spacer, pill
                // and text layout as the subscribe branch, under its own group key.
                composerImpl.startReplaceableGroup(1323663329);
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 6.0f));
                ModifierChain pillBackground = androidx.compose.foundation.a.b(Widgets.clip(columnScopeKey, Shapes.roundedCorner(8.0f)), AppColors.accent);
                composerImpl.startReplaceableGroup(5004770);
                // This is the same pattern as the subscribe pill, with a separate remembered
                // action so the two branches never share a slot value.
                boolean activityChanged = composerImpl.changedInstance(activity);
                Object renewAction = composerImpl.rememberedValue();
                if (activityChanged || renewAction == emptyMarker) {
                    // Variant 1 selects the renewal page in ActivityClickAction; variants 0 and 2
                    // belong to the other two pills.
                    renewAction = new ActivityClickAction(activity, 1);
                    composerImpl.updateRememberedValue(renewAction);
                }
                ClickAction onRenewClick = (ClickAction) renewAction;
                composerImpl.endReplaceableGroup();
                ModifierChain pillModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.e(pillBackground, onRenewClick), 10.0f, 4.0f);
                composerImpl.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy5 = BoxLayout.boxMeasurePolicy(centeredHorizontally, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash5 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap5 = composerImpl.getCurrentLocalMap();
                ContentFunction content5 = LayoutUtils.modifierMaterializer(pillModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy5);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap5);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash5)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash5, composerImpl, keyHash5, setKeyHash);
                }
                content5.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                TextComposable.text("\u041f\u0440\u043e\u0434\u043b\u0438\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443", null, black, Units.sp(12), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131026);
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // Closes the renew branch group, which mirrors the subscribe branch call for call.
                composerImpl.endReplaceableGroup();
            } else {
                // This empty group keeps the number and keys of groups consistent when no pill is
                // shown.
                composerImpl.startReplaceableGroup(1324992392);
                composerImpl.endReplaceableGroup();
            }
            // From here the groups and nodes opened for the status card are closed in exact
            // reverse order of opening. Adding or removing a start call above requires the
            // matching end here.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            // The invite card is shown only to non-Pro users, below the status card in the same
            // top column.
            if (!isPro) {
                // Invite branch for free users: a spacer, then a card styled like the tariff card,
                // holding a bold bonus line, another spacer and an accent pill.
                composerImpl.startReplaceableGroup(979576855);
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 8.0f));
                // This chain repeats the tariff card's numbers: corners of 16, black at 0.65, a
                // border of 1 in white at 0.08, and c.g with 14 and 10.
                ModifierChain inviteCardModifier = androidx.compose.foundation.layout.c.g(ComposeHelpers.border(androidx.compose.foundation.a.b(Widgets.clip(columnScopeKey, Shapes.roundedCorner(16.0f)), Colors.withAlpha(black, 0.65f)), 1.0f, Colors.withAlpha(white, 0.08f), Shapes.roundedCorner(16.0f)), 14.0f, 10.0f);
                composerImpl.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy6 = BoxLayout.boxMeasurePolicy(topStart, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash6 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap6 = composerImpl.getCurrentLocalMap();
                ContentFunction content6 = LayoutUtils.modifierMaterializer(inviteCardModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy6);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap6);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash6)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash6, composerImpl, keyHash6, setKeyHash);
                }
                content6.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The card's column is arranged by centerHorizontally, like the tariff card's
                // inner column.
                composerImpl.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy7 = ColumnLayout.columnMeasurePolicy(arrangementKey2, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash7 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap7 = composerImpl.getCurrentLocalMap();
                ContentFunction content7 = LayoutUtils.modifierMaterializer(columnScopeKey);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy7);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap7);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash7)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash7, composerImpl, keyHash7, setKeyHash);
                }
                content7.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The bonus line is fixed, white and bold at 15 sp, and reads no field of this
                // class.
                TextComposable.text("+5 \u0413\u0411 \u043d\u0430\u0432\u0441\u0435\u0433\u0434\u0430", null, white, Units.sp(15), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131026);
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 6.0f));
                // invitePillBackground is built exactly like the other pills: a clip to corners of
                // 8, then the accent colour.
                ModifierChain invitePillBackground = androidx.compose.foundation.a.b(Widgets.clip(columnScopeKey, Shapes.roundedCorner(8.0f)), AppColors.accent);
                composerImpl.startReplaceableGroup(5004770);
                // The invite action is remembered under its own group, again recreated only when
                // the activity instance changes.
                boolean activityChanged = composerImpl.changedInstance(activity);
                Object inviteAction = composerImpl.rememberedValue();
                if (activityChanged || inviteAction == emptyMarker) {
                    // Variant 2 falls through to the invitation page in ActivityClickAction.
                    inviteAction = new ActivityClickAction(activity, 2);
                    composerImpl.updateRememberedValue(inviteAction);
                }
                ClickAction onInviteClick = (ClickAction) inviteAction;
                composerImpl.endReplaceableGroup();
                ModifierChain invitePillModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.e(invitePillBackground, onInviteClick), 10.0f, 4.0f);
                composerImpl.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy8 = BoxLayout.boxMeasurePolicy(centeredHorizontally, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash8 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap8 = composerImpl.getCurrentLocalMap();
                ContentFunction content8 = LayoutUtils.modifierMaterializer(invitePillModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy8);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap8);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash8)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash8, composerImpl, keyHash8, setKeyHash);
                }
                content8.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                TextComposable.text("\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c \u0434\u0440\u0443\u0433\u0430", null, black, Units.sp(12), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131026);
                // Twelve calls close the pill box, the card's column and the card's box, four each
                // in reverse order, and the thirteenth closes the invite branch group.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
            } else {
                // This empty group stands in for the invite card when the user is Pro, keeping the
                // group structure stable across that change.
                composerImpl.startReplaceableGroup(982026444);
                composerImpl.endReplaceableGroup();
            }
            // These four calls close the top column in reverse of its opening; only after them
            // does the logo become a direct child of the outer box.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            // The logo is emitted after the top column and before the mole box, so it is a child
            // of the outer box and not of either column.
            PainterRef logoPainter = ComposeUtils.painterResource(composerImpl, R.drawable.logo_proxy_krot);
            // The logo is aligned to the centre end of the box. Its final placement is adjusted by
            // the remembered measure object that receives moleOffset.
            ModifierChain logoModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.c.i(constraintsScope.align(columnScopeKey, ComposeDefaults.centerEnd), 0.0f, 0.0f, 8.0f, 0.0f, 11), 0.5f);
            // This group holds only the remembered OffsetMeasure, just as the expiry group holds
            // only its flag.
            composerImpl.startReplaceableGroup(5004770);
            // The measure object for the logo is rebuilt only when moleOffset changes. Otherwise
            // the remembered instance is reused, so an unchanged offset does not create a new
            // object on each pass.
            boolean offsetChanged = composerImpl.changed(moleOffset);
            Object offsetMeasure = composerImpl.rememberedValue();
            if (offsetChanged || offsetMeasure == emptyMarker) {
                offsetMeasure = new OffsetMeasure(moleOffset);
                composerImpl.updateRememberedValue(offsetMeasure);
            }
            // The cast requires the remembered object to be a Function3; it is passed together
            // with logoModifier to androidx.compose.ui.layout.a.b.
            Function3 logoMeasure = (Function3) offsetMeasure;
            composerImpl.endReplaceableGroup();
            // The logo uses ContentScales.inside, while the mole and the overlay below use
            // ContentScales.fit.
            ImageComposable.image(logoPainter, "Proxy Krot Logo", androidx.compose.ui.layout.a.b(logoModifier, logoMeasure), null, ContentScales.inside, 0.0f, null, composerImpl, 24624, 104);
            // The mole box is as wide as maxWidth, aligned to the top centre and moved down by
            // moleOffset. This ties it to the same derived value as the logo.
            ModifierChain moleModifier = androidx.compose.foundation.layout.c.d(constraintsScope.align(androidx.compose.foundation.layout.d.j(columnScopeKey, maxWidth), ComposeDefaults.topCenter), 0.0f, moleOffset, 1);
            // Opens the mole box with a ComposeDefaults.center policy; its content is the mole
            // image and, while transitionVisible is true, the overlay.
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy9 = BoxLayout.boxMeasurePolicy(centeredHorizontally, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash9 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
            LocalValueMap localMap9 = composerImpl.getCurrentLocalMap();
            ContentFunction content9 = LayoutUtils.modifierMaterializer(moleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy9);
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap9);
            if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash9)) {
                KeyHashUtils.applyCompositeKeyHash(keyHash9, composerImpl, keyHash9, setKeyHash);
            }
            content9.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
            composerImpl.startReplaceableGroup(2058660585);
            // The current frame number from moleFrameSource is the image model, so a new frame
            // value makes the image loader request a different image.
            Integer moleFrame = ((IntFrameSource) this.$moleFrameSource).getIntValue();
            // Both images take a chain from d.c() and ContentScales.fit in this box, so the
            // overlay covers the same area as the mole.
            ModifierChain fillMaxSize = androidx.compose.foundation.layout.d.c();
            ImageLoader imageLoader = this.$imageLoader;
            ColorKey fit = ContentScales.fit;
            // The same imageLoader instance is passed to the overlay below.
            AsyncImageKt.AsyncImage_QgsmV_s(moleFrame, "Mole Animation", imageLoader, fillMaxSize, null, null, null, fit, 0.0f, null, 0, false, null, composerImpl, 12586032, 0, 8048);
            // The transition overlay is emitted after the mole image, so it draws over it. The
            // empty group in the else branch keeps the slot layout identical whether the overlay
            // is shown or not.
            if ((Boolean) this.$transitionVisible$delegate.getValue()) {
                // Outer group of the overlay branch, keyed apart from the empty else group, so
                // showing or hiding the overlay swaps one group for the other.
                composerImpl.startReplaceableGroup(1576755299);
                // The current transition frame value is the data key of this movable group. A new
                // frame value therefore gives the transition image a new identity instead of
                // reusing the previous one's state.
                composerImpl.startMovableGroup(1020695423, 0, ((IntFrameSource) this.$transitionFrameSource).getIntValue(), null);
                // The image model is always the fixed anim_transition drawable; only the movable
                // group's key follows the transition frame value.
                AsyncImageKt.AsyncImage_QgsmV_s(R.drawable.anim_transition, "Transition", imageLoader, androidx.compose.foundation.layout.d.c(), null, null, null, fit, 0.0f, null, 0, false, null, composerImpl, 12586032, 0, 8048);
                // This closes the movable group opened above and must stay paired with it, before
                // the replaceable group is closed.
                composerImpl.end(false);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1577302108);
                composerImpl.endReplaceableGroup();
            }
            // These four calls close the mole box, after both the mole image and the optional
            // overlay.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            // The bottom column holds the connection status, the session or server line, the plan
            // card and the button. It is aligned to the bottom centre of the box.
            ModifierChain bottomColumnModifier = androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.e(constraintsScope.align(columnScopeKey, ComposeDefaults.bottomCenter)), 32.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            // Opens the bottom column with the centerHorizontally arrangement; its four closing
            // calls come after the connect button.
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy10 = ColumnLayout.columnMeasurePolicy(arrangementKey2, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash10 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
            LocalValueMap localMap10 = composerImpl.getCurrentLocalMap();
            ContentFunction content10 = LayoutUtils.modifierMaterializer(bottomColumnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy10);
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap10);
            if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash10)) {
                KeyHashUtils.applyCompositeKeyHash(keyHash10, composerImpl, keyHash10, setKeyHash);
            }
            content10.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
            // Content group of the bottom column: the status, then the session row or the hint,
            // then the plan card, then the button.
            composerImpl.startReplaceableGroup(2058660585);
            // isConnected selects both the status text and whether the session row or the server
            // hint is shown beneath it.
            boolean isConnected = this.$isConnected;
            String statusText = isConnected ? "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d" : "\u041e\u0442\u043a\u043b\u044e\u0447\u0451\u043d";
            // accent is reused by the status text, the traffic line, the remaining amount, the
            // progress bar and the button colours.
            long accent = AppColors.accent;
            long statusSize = Units.sp(36);
            // The status text takes c.i on columnScopeKey as its modifier, unlike the card titles
            // above, which take none.
            TextComposable.text(statusText, androidx.compose.foundation.layout.c.i(columnScopeKey, 0.0f, 0.0f, 0.0f, 4.0f, 7), accent, statusSize, FontWeights.extraBold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 199728, 0, 131024);
            if (isConnected) {
                composerImpl.startReplaceableGroup(626042500);
                ModifierChain sessionRowModifier = androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.d.e(columnScopeKey), 0.0f, 0.0f, 0.0f, 8.0f, 7);
                composerImpl.startReplaceableGroup(693286680);
                // The session row arranges with spaceBetween and aligns with centerVertically,
                // both keys fetched at the top of invoke.
                MeasurePolicy measurePolicy11 = RowLayout.rowMeasurePolicy(colorKey, textStyleKeys, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash11 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap11 = composerImpl.getCurrentLocalMap();
                ContentFunction content11 = LayoutUtils.modifierMaterializer(sessionRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy11);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap11);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash11)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash11, composerImpl, keyHash11, setKeyHash);
                }
                content11.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                // Content group of the session row: the elapsed time, then the traffic line.
                composerImpl.startReplaceableGroup(2058660585);
                TrafficStats sessionTimer = this.$sessionTimer;
                // totalSeconds is split into hours, minutes and seconds. For 3725 s that is 1, 2
                // and 5, shown as "01:02:05". For 125 s it is 0, 2 and 5, shown as "02:05".
                long totalSeconds = sessionTimer.durationSeconds;
                // Another worked case, 7384 s: 7384 / 3600 = 2 hours, 7384 % 3600 = 184 and 184 /
                // 60 = 3 minutes, 7384 % 60 = 4 seconds, shown as 02:03:04.
                long hours = totalSeconds / 3600;
                long minutes = (totalSeconds % 3600) / 60;
                long seconds = totalSeconds % 60;
                // The hours field is dropped entirely while it is zero. Past 99 hours it simply
                // grows wider, so 100 h shows as "100:00:00". String.format uses the default
                // locale, which also decides the digits.
                String elapsed = hours > 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
                // The elapsed time is white at 0.9 alpha, 13 sp and semi-bold, behind a fixed
                // stopwatch prefix joined with concat.
                TextComposable.text("⏱ ".concat(elapsed), null, Colors.withAlpha(white, 0.9f), Units.sp(13), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0, 131026);
                // Download and upload byte counts are formatted by TrafficStats.formatBytes. They
                // are read from the same sessionTimer instance as the elapsed time, so both lines
                // describe one snapshot.
                TextComposable.text("↓ " + TrafficStats.formatBytes(sessionTimer.downloadedBytes) + "  ↑ " + TrafficStats.formatBytes(sessionTimer.uploadedBytes), null, accent, Units.sp(12), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // Closes the connected branch group after the row's four closing calls.
                composerImpl.endReplaceableGroup();
            } else {
                // Disconnected branch: one fixed hint line under its own key in place of the
                // session row; it reads nothing from sessionTimer.
                composerImpl.startReplaceableGroup(627323699);
                // The hint is fixed text in white at 0.6 alpha, with the same kind of c.i modifier
                // as the status line.
                TextComposable.text("⚡ Оптимальный сервер (Smart Failover)", androidx.compose.foundation.layout.c.i(columnScopeKey, 0.0f, 0.0f, 0.0f, 8.0f, 7), Colors.withAlpha(white, 0.6f), Units.sp(12), FontWeights.normal, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200118, 0, 131024);
                composerImpl.endReplaceableGroup();
            }
            if (isPro) {
                // Pro plan card: a rounded box holding a centred row of a caption and the expiry,
                // then a spacer before the button, all inside this one group.
                composerImpl.startReplaceableGroup(627924262);
                // Same recipe as the top cards with other numbers: a clip to corners of 12 on a
                // d.e chain, black at 0.55, a border of 1 in white at 0.12, then c.g with 16 and
                // 9.
                ModifierChain proCardModifier = androidx.compose.foundation.layout.c.g(ComposeHelpers.border(androidx.compose.foundation.a.b(Widgets.clip(androidx.compose.foundation.layout.d.e(columnScopeKey), Shapes.roundedCorner(12.0f)), Colors.withAlpha(black, 0.55f)), 1.0f, Colors.withAlpha(white, 0.12f), Shapes.roundedCorner(12.0f)), 16.0f, 9.0f);
                composerImpl.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy12 = BoxLayout.boxMeasurePolicy(centeredHorizontally, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash12 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap12 = composerImpl.getCurrentLocalMap();
                ContentFunction content12 = LayoutUtils.modifierMaterializer(proCardModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy12);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap12);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash12)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash12, composerImpl, keyHash12, setKeyHash);
                }
                content12.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // ColorSchemeKeys.center arranges the caption and the expiry as one centred pair
                // in the row.
                ColorKey horizontalCenter = ColorSchemeKeys.center;
                composerImpl.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy13 = RowLayout.rowMeasurePolicy(horizontalCenter, textStyleKeys, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash13 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap13 = composerImpl.getCurrentLocalMap();
                ContentFunction content13 = LayoutUtils.modifierMaterializer(columnScopeKey);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy13);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap13);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash13)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash13, composerImpl, keyHash13, setKeyHash);
                }
                content13.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                // Content group of the centred row: the caption, then the expiry.
                composerImpl.startReplaceableGroup(2058660585);
                // The caption is fixed text; the expiry follows as a separate text, so the two can
                // differ in colour and weight.
                TextComposable.text("⭐ Подписка до ", null, Colors.withAlpha(white, 0.85f), Units.sp(13), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131026);
                // A null or blank expiry falls back to the fixed text "активна", so the Pro card
                // never shows an empty value.
                String expiryText = expiryDate;
                if (expiryText == null || ContainsUtils.isBlank(expiryText)) {
                    expiryText = "активна";
                }
                // The expiry is shown as the raw string, so a value the renew check could not
                // parse still appears here unchanged.
                TextComposable.text(expiryText, null, accent, Units.sp(13), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
                // Eight calls from here close the row and then the Pro card's box, four each, in
                // reverse of their opening.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // The spacer is inside the Pro group, so the gap before the button exists only in
                // this branch. The non-Pro branch adds its own identical spacer.
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 12.0f));
                // Closes the Pro branch group, with its spacer inside it.
                composerImpl.endReplaceableGroup();
            } else {
                // Free plan card: a row with the remaining and total gigabytes, a progress track,
                // a note, then a spacer before the button, all inside this group.
                composerImpl.startReplaceableGroup(629828561);
                // bytes to gigabytes
                float usedGb = this.$trafficUsedBytes / 1.0737418E9f;
                // totalBytes stays a long for the zero check below, while totalGb is its float
                // form.
                long totalBytes = this.$trafficTotalBytes;
                float totalGb = totalBytes / 1.0737418E9f;
                // For 1073741824 bytes used of a 3221225472-byte total, usedGb is 1.0, totalGb 3.0
                // and remainingGb 2.0; the fraction below is then about 0.667, so two thirds of
                // the track is filled.
                float remainingGb = totalGb - usedGb;
                // Usage above the quota would make remainingGb negative. Clamping it keeps both
                // the label and the bar at zero instead of showing a negative amount.
                if (remainingGb < 0.0f) {
                    remainingGb = 0.0f;
                }
                // A total of zero or less yields a fraction of 0 and never divides by totalGb.
                // Otherwise the ratio is clamped to 0..1 so the bar width cannot leave its track.
                float remainingFraction = totalBytes > 0 ? MathUtils.coerceIn(remainingGb / totalGb, 0.0f, 1.0f) : 0.0f;
                // The free card's chain uses corners of 14 and c.g with 14 and 8; its colours
                // match the Pro card.
                ModifierChain freeCardModifier = androidx.compose.foundation.layout.c.g(ComposeHelpers.border(androidx.compose.foundation.a.b(Widgets.clip(androidx.compose.foundation.layout.d.e(columnScopeKey), Shapes.roundedCorner(14.0f)), Colors.withAlpha(black, 0.55f)), 1.0f, Colors.withAlpha(white, 0.12f), Shapes.roundedCorner(14.0f)), 14.0f, 8.0f);
                composerImpl.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy14 = BoxLayout.boxMeasurePolicy(topStart, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash14 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap14 = composerImpl.getCurrentLocalMap();
                ContentFunction content14 = LayoutUtils.modifierMaterializer(freeCardModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy14);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap14);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash14)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash14, composerImpl, keyHash14, setKeyHash);
                }
                content14.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The card's column uses arrangementKey, ComposeDefaults.start, like the top
                // column.
                ModifierChain trafficColumnModifier = androidx.compose.foundation.layout.d.e(columnScopeKey);
                composerImpl.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy15 = ColumnLayout.columnMeasurePolicy(arrangementKey, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash15 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap15 = composerImpl.getCurrentLocalMap();
                ContentFunction content15 = LayoutUtils.modifierMaterializer(trafficColumnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy15);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap15);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash15)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash15, composerImpl, keyHash15, setKeyHash);
                }
                content15.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                ModifierChain trafficRowModifier = androidx.compose.foundation.layout.d.e(columnScopeKey);
                // The outer row arranges with spaceBetween, so the remaining pair sits at one end
                // and the total at the other.
                composerImpl.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy16 = RowLayout.rowMeasurePolicy(colorKey, textStyleKeys, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash16 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap16 = composerImpl.getCurrentLocalMap();
                ContentFunction content16 = LayoutUtils.modifierMaterializer(trafficRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy16);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap16);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash16)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash16, composerImpl, keyHash16, setKeyHash);
                }
                content16.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The inner row uses ColorSchemeKeys.start and keeps the caption and the remaining
                // amount together at the start.
                composerImpl.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy17 = RowLayout.rowMeasurePolicy(ColorSchemeKeys.start, textStyleKeys, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash17 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap17 = composerImpl.getCurrentLocalMap();
                ContentFunction content17 = LayoutUtils.modifierMaterializer(columnScopeKey);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy17);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap17);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash17)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash17, composerImpl, keyHash17, setKeyHash);
                }
                content17.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The caption is fixed text; the amount beside it is formatted separately.
                TextComposable.text("Осталось: ", null, Colors.withAlpha(white, 0.85f), Units.sp(13), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131026);
                // "%.1f" uses the default locale, so the decimal separator may be a comma. A
                // remaining amount of 2.45 shows with one decimal after rounding.
                TextComposable.text(String.format("%.1f ГБ", Arrays.copyOf(new Object[]{Float.valueOf(remainingGb)}, 1)), null, accent, Units.sp(13), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
                // These four calls close only the inner row, so the total text below goes into the
                // outer row as its second child.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // "%.0f" rounds the total to a whole number, so 4.6 is shown as 5. The remaining
                // amount above keeps one decimal, so the two labels can disagree slightly.
                TextComposable.text(String.format("из %.0f ГБ", Arrays.copyOf(new Object[]{Float.valueOf(totalGb)}, 1)), null, Colors.withAlpha(white, 0.5f), Units.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 3456, 0, 131058);
                // These four calls close the outer row; the spacer, the track and the note that
                // follow are children of the card's column.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // This spacer separates the amounts row from the track inside the card's column.
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 6.0f));
                // The track chain is d.f with 5 on a d.e chain, clipped to corners of 3, then
                // white at 0.15; the filled bar is its only possible child.
                ModifierChain progressTrackModifier = androidx.compose.foundation.a.b(Widgets.clip(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.e(columnScopeKey), 5.0f), Shapes.roundedCorner(3.0f)), Colors.withAlpha(white, 0.15f));
                composerImpl.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy18 = BoxLayout.boxMeasurePolicy(topStart, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash18 = ComposeHelpers.currentCompositeKeyHash(composerImpl);
                LocalValueMap localMap18 = composerImpl.getCurrentLocalMap();
                ContentFunction content18 = LayoutUtils.modifierMaterializer(progressTrackModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, measurePolicy18);
                ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap18);
                if (composerImpl.getInserting() || !LayoutUtils.areEqual(composerImpl.rememberedValue(), keyHash18)) {
                    KeyHashUtils.applyCompositeKeyHash(keyHash18, composerImpl, keyHash18, setKeyHash);
                }
                content18.invoke(WriterScope.wrap(composerImpl), composerImpl, zero);
                // Content group of the track box; it holds either the filled bar's group or the
                // empty group.
                composerImpl.startReplaceableGroup(2058660585);
                // The filled bar is emitted only for a positive fraction. An exhausted or unknown
                // quota shows only the empty track, and the empty group in the else branch keeps
                // the group structure stable between the two cases.
                if (remainingFraction > 0.0f) {
                    composerImpl.startReplaceableGroup(-723124200);
                    // The filled part takes remainingFraction of the track width. For example, 0.5
                    // fills half of it.
                    BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.d(columnScopeKey, remainingFraction).then(androidx.compose.foundation.layout.d.b), accent), composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-722685984);
                    composerImpl.endReplaceableGroup();
                }
                // These four calls close the track box.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 4.0f));
                // The note is fixed text with a new HorizontalAlignElement modifier, and it is
                // drawn whatever the traffic values are.
                TextComposable.text("Обновление трафика 1-го числа", new HorizontalAlignElement(), Colors.withAlpha(white, 0.5f), Units.sp(11), FontWeights.normal, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0, 131024);
                // Eight calls close the card's column and then the card's box, four each; the
                // spacer after them still belongs to the free branch group.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                Units.spacer(composerImpl, androidx.compose.foundation.layout.d.f(columnScopeKey, 12.0f));
                composerImpl.endReplaceableGroup();
            }
            boolean isConnecting = this.$isConnecting;
            // The button colours are built on every pass from the accent, black, and the accent at
            // half alpha.
            ButtonColorSet buttonColors = ButtonStyles.buttonColors(accent, black, Colors.withAlpha(accent, 0.5f), composerImpl, 8);
            // The button's shape is rounded corners of 12, and its modifier is d.f with 56 on a
            // d.e chain.
            RoundedShape cornerRadius = Shapes.roundedCorner(12.0f);
            ModifierChain buttonModifier = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.e(columnScopeKey), 56.0f);
            // The label lambda captures isConnecting and isConnected as they are in this
            // composition. It is wrapped under a fixed key so it keeps its identity between
            // recompositions.
            ContentFunction buttonLabel = LambdaFactory.composableLambda(composerImpl, -2054728753, new ButtonLabel(isConnecting, isConnected));
            // The button is enabled only while $isConnecting is false. Clicks reach
            // $onConnectClick only in that state.
            Widgets.button(this.$onConnectClick, buttonModifier, !isConnecting, cornerRadius, buttonColors, null, null, null, null, buttonLabel, composerImpl, 805306416, 480);
            // These four calls close the bottom column and are the last calls of the full path
            // through invoke.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        } else {
            ((ComposerImpl) composables).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
