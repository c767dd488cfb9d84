package camera;

import java.lang.reflect.Method;

/** A camera control reached by reflection: its target and method, when a device offers one. */
public final class CameraReflector {

    public static Object target;
    public static Method method;

    private CameraReflector() {
    }

    public static Object invoke(Object target, Method method, Object... args) throws ReflectiveOperationException {
        // An exception from the target method arrives wrapped in InvocationTargetException. The
        // target is ignored for static methods.
        return method.invoke(target, args);
    }
}
