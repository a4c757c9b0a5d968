/*
 * Holds the fixed feature keys that depend on the companion root module; Set.of makes the set
 * immutable.
 */
package unnamed;

import java.util.Set;

/**
 * Feature keys that need the companion root module on a supported (HyperOS) device.
 */
public final class CompanionFeatures {
    public static final Set<String> KEYS = Set.of("hey_google", "navigation");
}
