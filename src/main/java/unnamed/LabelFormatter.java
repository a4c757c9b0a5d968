/*
 * Turns one input value into either a display string or a converted value, with the conversion
 * chosen by the kind fixed at construction. Kinds 0 to 13 build user-facing text: version labels,
 * current-assistant labels, credits and companion-module status labels in English, Russian,
 * Spanish and Chinese. English has no version label and Chinese has no status label. Kinds 14 and
 * up convert between Vector3, Vector2, ScalarValue and several wrappers that pack two 32-bit
 * values into one long, with x in the high half and y in the low half. The caller must pass the
 * type the kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class LabelFormatter implements NodeVisitor {

    // Selects which conversion or label this instance produces.
    public final int kind;

    public LabelFormatter(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        // Text kinds are grouped by language: 0–2 English, 3–6 Russian, 7–10 Spanish, 11–13
        // Chinese. Every kind above 28 goes to the default branch.
        switch (this.kind) {
            case 0:
            {
                final String name = (String) value;
                return "Current digital assistant: " + name;
            }
            case 1:
            {
                final String version = (String) value;
                // Credits text: the version string sits inside the middle line, and the result has
                // three lines separated by newlines.
                return "Designed for Xiaomi HyperOS 4\nBased on Coogle · maplewood & riverstone · " + version + "\nTelegram: t.me/samplechannel";
            }
            case 2:
            {
                final InstallStatus status = (InstallStatus) value;
                // Labels are picked by enum ordinal, not by constant, so reordering the
                // InstallStatus constants changes which label each status gets. Ordinals 0 through
                // 6 are covered.
                switch (status.ordinal()) {
                    case 0:
                    {
                        return "Companion module: checked automatically when enabled";
                    }
                    case 1:
                    {
                        return "Companion module: checking installation…";
                    }
                    case 2:
                    {
                        return "Companion module: not installed";
                    }
                    case 3:
                    {
                        return "Companion module: disabled";
                    }
                    case 4:
                    {
                        return "Companion module: installed and enabled";
                    }
                    case 5:
                    {
                        return "Companion module: installed, reboot pending";
                    }
                    case 6:
                    {
                        return "Companion module: installing…";
                    }
                }
                // An ordinal outside 0–6 goes to FunctionHelper.throwUnsupported. The null below
                // is returned only if that call comes back normally.
                FunctionHelper.throwUnsupported();
                return null;
            }
            case 3:
            {
                final String version = (String) value;
                return "Версия " + version;
            }
            case 4:
            {
                final String name = (String) value;
                return "Текущий помощник: " + name;
            }
            case 5:
            {
                final String version = (String) value;
                return "Создан для Xiaomi HyperOS 4\nНа основе Coogle · maplewood & riverstone · " + version + "\nTelegram: t.me/samplechannel";
            }
            case 6:
            {
                final InstallStatus status = (InstallStatus) value;
                switch (status.ordinal()) {
                    case 0:
                    {
                        return "Доп. модуль: проверяется автоматически при включении";
                    }
                    case 1:
                    {
                        return "Доп. модуль: проверка установки…";
                    }
                    case 2:
                    {
                        return "Доп. модуль: не установлен";
                    }
                    case 3:
                    {
                        return "Доп. модуль: отключён";
                    }
                    case 4:
                    {
                        return "Доп. модуль: установлен и включён";
                    }
                    case 5:
                    {
                        return "Доп. модуль: установлен, требуется перезагрузка";
                    }
                    case 6:
                    {
                        return "Доп. модуль: установка…";
                    }
                }
                FunctionHelper.throwUnsupported();
                return null;
            }
            case 7:
            {
                final String version = (String) value;
                return "Versión " + version;
            }
            case 8:
            {
                final String name = (String) value;
                return "Asistente actual: " + name;
            }
            case 9:
            {
                final String version = (String) value;
                return "Diseñado para Xiaomi HyperOS 4\nBasado en Coogle · maplewood & riverstone · " + version + "\nTelegram: t.me/samplechannel";
            }
            case 10:
            {
                final InstallStatus status = (InstallStatus) value;
                switch (status.ordinal()) {
                    case 0:
                    {
                        return "Módulo complementario: se comprueba al activarlo";
                    }
                    case 1:
                    {
                        return "Módulo complementario: comprobando instalación…";
                    }
                    case 2:
                    {
                        return "Módulo complementario: no instalado";
                    }
                    case 3:
                    {
                        return "Módulo complementario: desactivado";
                    }
                    case 4:
                    {
                        return "Módulo complementario: instalado y activo";
                    }
                    case 5:
                    {
                        return "Módulo complementario: instalado, reinicio pendiente";
                    }
                    case 6:
                    {
                        return "Módulo complementario: instalando…";
                    }
                }
                FunctionHelper.throwUnsupported();
                return null;
            }
            case 11:
            {
                final String version = (String) value;
                return "版本 " + version;
            }
            case 12:
            {
                final String name = (String) value;
                return "当前数字助理：" + name;
            }
            case 13:
            {
                final String version = (String) value;
                return "专为小米 HyperOS 4 设计\n基于 Coogle · maplewood & riverstone · " + version + "\nTelegram: t.me/samplechannel";
            }
            case 14:
            {
                // Only the first three elements are read, as x, y and z. A list shorter than three
                // throws IndexOutOfBoundsException, and any extra elements are ignored.
                final List<Number> coords = (List<Number>) value;
                return new Vector3(coords.get(0).floatValue(), coords.get(1).floatValue(), coords.get(2).floatValue());
            }
            case 15:
            {
                final float v = (Float) value;
                return new ScalarValue(v);
            }
            case 16:
            {
                // The int is widened to float, which loses precision above 2^24; for example,
                // 16777217 becomes 16777216.
                final int iv = (Integer) value;
                return new ScalarValue((float) iv);
            }
            case 17:
            {
                // The cast truncates toward zero, so 2.9 becomes 2, -2.9 becomes -2, and NaN
                // becomes 0.
                return (int) ((ScalarValue) value).value;
            }
            case 18:
            {
                final FloatUtils fb = (FloatUtils) value;
                return new ScalarValue(fb.value);
            }
            case 19:
            {
                return FloatUtils.fromFloat(((ScalarValue) value).value);
            }
            case 20:
            {
                final PackedFloatPair pf = (PackedFloatPair) value;
                // The high 32 bits hold x and the low 32 bits hold y, each as raw float bits.
                final long packed = pf.bits;
                // Adding 0.0F turns a negative zero into a positive zero.
                final float x = Float.intBitsToFloat((int) (packed >> 32)) + 0.0F;
                final float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) + 0.0F;
                return new Vector2(x, y);
            }
            case 21:
            {
                final Vector2 v = (Vector2) value;
                // Raw bits keep every float pattern, including negative zero, through the round
                // trip. The mask matters for values like y = -2.0f, whose bits 0xC0000000 would
                // otherwise sign-extend over the x half.
                final long bits = (long) Float.floatToRawIntBits(v.x) << 32 | (Float.floatToRawIntBits(v.y) & 0xFFFFFFFFL);
                final PackedFloatPair pf = new PackedFloatPair();
                pf.bits = bits;
                return pf;
            }
            case 22:
            {
                final PackedFloats pf = (PackedFloats) value;
                // Unlike kind 20, no 0.0F is added here, so a negative zero stays negative.
                final float x = Float.intBitsToFloat((int) (pf.bits >> 32));
                final float y = Float.intBitsToFloat((int) (pf.bits & 0xFFFFFFFFL));
                return new Vector2(x, y);
            }
            case 23:
            {
                final Vector2 v = (Vector2) value;
                final long bits = (long) Float.floatToRawIntBits(v.x) << 32 | (Float.floatToRawIntBits(v.y) & 0xFFFFFFFFL);
                // Kinds 23 and 25 pass the packed long to the wrapper's static pack method,
                // whereas kind 21 and the default branch set bits on a new instance.
                return PackedFloats.pack(bits);
            }
            case 24:
            {
                final OffsetMath om = (OffsetMath) value;
                final float x = Float.intBitsToFloat((int) (om.bits >> 32));
                final float y = Float.intBitsToFloat((int) (om.bits & 0xFFFFFFFFL));
                return new Vector2(x, y);
            }
            case 25:
            {
                final Vector2 v = (Vector2) value;
                final long bits = (long) Float.floatToRawIntBits(v.x) << 32 | (Float.floatToRawIntBits(v.y) & 0xFFFFFFFFL);
                return OffsetMath.pack(bits);
            }
            case 26:
            {
                final PackedMath pm = (PackedMath) value;
                // These halves are whole integers widened to float, not float bit patterns.
                final int x = (int) (pm.bits >> 32);
                final int y = (int) (pm.bits & 0xFFFFFFFFL);
                return new Vector2(x, y);
            }
            case 27:
            {
                final Vector2 v = (Vector2) value;
                // Math.round rounds half up, so (1.5, -2.5) packs as 2 and -2. Values outside the
                // int range saturate at Integer.MIN_VALUE or MAX_VALUE, and NaN becomes 0.
                final long bits = (long) Math.round(v.x) << 32 | (Math.round(v.y) & 0xFFFFFFFFL);
                return PackedMath.pack(bits);
            }
            case 28:
            {
                final IntPair ip = (IntPair) value;
                final int x = (int) (ip.bits >> 32);
                final int y = (int) (ip.bits & 0xFFFFFFFFL);
                return new Vector2(x, y);
            }
            default:
            {
                final Vector2 v = (Vector2) value;
                // Coordinates are rounded and then clamped at zero, so (-3.4, 2.6) packs as 0 and
                // 3.
                final int ix = Math.max(0, Math.round(v.x));
                final int iy = Math.max(0, Math.round(v.y));
                final long bits = (long) ix << 32 | (iy & 0xFFFFFFFFL);
                final IntPair ip = new IntPair();
                ip.bits = bits;
                return ip;
            }
        }
    }
}
