// Stand-in for Kotlin's StringsKt.indexOf$default (the mask argument marks defaulted parameters).
package unnamed;

public final class StringsKt {
    public static int indexOf(String text, String other, int startIndex, int mask) {
        return text.indexOf(other, startIndex);
    }
}
