// Stand-in for the protection runtime's loader of the secure-PIN screen's hidden code, which this
// project does not hold. By the owner's rule it decodes nothing, so every load fails.
package securepin_;

public final class Loader {
    private Loader() {
    }

    public static void load(int id) {
        throw new IllegalStateException("the class table that securepin_.Loader reads is not part of this project");
    }
}
