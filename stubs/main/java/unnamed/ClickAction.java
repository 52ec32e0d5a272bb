// Stand-in: a function of no argument (an action such as onClick) under the name ClickAction.
package unnamed;

public interface ClickAction extends kotlin.jvm.functions.Function0<Object> {
}
