// Stand-in: a function of one argument (kotlin.jvm.functions.Function1) under the name ResultCallback.
package unnamed;

public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
