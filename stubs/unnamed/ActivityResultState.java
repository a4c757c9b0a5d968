// AndroidX activity stand-in: the xgoogle screen's name for ResultRegistry, with its own names for the code and callback maps.
package unnamed;

import java.util.LinkedHashMap;

public class ActivityResultState extends ResultRegistry {
    public LinkedHashMap codeToKey;
    public LinkedHashMap keyToCode;
    public LinkedHashMap keyToCallback;
}
