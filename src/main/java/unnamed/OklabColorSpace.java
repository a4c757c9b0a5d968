/*
 * Converts colors between an XYZ space and Oklab, with lightness from 0 to 1 and the a and b axes
 * from -0.5 to 0.5. convert goes forward through two matrices with a cube root between them.
 * toPackedXy and toLuminance clamp their input and go back through the inverse matrices with a
 * cube between them. Matrices are nine floats in column-major order: indices 0, 3 and 6 together
 * form the first row.
 */
package unnamed;

public final class OklabColorSpace extends ColorSpaceBase {

    /**
     * Inverse of forwardMatrix, used to map cubed LMS values back to XYZ.
     */
    public static final float[] forwardInverse;
    public static final float[] forwardMatrix;
    /**
     * Inverse of reverseMatrix, used to map Lab values back to cube-rooted LMS.
     */
    public static final float[] reverseInverse;
    public static final float[] reverseMatrix;

    static {
        float[] whitePoint = (float[]) ColorSpaceSpec.DEFAULT.whitePoint;
        float[] dstWhitePoint = {0.964212f, 1f, 0.8251883f};
        float[] srcWhitePoint = {0.95042855f, 1f, 1.0889004f};
        float[] matrix = {0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f};
        float[] adaptation = ObjectUtils.chromaticAdaptation(whitePoint, dstWhitePoint, srcWhitePoint);
        // forwardMatrix is the product of the fixed matrix and the adaptation built from the
        // default and two fixed white points, so convert needs a single matrix step before the
        // cube root.
        float[] forward = ObjectUtils.multiplyMatrices(matrix, adaptation);
        forwardMatrix = forward;
        reverseMatrix = new float[]{0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
        // Both inverses are computed once here, so the reverse paths never invert per call.
        forwardInverse = ObjectUtils.invertMatrix(forward);
        reverseInverse = ObjectUtils.invertMatrix(reverseMatrix);
    }

    @Override
    public float maxComponent(int i) {
        // Component 0 is lightness and ranges up to 1; components 1 and 2 range up to 0.5,
        // matching the clamps used on input.
        return i == 0 ? 1.0f : 0.5f;
    }

    @Override
    public float minComponent(int i) {
        return i == 0 ? 0.0f : -0.5f;
    }

    @Override
    public long toPackedXy(float lightness, float a, float b) {
        // Clamps into the declared ranges first; for example, lightness 1.3 becomes 1 and a = -0.7
        // becomes -0.5.
        float clampedL = lightness < 0.0f ? 0.0f : lightness > 1.0f ? 1.0f : lightness;
        float clampedA = a < -0.5f ? -0.5f : a > 0.5f ? 0.5f : a;
        float clampedB = b < -0.5f ? -0.5f : b > 0.5f ? 0.5f : b;
        float[] inverse = reverseInverse;
        float lRoot = inverse[0] * clampedL + inverse[3] * clampedA + inverse[6] * clampedB;
        float mRoot = inverse[1] * clampedL + inverse[4] * clampedA + inverse[7] * clampedB;
        float sRoot = inverse[2] * clampedL + inverse[5] * clampedA + inverse[8] * clampedB;
        // Cubing reverses the cube root applied in convert.
        float lCube = lRoot * lRoot * lRoot;
        float mCube = mRoot * mRoot * mRoot;
        float sCube = sRoot * sRoot * sRoot;
        float[] toXyz = forwardInverse;
        float x = toXyz[0] * lCube + toXyz[3] * mCube + toXyz[6] * sCube;
        float y = toXyz[1] * lCube + toXyz[4] * mCube + toXyz[7] * sCube;
        // Packs the raw bits of x high and y low; z is never computed because only x and y are
        // returned.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    @Override
    public float toLuminance(float lightness, float a, float b) {
        if (lightness < 0.0f) {
            lightness = 0.0f;
        } else if (lightness > 1.0f) {
            lightness = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        } else if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        } else if (b > 0.5f) {
            b = 0.5f;
        }
        float[] inverse = reverseInverse;
        float lRoot = inverse[0] * lightness + inverse[3] * a + inverse[6] * b;
        float mRoot = inverse[1] * lightness + inverse[4] * a + inverse[7] * b;
        float sRoot = inverse[2] * lightness + inverse[5] * a + inverse[8] * b;
        float[] toXyz = forwardInverse;
        // Only the second row of the inverse is applied, giving Y without computing x or z.
        return toXyz[1] * (lRoot * lRoot * lRoot) + toXyz[4] * (mRoot * mRoot * mRoot) + toXyz[7] * (sRoot * sRoot * sRoot);
    }

    @Override
    public long convert(float x, float y, float z, float alpha, ColorSpaceBase colorSpace) {
        float[] forward = forwardMatrix;
        float l = forward[0] * x + forward[3] * y + forward[6] * z;
        float m = forward[1] * x + forward[4] * y + forward[7] * z;
        float s = forward[2] * x + forward[5] * y + forward[8] * z;
        // Cube roots are taken between the two matrix steps; cubeRoot(0.125) is 0.5.
        float cbrt = CompanionModuleUtils.cubeRoot(l);
        float cbrt2 = CompanionModuleUtils.cubeRoot(m);
        float cbrt3 = CompanionModuleUtils.cubeRoot(s);
        float[] reverse = reverseMatrix;
        float lightness = reverse[0] * cbrt + reverse[3] * cbrt2 + reverse[6] * cbrt3;
        float a = reverse[1] * cbrt + reverse[4] * cbrt2 + reverse[7] * cbrt3;
        // The third Lab component is computed inline and passed, with alpha, to ColorConverter for
        // the target space.
        return ColorConverter.convert(lightness, a, reverse[2] * cbrt + reverse[5] * cbrt2 + reverse[8] * cbrt3, alpha, colorSpace);
    }

    public OklabColorSpace(String name, long id, int components) {
        super(name, id, components);
    }
}
