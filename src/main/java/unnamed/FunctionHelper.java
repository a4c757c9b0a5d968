/*
 * Combines static throw helpers, each of which always throws, with an instance whose transform
 * depends on kind. Kinds 5 and 6 apply a piecewise curve to the magnitude and restore the sign.
 * Kinds 7 to 10 delegate to TransferFunctions using two shared parameter sets. Any other kind
 * returns the input unchanged. identity returns its argument and cancel does nothing.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class FunctionHelper implements FloatEasing, DoubleTransform, CancellableTask, StoppableHandle {
    public final int kind;

    public FunctionHelper(int kind) {
        this.kind = kind;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgument(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    /**
     * The message is the prefix followed by the value's string form.
     */
    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The parts are concatenated in argument order with no separators added.
     */
    public static void throwIndexOutOfBoundsDetailed(String message1, int index, Object value1, int start, Object value2) {
        throw new IndexOutOfBoundsException(new StringBuilder(message1).append(index).append(value1).append(start).append(value2).toString());
    }

    public static void throwIllegalArgumentDetailed(String message, Object value1, Object value2) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    /**
     * The final int is appended as a character, not as a number.
     */
    public static void throwIllegalArgumentWithChar(String prefix, Object value1, Object value2, Object value3, int ch) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value1).append(value2).append(value3).append((char) ch).toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwUnsupported() {
        throw new UnsupportedCallError();
    }

    /**
     * The suffix string comes first in the message, followed by the value.
     */
    public static void throwIllegalStateSuffixed(Object value, String suffix) {
        throw new IllegalStateException(new StringBuilder(suffix).append(value).toString());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public float identity(float value) {
        return value;
    }

    @Override
    public void cancel() {
    }

    @Override
    public double transform(double p0) {
        switch (this.kind) {
            case 5: {
                // sRGB-style encoding of a linear value, sign preserved
                double magnitude;
                // The sign is removed here and put back by copySign, so a negative input gives the
                // mirror of the positive result.
                if (p0 < 0.0) {
                    magnitude = -p0;
                } else {
                    magnitude = p0;
                }
                // Below the threshold the linear branch is used, and above it the power branch.
                // For example, an input of 0 takes the linear branch and returns 0.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, p0);
            }
            case 6: {
                // sRGB-style decoding to a linear value, sign preserved
                double magnitude;
                if (p0 < 0.0) {
                    magnitude = -p0;
                } else {
                    magnitude = p0;
                }
                // Same mirrored shape as kind 5, with 0.04045 separating the linear part from the
                // power-2.4 part.
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, p0);
            }
            // Kinds 7 and 8 share one parameter set, and kinds 9 and 10 share another.
            case 7: {
                return TransferFunctions.encode(TransferFunctions.params, p0);
            }
            case 8: {
                return TransferFunctions.decode(TransferFunctions.params, p0);
            }
            case 9: {
                return TransferFunctions.encodeAlternate(TransferFunctions.alternateParams, p0);
            }
            case 10: {
                return TransferFunctions.decodeAlternate(TransferFunctions.alternateParams, p0);
            }
            // Kinds 0 to 4 and any unlisted kind pass the value through unchanged.
            default:
                return p0;
        }
    }
}
