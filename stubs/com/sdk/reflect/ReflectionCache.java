// Stand-in for the protection runtime's class lookup, which this project does not hold. It keeps the
// method cache that its callers read and write; by the owner's rule it decodes nothing, so every
// lookup fails.
package com.sdk.reflect;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Object, Object> methods = new HashMap<>();

    private ReflectionCache() {
    }

    public static Object loadClass(char key, int offset, int length) {
        throw new IllegalStateException("the class table that com.sdk.reflect.ReflectionCache reads is not part of this project");
    }
}
