// Compose stand-in (colour space transfer functions): the ICC parametric curve, with sRGB's
// parameters and BT.709's as the alternate ones; the alternate pair keeps the sign of its input.
// Parameters are {gamma, a, b, c, d, e, f}: y = (a x + b)^gamma + e for x >= d, else c x + f.
package unnamed;

public final class TransferFunctions {
    public static final double[] params = {2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0};
    public static final double[] alternateParams = {1 / 0.45, 1 / 1.099, 0.099 / 1.099, 1 / 4.5, 0.081, 0.0, 0.0};

    public static double decode(double[] p, double x) {
        return x >= p[4] ? Math.pow(p[1] * x + p[2], p[0]) + p[5] : p[3] * x + p[6];
    }

    public static double encode(double[] p, double y) {
        return y >= p[4] * p[3] + p[6] ? (Math.pow(y - p[5], 1.0 / p[0]) - p[2]) / p[1] : (y - p[6]) / p[3];
    }

    public static double decodeAlternate(double[] p, double x) {
        return Math.copySign(decode(p, Math.abs(x)), x);
    }

    public static double encodeAlternate(double[] p, double y) {
        return Math.copySign(encode(p, Math.abs(y)), y);
    }
}
