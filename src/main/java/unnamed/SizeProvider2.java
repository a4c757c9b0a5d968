/*
 * Supplies a density, a duration and a ClassNameList of constraints to code that reads sizes
 * through it.
 */
package unnamed;

public interface SizeProvider2 {

    float getDensity();

    long getDuration();

    ClassNameList getConstraints();
}
