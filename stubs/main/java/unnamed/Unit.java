// Stand-in: the unit value (kotlin.Unit) under the name Unit; UnitValue, UnitResult and VoidResult
// name the same value.
package unnamed;

public final class Unit implements UnitValue, UnitResult, VoidResult {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
