/*
 * Static helpers for null-tolerant equality, hashing, null checks and string conversion.
 */
package util.pool;

import java.util.Objects;

public class ObjectUtils {

    /**
     * @see Objects#equals(Object, Object)
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * @see Objects#hash(Object...) hash(Object...)
     */
    public static int hashOf(Object... objects) {
        // The array is passed as the varargs array itself, so the result equals Arrays.hashCode of
        // the arguments.
        return Objects.hash(objects);
    }

    /**
     * @see Objects#requireNonNull(Object, String) requireNonNull(Object, String)
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static String toStringOrDefault(Object obj, String defaultValue) {
        // Null gives defaultValue; any other object gives its own toString.
        return obj != null ? obj.toString() : defaultValue;
    }

}
