// Stand-in: a function of two arguments (kotlin.jvm.functions.Function2) under the name Function2.
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
