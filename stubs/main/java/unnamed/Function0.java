// Compose stand-in: a function of no argument (kotlin.jvm.functions.Function0) under this name.
package unnamed;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
