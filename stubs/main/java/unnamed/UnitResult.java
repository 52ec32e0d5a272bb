// Stand-in: the unit value under the name UnitResult (see Unit).
package unnamed;

public interface UnitResult {
    UnitResult INSTANCE = Unit.INSTANCE;
    UnitResult instance = Unit.INSTANCE;
}
