/*
 * Lists the text toolbar actions, each with an id and order both equal to its constructor
 * argument, so Copy is 0 and SelectAll 3, and maps each to its Android string resource title.
 */
package unnamed;

public enum TextToolbarAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    private final int id;
    private final int order;

    TextToolbarAction(int id) {
        this.id = id;
        this.order = id;
    }

    public final int getId() {
        return this.id;
    }

    public final int getOrder() {
        return this.order;
    }

    public final int getTitleResource() {
        switch (this) {
            case Copy:
                return android.R.string.copy;
            case Paste:
                return android.R.string.paste;
            case Cut:
                return android.R.string.cut;
            case SelectAll:
                return android.R.string.selectAll;
            default:
                // Unreachable for these four constants.
                CoreFailureHandler.unreachable();
                return 0;
        }
    }
}
