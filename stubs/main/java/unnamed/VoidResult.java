// Stand-in: the unit value under the name VoidResult (see Unit).
package unnamed;

public interface VoidResult {
    VoidResult INSTANCE = Unit.INSTANCE;
    VoidResult instance = Unit.INSTANCE;
}
