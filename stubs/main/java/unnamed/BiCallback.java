// Stand-in: a function of two arguments (kotlin.jvm.functions.Function2) under the name BiCallback.
package unnamed;

public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
