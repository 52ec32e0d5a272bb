// Stand-in: the unit value under the name UnitValue (see Unit).
package unnamed;

public interface UnitValue {
    UnitValue INSTANCE = Unit.INSTANCE;
    UnitValue instance = Unit.INSTANCE;
}
