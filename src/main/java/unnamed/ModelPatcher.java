package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Renames the signal-processing operators of a known model to their Signal-prefixed
 * names and appends a CRC32 of the patched data.
 */
public abstract class ModelPatcher {

    public static final Map<String, String> OPERATOR_RENAMES = Map.of(
            "Framer", "SignalFramer",
            "Window", "SignalWindow",
            "FftAutoScale", "SignalFftAutoScale",
            "Rfft", "SignalRfft",
            "Energy", "SignalEnergy",
            "FilterBank", "SignalFilterBank",
            "FilterBankSquareRoot", "SignalFilterBankSquareRoot",
            "FilterBankSpectralSubtraction", "SignalFilterBankSpectralSubtraction",
            "Stacker", "SignalStacker",
            "Pcan", "SignalPCAN"
    );

    public static byte[] cachedInput;
    public static byte[] cachedOutput;

    /**
     * Returns the position of the table's second field, or 0 when the vtable is too short or the
     * field is absent. For example, a table at 100 holding 20 has its vtable at 80.
     */
    public static int resolveOffset(final int tableOffset, final ByteBuffer buf) {
        var relativeVtableOffset = buf.getInt(tableOffset);

        // Tables start with an offset to the vtable, which has its length and then the field offsets
        var vtableOffset = tableOffset - relativeVtableOffset;
        var vtableLength = Short.toUnsignedInt(buf.getShort(vtableOffset));
        // Vtable layout is two 2-byte lengths, then one 2-byte offset per field, so the second
        // field is at 6.
        var offsetOffset = 6; // Slot of the table's second field
        if (offsetOffset < vtableLength) {
            var relativeOffsetValue = Short.toUnsignedInt(buf.getShort(vtableOffset + offsetOffset));
            if (relativeOffsetValue != 0) {
                return tableOffset + relativeOffsetValue;
            }
        }
        return 0;
    }

    /**
     * @param input The model to patch
     * @return A copy of {@code input} which has been patched to rename the operators
     * @throws NoSuchAlgorithmException
     */
    public static synchronized byte[] patchModel(byte[] input) throws NoSuchAlgorithmException {

        // Only the most recent input is cached, and every return is a clone so callers cannot
        // alter the cached bytes.
        if (cachedInput != null && Arrays.equals(cachedInput, input)) {
            return cachedOutput.clone();
        }

        // We do not modify input, so we only clone it
        input = input.clone();

        // Assert content is what we expect
        {
            // Every later offset assumes this exact file, so any other content is rejected before
            // parsing.
            var digest = MessageDigest.getInstance("SHA-256");
            var hash = new StringBuilder();
            for (var b : digest.digest(input)) {
                var value = b & 0xff;
                hash.append(Character.forDigit(value >>> 4, 16));
                hash.append(Character.forDigit(value & 0xf, 16));
            }
            var expectedHash = "8554a20caff43eb07c93b1162a1c06ee2a9152ef5e86dc39ebd15450e59c71f5";
            if (!expectedHash.contentEquals(hash)) {
                throw new IllegalArgumentException("Unrecognized model");
            }
        }

        var inputBuf = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN);

        // Increase size of input array with a big enough buffer to store output without further allocations
        var output = Arrays.copyOf(input, input.length + 1024);
        var outputBuf = ByteBuffer.wrap(output).order(ByteOrder.LITTLE_ENDIAN);

        var inputOffset = 0;

        var rootTableOffsetOffset = inputOffset;
        // The first int is the root table offset, relative to position 0.
        var rootTableOffset = resolveOffset(rootTableOffsetOffset + inputBuf.getInt(rootTableOffsetOffset), inputBuf);
        var opCodesOffsetOffset = rootTableOffset + inputBuf.getInt(rootTableOffset);
        var outputOffset = input.length;
        var renamedCount = 0;
        for (var i = 0; i < inputBuf.getInt(opCodesOffsetOffset); i++) {
            var opCodeTableOffsetOffset = opCodesOffsetOffset + 4 + i * 4;
            var opCodeTableOffset = resolveOffset(opCodeTableOffsetOffset + inputBuf.getInt(opCodeTableOffsetOffset), inputBuf);
            // Operator entries without a name field keep their original name.
            if (opCodeTableOffset == 0) {
                continue;
            }
            var opCodeValueOffsetOffset = opCodeTableOffset + inputBuf.getInt(opCodeTableOffset);
            var opCodeStringOffsetOffset = opCodeValueOffsetOffset + 4;
            var opCodeStringLength = inputBuf.getInt(opCodeValueOffsetOffset);
            var opCodeString = new String(input, opCodeStringOffsetOffset, opCodeStringLength, StandardCharsets.US_ASCII);

            var newOpCodeString = OPERATOR_RENAMES.get(opCodeString);
            if (newOpCodeString != null) {
                // The new string is appended after the original data and the field is pointed at it
                var newOpCodeStringBytes = newOpCodeString.getBytes(StandardCharsets.US_ASCII);

                // Align length of string to 4 bytes
                outputOffset = (outputOffset + 3) & ~3;
                // String offsets are relative to the field that holds them, so the field now
                // points past the original data.
                outputBuf.putInt(opCodeTableOffset, outputOffset - opCodeTableOffset);
                outputBuf.putInt(outputOffset, newOpCodeStringBytes.length);
                System.arraycopy(newOpCodeStringBytes, 0, output, outputOffset + 4, newOpCodeStringBytes.length);
                outputOffset += 4 + newOpCodeStringBytes.length + 1; // Leave room for a terminating zero byte
                renamedCount += 1;
            }
        }

        // Each of the ten names must be renamed once, or the model is treated as unexpected.
        if (renamedCount != 10) {
            throw new IllegalStateException("Unexpected operator count");
        }

        // Align length of string to 4 bytes
        outputOffset = (outputOffset + 3) & ~3;

        {
            // Put CRC in the first free 4-byte aligned slot
            var crc = new CRC32();
            // The checksum covers everything before it, including padding and the terminating zero
            // bytes.
            crc.update(output, 0, outputOffset);
            outputBuf.putInt(outputOffset, (int) crc.getValue());
        }

        // Trailing unused buffer space is dropped, so the result ends right after the CRC.
        cachedOutput = Arrays.copyOf(output, outputOffset + 4);
        cachedInput = input;
        return cachedOutput.clone();
    }
}
