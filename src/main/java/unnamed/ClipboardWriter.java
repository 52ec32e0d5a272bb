/*
 * Puts text on the system clipboard as a plain-text clip. When the text carries style spans, each
 * span is serialized into a Parcel, Base64-encoded and attached as an Annotation over the same
 * character range of a SpannableString. Each style attribute is written as a one-byte tag followed
 * by its value. Attributes that are null or unspecified are left out, so a span with no set
 * attributes yields an empty payload.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.util.List;

public final class ClipboardWriter implements Clipboard {
    public final ClipboardManager clipboardManager;

    public ClipboardWriter(Context context) {
        // Calling getClass makes a missing clipboard service fail at once with a
        // NullPointerException, instead of storing null.
        Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
        systemService.getClass();
        this.clipboardManager = (ClipboardManager) systemService;
    }

    public final void copyText(AnnotatedText annotatedText) {
        CharSequence clipText;
        List list = annotatedText.spans;
        // A null span list is treated as empty, so the text is copied unchanged.
        if (list == null) {
            list = ListConstants.empty;
        }
        CharSequence text = annotatedText.text;
        if (!list.isEmpty()) {
            SpannableString spanned = new SpannableString(text);
            ParcelWriter parcelWriter = new ParcelWriter(16, false);
            parcelWriter.parcel = Parcel.obtain();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SpanRange spanRange = (SpanRange) list.get(i);
                SpanAttributes spanStyle = (SpanAttributes) spanRange.item;
                int start = spanRange.start;
                int end = spanRange.end;
                ((Parcel) parcelWriter.parcel).recycle();
                parcelWriter.parcel = Parcel.obtain();
                SpanColor spanColor = spanStyle.color;
                long background = spanStyle.background;
                long letterSpacing = spanStyle.letterSpacing;
                long fontSize = spanStyle.fontSize;
                // Tag 1 is written with the raw color long, and only when the color is specified.
                if (!ColorUtils.same(spanColor.colorValue(), ColorValues.unspecified)) {
                    parcelWriter.encodeByte((byte) 1);
                    ((Parcel) parcelWriter.parcel).writeLong(spanStyle.color.colorValue());
                }
                long unspecifiedSize = SpanDefaults.unspecified;
                // Tag 2 is font size and tag 7 is letter spacing; both are checked against the
                // same unspecified text-unit value.
                if (!SpanDefaults.same(fontSize, unspecifiedSize)) {
                    parcelWriter.encodeByte((byte) 2);
                    parcelWriter.encodeTextUnit(fontSize);
                }
                FontWeights fontWeight = spanStyle.fontWeight;
                if (fontWeight != null) {
                    parcelWriter.encodeByte((byte) 3);
                    ((Parcel) parcelWriter.parcel).writeInt(fontWeight.weight);
                }
                FontSlant fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    // Style value 0 maps to 0, 1 maps to 1, and any other value first becomes -1
                    // and is then written as 0.
                    byte styleCode = styleValue == 0 ? (byte) 0 : styleValue == 1 ? (byte) 1 : (byte) -1;
                    parcelWriter.encodeByte((byte) 4);
                    if (styleCode == -1) {
                        styleCode = 0;
                    }
                    parcelWriter.encodeByte(styleCode);
                }
                SynthesisMode fontSynthesis = spanStyle.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesisValue = fontSynthesis.value;
                    parcelWriter.encodeByte((byte) 5);
                    byte synthesisCode;
                    // Synthesis values 1, 2 and 3 are written as they are; any other value is
                    // written as 0.
                    if (synthesisValue == 1) {
                        synthesisCode = 1;
                    } else if (synthesisValue == 2) {
                        synthesisCode = 2;
                    } else if (synthesisValue == 3) {
                        synthesisCode = 3;
                    } else {
                        synthesisCode = 0;
                    }
                    parcelWriter.encodeByte(synthesisCode);
                }
                String fontFeatures = spanStyle.fontFeatures;
                if (fontFeatures != null) {
                    parcelWriter.encodeByte((byte) 6);
                    ((Parcel) parcelWriter.parcel).writeString(fontFeatures);
                }
                if (!SpanDefaults.same(letterSpacing, unspecifiedSize)) {
                    parcelWriter.encodeByte((byte) 7);
                    parcelWriter.encodeTextUnit(letterSpacing);
                }
                BaselineShift baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    parcelWriter.encodeByte((byte) 8);
                    // Tag 8 is the baseline shift as one float; tag 9 writes scale and then skew.
                    parcelWriter.encodeFloat(baselineShift.value);
                }
                TextGeometricTransform geometricTransform = spanStyle.geometricTransform;
                if (geometricTransform != null) {
                    parcelWriter.encodeByte((byte) 9);
                    parcelWriter.encodeFloat(geometricTransform.scale);
                    parcelWriter.encodeFloat(geometricTransform.skew);
                }
                if (!ColorUtils.same(background, ColorValues.unspecified)) {
                    parcelWriter.encodeByte((byte) 10);
                    ((Parcel) parcelWriter.parcel).writeLong(background);
                }
                TextDecorationSpec textDecorationSpec = spanStyle.decoration;
                if (textDecorationSpec != null) {
                    parcelWriter.encodeByte((byte) 11);
                    ((Parcel) parcelWriter.parcel).writeInt(textDecorationSpec.mask);
                }
                TextShadow shadow = spanStyle.shadow;
                if (shadow != null) {
                    parcelWriter.encodeByte((byte) 12);
                    ((Parcel) parcelWriter.parcel).writeLong(shadow.color);
                    // The shadow is written in this order: color long, offset x, offset y, blur
                    // radius.
                    long offset = shadow.offset;
                    parcelWriter.encodeFloat(Offsets.xOf(offset));
                    parcelWriter.encodeFloat(Offsets.yOf(offset));
                    parcelWriter.encodeFloat(shadow.blurRadius);
                }
                // Base64.DEFAULT adds line breaks to long output.
                spanned.setSpan(new Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(((Parcel) parcelWriter.parcel).marshall(), Base64.DEFAULT)), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            clipText = spanned;
        } else {
            clipText = text;
        }
        // The clip label is the fixed string "plain text". Annotated spans travel inside the
        // SpannableString clip text.
        this.clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", clipText));
    }

}
