/*
 * Value object describing one typeface lookup by family, weight, style, synthesis and resource
 * loader cache key. equals and hashCode use all five fields, so requests are compared by value,
 * and toString prints the style and synthesis codes as names.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis,
            Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest other = (TypefaceRequest) object;
        if (!ErrorReporter.equal(this.fontFamily, other.fontFamily)) {
            return false;
        }
        if (!ErrorReporter.equal(this.fontWeight, other.fontWeight)) {
            return false;
        }
        // Style and synthesis are plain ints compared directly; the cache key is checked only once
        // both match.
        if (this.fontStyle == other.fontStyle && this.fontSynthesis == other.fontSynthesis) {
            if (!ErrorReporter.equal(this.resourceLoaderCacheKey, other.resourceLoaderCacheKey)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        FontFamily fontFamily = this.fontFamily;
        // A null family contributes 0, but fontWeight is dereferenced directly for its weight.
        // Example: a null family and weight 400 give (0 * 31 + 400) * 31 = 12400 before style and
        // synthesis are folded in.
        int result = ((fontFamily == null ? 0 : fontFamily.hashCode()) * 31 + this.fontWeight.weight) * 31;
        int withStyle = HashUtils.combine(this.fontStyle, result, 31);
        int withSynthesis = HashUtils.combine(this.fontSynthesis, withStyle, 31);
        Object cacheKey = this.resourceLoaderCacheKey;
        return withSynthesis + (cacheKey != null ? cacheKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TypefaceRequest(fontFamily=").append(this.fontFamily)
                .append(", fontWeight=").append(this.fontWeight).append(", fontStyle=");
        // Starts as Invalid and stays so for any synthesis code outside 0 to 3; style codes other
        // than 0 and 1 print Invalid too, so fontStyle 1 with fontSynthesis 5 prints
        // fontStyle=Italic, fontSynthesis=Invalid.
        String synthesis = "Invalid";
        int style = this.fontStyle;
        StringBuilder stringBuilder2 = stringBuilder
                .append(style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid")
                .append(", fontSynthesis=");
        int synthesisValue = this.fontSynthesis;
        if (synthesisValue == 0) {
            synthesis = "None";
        } else if (synthesisValue == 1) {
            synthesis = "All";
        } else if (synthesisValue == 2) {
            synthesis = "Weight";
        } else if (synthesisValue == 3) {
            synthesis = "Style";
        }
        return stringBuilder2.append(synthesis).append(", resourceLoaderCacheKey=")
                .append(this.resourceLoaderCacheKey).append(')').toString();
    }
}
