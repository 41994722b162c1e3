// Stand-in for the protection runtime's class lookup, which this project does not hold. It keeps the
// method cache that its callers read and write; by the owner's rule it decodes nothing, so every
// lookup fails.
package com.s.e;

import java.util.HashMap;
import java.util.Map;

public final class DynamicLoader {
    public static final Map<Object, Object> cache = new HashMap<>();

    private DynamicLoader() {
    }

    public static Object findClass(char key, int offset, int length) {
        throw new IllegalStateException("the class table that com.s.e.DynamicLoader reads is not part of this project");
    }
}
