// Stand-in: a function of three arguments (kotlin.jvm.functions.Function3) under the name TriFunction.
package unnamed;

public interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
