// Stand-in for the protection runtime's class lookup, which this project does not hold. It keeps the
// method cache that its callers read and write; by the owner's rule it decodes nothing, so every
// lookup fails.
package com.app.reflect;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionHelper {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ReflectionHelper() {
    }

    public static Object loadClass(char key, int offset, int length) {
        throw new IllegalStateException("the class table that com.app.reflect.ReflectionHelper reads is not part of this project");
    }
}
