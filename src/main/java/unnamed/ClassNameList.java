package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ClassNameList {
    public static List toList(String[] names) {
        return Arrays.asList(names);
    }

    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }
}
