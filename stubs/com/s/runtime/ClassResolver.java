// Stand-in for the protection runtime's class lookup, which this project does not hold. It keeps the
// method cache that its callers read and write; by the owner's rule it decodes nothing, so every
// lookup fails.
package com.s.runtime;

import java.util.HashMap;
import java.util.Map;

public final class ClassResolver {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ClassResolver() {
    }

    public static Object resolve(char key, int offset, int length) {
        throw new IllegalStateException("the class table that com.s.runtime.ClassResolver reads is not part of this project");
    }
}
