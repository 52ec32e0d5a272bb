/*
 * Declares the font-loading operations that concrete typeface helpers must supply, and gathers an
 * assortment of static utilities in its companion. The utilities cover layout constraints and
 * packed float pairs, value clamping and integer ranges, text cursor and direction queries,
 * platform trace detection, two Compose screens, system-property parsing, snapshot-scoped
 * execution and path handling. Most helpers depend only on their arguments; isTraceEnabled is the
 * exception, since it caches a reflected method and a tag in companion fields on first use.
 * animateFloatWithDefault and getSystemIntProperty are thin entries that delegate to animateFloat
 * and getSystemLongProperty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Trace
import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Subclasses supply all five font operations; the base class itself keeps no instance state.
 */
abstract class TypefaceCompatBase {
    constructor()

    constructor(flags: Int)

    abstract fun getFontFile(font: FontEntry): Any?

    abstract fun createFromFontInfo(context: Context, files: Array<out FontFileInfo?>, style: Int): Typeface?

    abstract fun createFromFontFamily(
        context: Context,
        family: FontFamilyEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromResourcesFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String
    ): Typeface?

    abstract fun isFontSupported(font: FontEntry): Boolean

    companion object {
        const val VERSION_CODE = 66305

        /**
         * isTraceEnabled caches this the first time it takes the reflective route, together with
         * isTagEnabledMethod. The tag is written before the method, so while the method is null
         * the cache is not ready.
         */
        @JvmField
        var traceTagApp = 0L

        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Orders the four bounds so the main axis comes first: Horizontal passes width then height
         * to BoundsFactory.create, and any other axis passes height then width. Example: min/max
         * width 0/100 and height 0/50 on a vertical axis become the arguments 0, 50, 0, 100.
         */
        @JvmStatic
        fun orientedRect(l: Long, mainAxis: LayoutAxis): Long {
            if (mainAxis == LayoutAxis.Horizontal) {
                return BoundsFactory.create(
                    BoundsCodec.minWidthOf(l),
                    BoundsCodec.maxWidthOf(l),
                    BoundsCodec.minHeightOf(l),
                    BoundsCodec.maxHeightOf(l),
                )
            }
            return BoundsFactory.create(
                BoundsCodec.minHeightOf(l),
                BoundsCodec.maxHeightOf(l),
                BoundsCodec.minWidthOf(l),
                BoundsCodec.maxWidthOf(l),
            )
        }

        /**
         * Reads three byte-wide fields: bits 0-7 hold the strategy, 8-15 the strictness and 16-23
         * the word break. Bits above 23 are ignored, and unknown codes print Invalid. Example:
         * 0x020301 yields Strategy.Simple, Strictness.Normal and WordBreak.Phrase.
         */
        @JvmStatic
        fun lineBreakToString(lineBreak: Int): String = "LineBreak(" +
                "strategy=${
                    when (lineBreak and 0xFF) {
                        1 -> "Strategy.Simple"
                        2 -> "Strategy.HighQuality"
                        3 -> "Strategy.Balanced"
                        0 -> "Strategy.Unspecified"
                        else -> "Invalid"
                    }
                }, " +
                "strictness=${
                    when ((lineBreak shr 8) and 0xFF) {
                        1 -> "Strictness.None"
                        2 -> "Strictness.Loose"
                        3 -> "Strictness.Normal"
                        4 -> "Strictness.Strict"
                        0 -> "Strictness.Unspecified"
                        else -> "Invalid"
                    }
                }, " +
                "wordBreak=${
                    when ((lineBreak shr 16) and 0xFF) {
                        1 -> "WordBreak.None"
                        2 -> "WordBreak.Phrase"
                        0 -> "WordBreak.Unspecified"
                        else -> "Invalid"
                    }
                }" +
                ")"

        /**
         * Turns a half-open end into an inclusive last element with step 1, so rangeUntil(2, 5)
         * covers 2..4. Int.MIN_VALUE has no smaller value to decrement to, so that end returns
         * IntSpan.EMPTY instead of overflowing.
         */
        @JvmStatic
        fun rangeUntil(start: Int, endExclusive: Int): IntSpan {
            return if (endExclusive <= Int.MIN_VALUE) IntSpan.EMPTY
            else IntSpan(start, endExclusive - 1, 1)
        }

        @JvmStatic
        fun createEmptyText(style: Int, text: String): PaddedText {
            return PaddedText(EdgeValues(0, 0, 0, 0), text)
        }

        /**
         * Runs as a hand-written coroutine state machine. Label 0 starts receiver.scroll at
         * Default priority with a block that is given a fresh FloatHolder, and label 1 is the
         * resume after scroll suspended. In both cases the result is the holder's value once
         * scroll has completed.
         */
        @JvmStatic
        fun animateFloat(
            receiver: ScrollTarget,
            endValue: Float,
            animationSpec: AnimSpec,
            continuation: ContinuationImpl
        ): Any? {
            val continuation2: AnimateContinuation
            // A continuation of this type with the sign bit set is being resumed, so it is reused
            // with the bit cleared. Anything else is the caller's continuation and gets wrapped in
            // a new AnimateContinuation.
            if (continuation is AnimateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation2 = continuation
                continuation2.label -= Int.MIN_VALUE
            } else continuation2 = AnimateContinuation(continuation)
            val `suspend$result` = continuation2.result
            val coroutine_SUSPENDED = COROUTINE_SUSPENDED
            val result: FloatHolder
            when (continuation2.label) {
                0 -> {
                    ResultChecks.throwOnFailure(`suspend$result`)
                    val animationState = FloatHolder()
                    val scrollBlock = AnimateScrollLambda(endValue, animationSpec, animationState, null)
                    // The holder and label 1 are stored before scroll is called, because if it
                    // suspends the locals are gone and the resume must find both in the
                    // continuation.
                    continuation2.state = animationState
                    continuation2.label = 1
                    if (receiver.scroll(
                            Priority.Default, scrollBlock,
                            continuation2
                        ) == coroutine_SUSPENDED
                    )
                        return coroutine_SUSPENDED
                    result = animationState
                }

                1 -> {
                    // On resume the holder comes back from the continuation, and a failed scroll
                    // result is rethrown before its value is read.
                    result = continuation2.state
                    ResultChecks.throwOnFailure(`suspend$result`)
                }

                else -> {
                    // Any other label means the continuation was resumed without ever being
                    // started here.
                    CoreFailureHandler.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            return result.value
        }

        /**
         * Builds a spec with AnimationSpecs.create and otherwise behaves exactly like
         * animateFloat.
         */
        @JvmStatic
        fun animateFloatWithDefault(
            receiver: ScrollTarget,
            endValue: Float,
            continuation: SuspendLambda
        ): Any? {
            return animateFloat(
                receiver = receiver,
                endValue = endValue,
                animationSpec = AnimationSpecs.create(0.0f, null, 7),
                continuation = continuation
            )
        }

        /**
         * Packs the raw IEEE bits of first into the high 32 bits and second into the low 32. The
         * 0xFFFFFFFF mask stops a negative second from sign-extending over the high half. Example:
         * 1.0f and -1.0f give 0x3F800000BF800000. Raw bits keep NaN payloads distinct.
         */
        @JvmStatic
        fun packFloatPairOffset(first: Float, second: Float): Long {
            val b1 = java.lang.Float.floatToRawIntBits(first)
            val f1 = java.lang.Float.floatToRawIntBits(second)
            return (b1.toLong() shl 32) or (f1.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Identical packing to packFloatPairOffset, so the two give equal results for equal
         * arguments.
         */
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            val b1 = java.lang.Float.floatToRawIntBits(first)
            val f1 = java.lang.Float.floatToRawIntBits(second)
            return (b1.toLong() shl 32) or (f1.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Compares the whole Long, so only a value equal to PointValues.UNSPECIFIED counts as
         * unspecified.
         */
        @JvmStatic
        fun isSpecified(l: Long): Boolean {
            return l != PointValues.UNSPECIFIED
        }

        @JvmStatic
        fun isInsideEllipse(
            targetX: Float,
            targetY: Float,
            radii: Long,
            centerX: Float,
            centerY: Float
        ): Boolean {
            // This is the ellipse test (dx/rx)^2 + (dy/ry)^2 <= 1, centred at (centerX,
            // centerY), with rx and ry packed in radii. Points on the boundary count as
            // inside. Example: radii 2 and 1 with offset (2, 0) give exactly 1, which is inside. A
            // zero radius makes the sum infinite or NaN, so the result is then always false.
            val dx = targetX - centerX
            val dy = targetY - centerY
            val radiusX = RadiusPair.xOf(radii)
            val radiusY = RadiusPair.yOf(radii)
            return ((dy * dy) / (radiusY * radiusY) +
                    (dx * dx) / (radiusX * radiusX)) <= 1f
        }

        /**
         * Rejects an empty range before clamping, and equal bounds return that bound. Example:
         * (15, 0, 10) returns 10 and (-3, 0, 10) returns 0. The Long, Float and Double versions
         * below follow the same steps.
         */
        @JvmStatic
        fun coerceInInt(targetValue: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (targetValue < minimumValue) return minimumValue
            if (targetValue > maximumValue) return maximumValue
            return targetValue
        }

        @JvmStatic
        fun coerceInLong(targetValue: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (targetValue < minimumValue) return minimumValue
            if (targetValue > maximumValue) return maximumValue
            return targetValue
        }

        /**
         * With a NaN target every comparison is false, so NaN comes back unchanged. For the same
         * reason a NaN bound never triggers the empty-range exception and leaves the target as it
         * is.
         */
        @JvmStatic
        fun coerceInFloat(targetValue: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (targetValue < minimumValue) return minimumValue
            if (targetValue > maximumValue) return maximumValue
            return targetValue
        }

        @JvmStatic
        fun coerceInDouble(
            targetValue: Double,
            minimumValue: Double,
            maximumValue: Double
        ): Double {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (targetValue < minimumValue) return minimumValue
            if (targetValue > maximumValue) return maximumValue
            return targetValue
        }

        @JvmStatic
        fun stepTo(span: IntSpan, step: Int): IntStepSpan {
            // Zero and negative steps throw; first and last pass through to IntStepSpan as given.
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // The span keeps its direction: a non-positive step gets the new step negated.
            // Example: a span stepping -1 with step 3 ends up stepping -3.
            return IntStepSpan(
                span.first, span.last,
                if (span.step <= 0) -step
                else step
            )
        }

        @JvmStatic
        fun cursorRect(
            density: PixelDensity,
            selectionStart: Int,
            transformedText: MappedText,
            layoutResult: LayoutResult?,
            rtl: Boolean,
            width: Int
        ): BoxRect {
            // Without a layout the cursor starts from BoxRect.ZERO. Otherwise selectionStart goes
            // through the mapping's toTransformed before the layout is asked for its cursor rect.
            val cursorRect = if (layoutResult != null) {
                layoutResult.cursorRectAt(transformedText.mapping.toTransformed(selectionStart))
            } else {
                BoxRect.ZERO
            }
            // The width comes from Sizes.CURSOR_WIDTH rounded to pixels at this density. Only left
            // and right are derived here; top and bottom come straight from the layout rect.
            val internalWidth = density.roundToPx(Sizes.CURSOR_WIDTH)
            val internalLeft = cursorRect.left
            // When rtl is set, the cursor is mirrored across width. Example: width 100,
            // left 10 and cursor width 2 give 88..90.
            val left = (if (rtl) (width - internalLeft - internalWidth) else internalLeft)
            val right =
                (if (rtl) width - internalLeft else (internalWidth + internalLeft))
            return BoxRect(left, cursorRect.top, right, cursorRect.bottom)
        }

        /**
         * Uses the bidi run direction only when index shares its line with the offset before or
         * after it; otherwise, and for empty text, it falls back to the paragraph direction.
         * Example: in a two-character text on one line, index 0 has the same line as index 1, so
         * the run direction is used.
         */
        @JvmStatic
        fun directionForOffset(layoutResult: LayoutResult, index: Int): Direction {
            val input = layoutResult.input
            if (input.text.content.length != 0) {
                val line = layoutResult.lineForOffset(index)
                if (index != 0 && line == layoutResult.lineForOffset(index - 1) ||
                    index != input.text.content.length && line == layoutResult.lineForOffset(index + 1)
                ) return layoutResult.bidiRunDirection(index)
            }
            return layoutResult.paragraphDirection(index)
        }

        // Uses Trace.isEnabled() until the reflective fallback has been set up.
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // While no reflective method is cached, the direct call is tried first. A
            // NoSuchMethodError or NoClassDefFoundError from that call drops through to
            // reflection.
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }
            var booleanValue: Boolean
            try {
                var method = isTagEnabledMethod
                if (method == null) {
                    // The tag and the method are looked up once and cached. Once the method is
                    // stored, later calls skip the direct Trace.isEnabled attempt.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    method = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                    isTagEnabledMethod = method
                }
                booleanValue = method!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped: RuntimeException causes
                // are rethrown as they are, and other causes are wrapped. Any other failure is
                // logged and reported as disabled. If that failure came before the method was
                // stored, the lookup runs again on the next call.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                booleanValue = false
            }
            return booleanValue
        }

        @JvmStatic
        fun DecorationContent(
            onCancel: () -> Any?,
            contentPadding: ModifierChain,
            screenState: NetworkInterfaceList,
            goToUpdate: (Any?, Any?) -> Any?,
            navigate: ComposeScope,
            changed: Int
        ) {
            navigate as ComposerImpl
            navigate.startRestartGroup(2002163445)
            // Each parameter ORs one of two flags into dirty: 4 or 2, 32 or 16, 256 or 128, 2048
            // or 1024. 1170 is 2 + 16 + 128 + 1024, the four unchanged flags. So the body is
            // skipped only when every parameter is unchanged, the incoming changed bits under the
            // mask add nothing, and the composer is skipping.
            val dirty = changed or
                    (if (navigate.changedInstance(onCancel)) 4 else 2) or
                    (if (navigate.changed(contentPadding)) 32 else 16) or
                    (if (navigate.changed(screenState)) 256 else 128) or
                    (if (navigate.changedInstance(goToUpdate)) 2048 else 1024)
            if ((dirty and 5851) == 1170 && navigate.skipping) navigate.skipToGroupEnd() else {
                val captureBottomOverlay = ComposeHelpers.rememberUpdated(onCancel, navigate)
                ComposeHelpers.provideContent(
                    ComposableLambdas.composableLambda(
                        navigate, -1488997347,
                        DecorationLambda(screenState, contentPadding, goToUpdate, captureBottomOverlay, 0)
                    ),
                    navigate, 6
                )
            }
            // A non-null scope gets a block holding the same arguments and changed, so the group
            // can be run again with them.
            val currentComposer = navigate.endRestartGroup()
            currentComposer ?: return
            currentComposer.block = DecorationRestartLambda(
                onCancel,
                contentPadding,
                screenState,
                goToUpdate,
                changed,
            )
        }

        @JvmStatic
        fun EntryFilterScreen(
            mode: SplitTunnelMode,
            primaryKeys: Set<Any?>,
            secondaryKeys: Set<Any?>,
            onModeChange: (Any?) -> Any?,
            onPrimaryChange: (Any?) -> Any?,
            onSecondaryChange: (Any?) -> Any?,
            onClose: () -> Any?,
            composer: ComposeScope,
            changed: Int
        ) {
            val policy = StatePolicies.DEFAULT
            composer as ComposerImpl
            composer.startRestartGroup(928110933)
            // Six parameters add their changed-or-unchanged flags. onClose adds none, so its state
            // comes only from the incoming changed bits.
            val dirty = changed or (if (composer.changed(mode.ordinal)) 4 else 2) or
                    (if (composer.changed(primaryKeys)) 32 else 16) or
                    (if (composer.changed(secondaryKeys)) 256 else 128) or
                    (if (composer.changedInstance(onModeChange)) 2048 else 1024) or
                    (if (composer.changedInstance(onPrimaryChange)) 16384 else 8192) or
                    (if (composer.changedInstance(onSecondaryChange)) 131072 else 65536)
            // Skip when no parameter changed since the last composition.
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                // 599186 is the six unchanged flags (2 + 16 + 128 + 1024 + 8192 + 65536 = 74898)
                // plus 524288. Only the incoming changed value can set that last bit, so skipping
                // also depends on the caller.
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(CompositionLocals.localContext) as Context
                // Eight remembered slots are read in a fixed order, and EMPTY marks a slot never
                // written. Such a slot gets its initial value stored: expanded false, query empty,
                // hideFlagged true, dialog and search false, entries empty, loading true, and a
                // new ScreenHandle. Slots are matched by position, so adding or reordering a read
                // shifts which stored value each variable gets.
                composer.startReplaceGroup(1849434622)
                var expandedSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (expandedSlot === empty) {
                    expandedSlot = ComposeHelpers.stateOf(false, policy)
                    composer.updateRememberedValue(expandedSlot)
                }
                val expanded = expandedSlot as MutableValue
                var querySlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (querySlot === empty) {
                    querySlot = ComposeHelpers.stateOf("", policy)
                    composer.updateRememberedValue(querySlot)
                }
                val query = querySlot as MutableValue
                var hideFlaggedSlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (hideFlaggedSlot === empty) {
                    hideFlaggedSlot = ComposeHelpers.stateOf(true, policy)
                    composer.updateRememberedValue(hideFlaggedSlot)
                }
                val hideFlagged = hideFlaggedSlot as MutableValue
                var dialogSlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (dialogSlot === empty) {
                    dialogSlot = ComposeHelpers.stateOf(false, policy)
                    composer.updateRememberedValue(dialogSlot)
                }
                val dialogVisible = dialogSlot as MutableValue
                var searchSlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (searchSlot === empty) {
                    searchSlot = ComposeHelpers.stateOf(false, policy)
                    composer.updateRememberedValue(searchSlot)
                }
                val searchActive = searchSlot as MutableValue
                var entriesSlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (entriesSlot === empty) {
                    entriesSlot = ComposeHelpers.stateOf(EmptyItems.LIST, policy)
                    composer.updateRememberedValue(entriesSlot)
                }
                val entries = entriesSlot as MutableValue
                var loadingSlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (loadingSlot === empty) {
                    loadingSlot = ComposeHelpers.stateOf(true, policy)
                    composer.updateRememberedValue(loadingSlot)
                }
                val loading = loadingSlot as MutableValue
                var handleSlot = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622)
                if (handleSlot === empty) {
                    handleSlot = ScreenHandle()
                    composer.updateRememberedValue(handleSlot)
                }
                val handle = handleSlot as ScreenHandle
                composer.end(false)
                val modeIndex = FilterModeMappings.modeIndex
                // modeIndex turns the mode's ordinal into branch 1, 2 or 3, which selects
                // primaryKeys, secondaryKeys or the empty set as the visible keys. Any other value
                // calls BranchErrors.noMatch and returns.
                val branch = modeIndex[mode.ordinal]
                var fallbackKeys: Set<Any?> = EmptyEntries.SET
                val visibleKeys: Set<Any?>
                when (branch) {
                    1 -> visibleKeys = primaryKeys
                    2 -> visibleKeys = secondaryKeys
                    3 -> visibleKeys = fallbackKeys
                    else -> {
                        BranchErrors.noMatch()
                        return
                    }
                }
                composer.startReplaceGroup(5004770)
                // modeDirty == 4 means the mode parameter changed. The selected-keys state is then
                // recreated, seeded with the same key set this mode's branch chose above, which is
                // empty for branch 3.
                val modeDirty = dirty and 0xe
                val modeChanged = modeDirty == 4
                var selectedSlot = composer.rememberedValue()
                if (modeChanged || selectedSlot === empty) {
                    when (modeIndex[mode.ordinal]) {
                        1 -> fallbackKeys = primaryKeys
                        2 -> fallbackKeys = secondaryKeys
                        3 -> {}
                        else -> {
                            BranchErrors.noMatch()
                            return
                        }
                    }
                    selectedSlot = ComposeHelpers.stateOf(fallbackKeys, policy)
                    composer.updateRememberedValue(selectedSlot)
                }
                val selectedKeys = selectedSlot as MutableValue
                composer.end(false)
                composer.startReplaceGroup(-1746271574)
                // The selection callback is rebuilt when onPrimaryChange (flag 16384), mode (4) or
                // onSecondaryChange (131072) changed; onModeChange and onClose do not affect it.
                val callbacksChanged = ((dirty and 0xe000) == 16384) or (modeDirty == 4) or
                        ((dirty and 0x70000) == 131072)
                var modeChangeSlot = composer.rememberedValue()
                if (callbacksChanged || modeChangeSlot === empty) {
                    modeChangeSlot = SelectionChangeLambda(mode, onPrimaryChange, onSecondaryChange)
                    composer.updateRememberedValue(modeChangeSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelectionChange = modeChangeSlot as (Any?) -> Any?
                composer.end(false)
                composer.startReplaceGroup(-1746271574)
                // The loader lambda is recreated only for a new context instance. It captures the
                // entries and loading states, and Effects.launched runs it keyed on Unit.
                val contextChanged = composer.changedInstance(context)
                var loadSlot = composer.rememberedValue()
                if (contextChanged || loadSlot === empty) {
                    loadSlot = SuspendTaskLambda(context, entries, loading, null, 20)
                    composer.updateRememberedValue(loadSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val loadEntries = loadSlot as (Any?, Any?) -> Any?
                composer.end(false)
                Effects.launched(composer, loadEntries, Unit)
                val queryValue = query.value as String
                val hideFlaggedValue = hideFlagged.value as Boolean
                val entriesValue = entries.value as List<*>
                val selectedValue = selectedKeys.value as Set<*>
                composer.startReplaceGroup(-1224400529)
                val inputsChanged = composer.changed(queryValue) or composer.changed(hideFlaggedValue) or
                        composer.changed(entriesValue) or composer.changed(selectedValue)
                var listSlot = composer.rememberedValue()
                // Recomputed when query, hideFlagged, entries or selection change. System apps are
                // dropped while hideFlagged is true. Then a non-blank query, trimmed and
                // lowercased with Locale.ROOT so casing does not follow the device locale, keeps
                // entries whose label or package name contains it. Example: query ' Map ' becomes
                // 'map' and keeps a label 'Maps'. The result is sorted by three chained
                // SortKeyComparator instances, the innermost reading selectedKeys.
                if (inputsChanged || listSlot === empty) {
                    var filtered = entries.value as List<*>
                    if (hideFlagged.value as Boolean) {
                        val list = ArrayList<Any?>()
                        for (item in filtered) {
                            if (!(item as InstalledApp).isSystem) {
                                list.add(item)
                            }
                        }
                        filtered = list
                    }
                    if (!StringFunctions.isBlankText(query.value as String)) {
                        val needle = StringFunctions.trimText(query.value as String).toString().lowercase(Locale.ROOT)
                        val list = ArrayList<Any?>()
                        for (item in filtered) {
                            val entry = item as InstalledApp
                            val label = entry.label.lowercase(Locale.ROOT)
                            if (!StringSearch.contains(label, needle, false)) {
                                val key = entry.packageName.lowercase(Locale.ROOT)
                                if (!StringSearch.contains(key, needle, false)) {
                                    continue
                                }
                            }
                            list.add(item)
                        }
                        filtered = list
                    }
                    val bySelection = SortKeyComparator(2, selectedKeys)
                    val thenByNext = SortKeyComparator(3, bySelection)
                    listSlot = CollectionHelpers.sortedWith(filtered, SortKeyComparator(4, thenByNext))
                    composer.updateRememberedValue(listSlot)
                }
                val list = listSlot as List<*>
                composer.end(false)
                val entriesForCount = entries.value as List<*>
                composer.startReplaceGroup(-1633490746)
                val keysChanged = composer.changed(visibleKeys)
                val countChanged = composer.changed(entriesForCount) or keysChanged
                var countSlot = composer.rememberedValue()
                // Counts entries whose package name is in visibleKeys, not in selectedKeys, and is
                // recomputed when entries or visibleKeys change. Example: packages a, b, c with
                // visibleKeys {a, c} give 2. The ++count < 0 test throws ArithmeticException if
                // the count wraps past Int.MAX_VALUE.
                if (countChanged || countSlot === empty) {
                    val all = entries.value as List<*>
                    var count: Int
                    if (all.isEmpty()) {
                        count = 0
                    } else {
                        count = 0
                        for (item in all) {
                            if (visibleKeys.contains((item as InstalledApp).packageName) && ++count < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                    countSlot = count
                    composer.updateRememberedValue(countSlot)
                }
                val selectedCount = (countSlot as Number).toInt()
                composer.end(false)
                // Three composable lambdas fill the scaffold, and only the list content lambda
                // receives the filtered list, visibleKeys and selectedCount.
                ScreenScaffold.layout(
                    null,
                    ComposableLambdas.composableLambda(
                        composer, -1316224743,
                        TopBarLambda(
                            handle, expanded, query, onClose, searchActive, onSelectionChange, mode, context,
                            selectedKeys, onPrimaryChange, onSecondaryChange, entries
                        )
                    ),
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                        composer, 1804148060,
                        ScreenLambda(onPrimaryChange, onSecondaryChange, selectedKeys, loading, entries, mode, context)
                    ),
                    0,
                    ScreenValues.DEFAULT,
                    0L,
                    null,
                    ComposableLambdas.composableLambda(
                        composer, 2103814180,
                        ListContentLambda(
                            mode, list, visibleKeys, onSelectionChange, selectedCount, dialogVisible, onModeChange,
                            hideFlagged, entries, loading
                        )
                    ),
                    composer,
                    805330992,
                    429
                )
            }
            // The restart scope's block gets a ScreenLambda capturing all original arguments and
            // changed.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenLambda(
                    mode, primaryKeys, secondaryKeys, onModeChange, onPrimaryChange, onSecondaryChange, onClose, changed
                )
            }
        }

        /**
         * Reads the property as a Long with a lower bound of 1. The 8 bit of mask selects the
         * upper bound: Int.MAX_VALUE when set, otherwise Int.MAX_VALUE / 1024 - 1 = 2097150. Both
         * bounds fit in Int, so toInt() never truncates a value that passed the range check. The
         * default returned for a missing property is not range-checked.
         */
        @JvmStatic
        fun getSystemIntProperty(
            defaultValue: Int,
            mask: Int,
            systemProperty: String
        ): Int {
            return getSystemLongProperty(
                systemProperty,
                defaultValue.toLong(),
                1,
                (if ((mask and 8) != 0) Int.MAX_VALUE.toLong() else (Int.MAX_VALUE / 1024 - 1).toLong())
            )
                .toInt()
        }

        /**
         * A missing property, or one hidden by a SecurityException, yields defaultValue without
         * checking it against the range. A present value must parse to a number within
         * minValue..maxValue inclusive, otherwise error() throws IllegalStateException. Example:
         * with range 1..10, '5' gives 5, '0' throws the range message and 'abc' throws the
         * unrecognized-value message.
         */
        @JvmStatic
        fun getSystemLongProperty(
            systemProperty: String,
            defaultValue: Long,
            minValue: Long,
            maxValue: Long
        ): Long {
            val property = try {
                System.getProperty(systemProperty)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            return StringParsing.toLongOrNullText(property)?.let { value ->
                if (minValue <= value && value <= maxValue) {
                    value
                } else {
                    error("System property '$systemProperty' should be in range $minValue..$maxValue, but is '$value'")
                }
            }
                ?: error("System property '$systemProperty' has unrecognized value '$property'")
        }

        /**
         * A null context runs block directly. Otherwise block runs inside a snapshot that is given
         * context. If the current snapshot is not a WritableSnapshot, the new one is nested in it.
         * Otherwise a new ObservingSnapshot is created over the current writable snapshot, or over
         * none. leave restores what enter returned and dispose follows, both in finally blocks, so
         * they run even when block throws.
         */
        @JvmStatic
        fun withTracingContext(
            context: ((Any?) -> Any?)?,
            block: () -> Any?
        ): Any? {
            if (context == null) {
                return block()
            } else {
                val currentTracingContext = SnapshotLocals.CURRENT.read() as StateSnapshot?
                val snapshotMutableState: StateSnapshot
                if (currentTracingContext != null && currentTracingContext !is WritableSnapshot) {
                    if (context == null) {
                        return block()
                    }
                    snapshotMutableState = currentTracingContext.nested(context)
                } else {
                    snapshotMutableState = ObservingSnapshot(
                        currentTracingContext as? WritableSnapshot, context, null, true, false
                    )
                }
                try {
                    val tracingContext = snapshotMutableState.enter()
                    try {
                        return block()
                    } finally {
                        StateSnapshot.leave(tracingContext)
                    }
                } finally {
                    snapshotMutableState.dispose()
                }
            }
        }

        /**
         * Takes segment's text after stripPrefix with other's text, turns every backslash into a
         * slash, and resolves that against PathRoots.BASE. Example: a leftover 'a\B.kt' becomes
         * 'a/B.kt' before resolving.
         */
        @JvmStatic
        fun relativeTo(segment: TextSegment, other: TextSegment): TextSegment {
            val root = other.bytes.utf8()
            val base = PathRoots.BASE
            val path = StringFunctions.stripPrefix(segment.bytes.utf8(), root).replace('\\', '/')
            return base.resolve(path)
        }

        /**
         * Looks only at the last name component: the bytes after the last Separators.SLASH or, if
         * there is none, after the last Separators.BACKSLASH. A two-byte segment with no separator
         * and a non-null driveLetter() is treated as an empty name. The result is true unless that
         * name ends with '.class', so an empty name gives true.
         */
        @JvmStatic
        fun isNotClassFile(segment: TextSegment): Boolean {
            var nameWithoutExtension = segment.bytes
            var lastIndex = ByteRun.lastIndexOf(
                nameWithoutExtension,
                Separators.SLASH
            )
            if (lastIndex == -1) lastIndex = ByteRun.lastIndexOf(
                segment.bytes,
                Separators.BACKSLASH
            )
            if (lastIndex != -1) {
                nameWithoutExtension = ByteRun.substringDefault(
                    nameWithoutExtension,
                    lastIndex + 1,
                    0,
                    2
                )
            } else if (segment.driveLetter() != null && nameWithoutExtension.size() == 2) {
                nameWithoutExtension = ByteRun.EMPTY
            }
            return !StringParsing.endsWithText(nameWithoutExtension.utf8(), ".class", true)
        }
    }
}
