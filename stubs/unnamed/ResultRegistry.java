// AndroidX activity stand-in (ActivityResultRegistry): request codes and callbacks by key, launched keys and pending results.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ResultRegistry {
    public LinkedHashMap codesByKey;
    public LinkedHashMap keysByCode;
    public ArrayList launchedKeys;
    public LinkedHashMap callbacks;
    public LinkedHashMap parsedResults;
    public Bundle pendingResults;
}
