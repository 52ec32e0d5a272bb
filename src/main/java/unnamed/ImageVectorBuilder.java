/*
 * Collects vector paths into a stack of groups and turns them into one VectorImage. The list
 * starts with the root group, and paths are added to its last entry. build folds every nested
 * group into its parent until only the root is left, wraps the root, and marks the builder as
 * used, so any later add or build fails.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {
    public final float defaultHeight;
    public final long tintColor;
    public final float defaultWidth;
    public final GroupBuilder root;
    public final float viewportWidth;
    public final int tintBlendMode;
    public boolean built;
    public final float viewportHeight;
    public final boolean autoMirror;
    public final String name;
    public final ArrayList nodes;

    /**
     * Bits of defaultsMask override arguments: bit 1 sets the name to "", bit 32 sets the tint to
     * unspecified, and bit 64 sets the blend mode to 5. For example, a mask of 97 applies all
     * three.
     */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        long resolvedTint = (defaultsMask & 32) != 0 ? ColorValues.unspecified : tintColor;
        String resolvedName = (defaultsMask & 1) == 0 ? name : "";
        int resolvedBlendMode = (defaultsMask & 64) != 0 ? 5 : tintBlendMode;
        this.name = resolvedName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = resolvedTint;
        this.tintBlendMode = resolvedBlendMode;
        this.autoMirror = autoMirror;
        this.nodes = new ArrayList();
        // The root group is also the first entry of nodes, so the list is never empty before
        // build.
        GroupBuilder groupBuilder = new GroupBuilder(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.root = groupBuilder;
        this.nodes.add(groupBuilder);
    }

    /**
     * Adds a filled path to the innermost open group. The path uses full fill and stroke alpha and
     * has no stroke brush.
     */
    public static void addPath(ImageVectorBuilder imageVectorBuilder, ArrayList pathData, FlatBrush fill) {
        imageVectorBuilder.checkNotBuilt();
        ArrayList nodes = imageVectorBuilder.nodes;
        ((GroupBuilder) nodes.get(nodes.size() - 1)).children.add(new VectorPathEntry("", pathData, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    public final VectorImage build() {
        checkNotBuilt();
        while (true) {
            ArrayList nodes = this.nodes;
            if (nodes.size() <= 1) {
                break;
            }
            checkNotBuilt();
            // Fold each nested group into its parent until only the root remains.
            GroupBuilder child = (GroupBuilder) nodes.remove(nodes.size() - 1);
            ((GroupBuilder) nodes.get(nodes.size() - 1)).children.add(new VectorGroupEntry(child.name, child.rotate, child.pivotX, child.pivotY, child.scaleX, child.scaleY, child.translateX, child.translateY, child.clipPathData, child.children));
        }
        GroupBuilder groupBuilder = this.root;
        VectorGroupEntry rootGroup = new VectorGroupEntry(groupBuilder.name, groupBuilder.rotate, groupBuilder.pivotX, groupBuilder.pivotY, groupBuilder.scaleX, groupBuilder.scaleY, groupBuilder.translateX, groupBuilder.translateY, groupBuilder.clipPathData, groupBuilder.children);
        VectorImage image = new VectorImage(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, rootGroup, this.tintColor, this.tintBlendMode, this.autoMirror);
        // The flag is set only after the image is built, so a failure during build leaves the
        // builder usable.
        this.built = true;
        return image;
    }

    /**
     * Fails through CoreFailureHandler once build has completed.
     */
    public final void checkNotBuilt() {
        if (!this.built) {
            return;
        }
        CoreFailureHandler.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
    }
}
