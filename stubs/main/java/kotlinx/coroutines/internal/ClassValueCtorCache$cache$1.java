// Compile-level stand-in for kotlinx-coroutines' synthetic class of this name (the served class
// can't be named from Kotlin): a plain ClassValue whose value is null.
package kotlinx.coroutines.internal;

public class ClassValueCtorCache$cache$1 extends ClassValue<Object> {
    @Override
    protected Object computeValue(Class<?> type) {
        return null;
    }
}
