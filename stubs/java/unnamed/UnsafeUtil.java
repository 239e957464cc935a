package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Stand-in for the protobuf runtime's Unsafe helper, as ProtoListFieldSchema uses it: reads and
 * writes an object field of a message at a field offset, through sun.misc.Unsafe.
 */
public final class UnsafeUtil {

    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeUtil() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
