// Stand-in: a function of two arguments (kotlin.jvm.functions.Function2) under the name BinaryCallback.
package unnamed;

public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
