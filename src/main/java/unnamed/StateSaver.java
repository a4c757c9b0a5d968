/*
 * Saves the state of one of three sources into a Bundle, with kind choosing the path. Kind 0
 * writes an activity result registry's request codes, keys, launched keys and pending results.
 * Kind 1 merges restored values with freshly produced ones into one parcelable map. Any other kind
 * first pushes state flows and nested providers into the state's value map, then bundles every
 * value.
 */
package unnamed;

import android.os.Bundle;

import io.github.mirelor.coogle.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Saves the state of its source into a {@link Bundle}. */
public final class StateSaver implements StateSource {
    public Object source; // 0 = MainActivity, 1 = SaveableRegistryHolder, otherwise SaveableState
    /**
     * Chosen at construction and fixed; it decides both how source is cast and which branch
     * saveState takes.
     */
    public final int kind;

    public StateSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundle saveState() {
        Map entries = Collections.emptyMap();
        switch (kind) {
            case 0: {
                BaseActivity activity = (MainActivity) source;
                Bundle bundle = new Bundle();
                ResultRegistry registry = activity.resultRegistry;
                // Codes and keys are both read from the same LinkedHashMap in iteration order, so
                // the two lists line up index by index.
                LinkedHashMap keyToRequestCode = registry.codesByKey;
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                        new ArrayList<>(keyToRequestCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                        new ArrayList<>(keyToRequestCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            }
            case 1: {
                SaveableRegistryHolder holder = (SaveableRegistryHolder) source;
                KeyValueMap restored = holder.restoredValues;
                // When both maps are null, entries stays the empty map, and an empty ParcelableMap
                // is written.
                if (restored != null || holder.valueProviders != null) {
                    int restoredSize = restored != null ? restored.size : 0;
                    KeyValueMap providers = holder.valueProviders;
                    int providersSize = providers != null ? providers.size : 0;
                    KeyValueMap saved = new KeyValueMap(restoredSize + providersSize);
                    if (restored != null) {
                        // Restored values are copied first, so a provider under the same key later
                        // replaces the restored entry.
                        saved.putAll(restored);
                    }
                    KeyValueMap providerMap = holder.valueProviders;
                    if (providerMap != null) {
                        Object[] keys = providerMap.keys;
                        Object[] values = providerMap.values;
                        long[] metadata = providerMap.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long group = metadata[index];
                                // The provider map is scanned the same way as a LongHashSet: each
                                // control byte below 128 marks a filled slot, and the last word is
                                // read for only 7 bytes.
                                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                    int bitCount = 8 - (~(index - lastIndex) >>> 31);
                                    for (int j = 0; j < bitCount; j++) {
                                        if ((0xffL & group) < 128L) {
                                            int slot = (index << 3) + j;
                                            String key = (String) keys[slot];
                                            List list = (List) values[slot];
                                            // A single provider that yields null leaves the key
                                            // out. A non-null value must pass canBeSaved or an
                                            // IllegalStateException is thrown. It is stored as a
                                            // one-element list.
                                            if (list.size() == 1) {
                                                Object value = ((Producer) list.get(0)).invoke();
                                                if (value != null) {
                                                    if (!holder.canBeSaved(value)) {
                                                        String message = Messages.cannotSave(value);
                                                        throw new IllegalStateException(message);
                                                    }
                                                    saved.put(key, ListUtils.listOf(value));
                                                }
                                            } else {
                                                // With several providers, null results stay in the
                                                // list as entries, so positions match the providers.
                                                // Every non-null result is checked by canBeSaved.
                                                int size = list.size();
                                                ArrayList producedValues = new ArrayList<>(size);
                                                for (int k = 0; k < size; k++) {
                                                    Object value = ((Producer) list.get(k)).invoke();
                                                    if (value != null && !holder.canBeSaved(value)) {
                                                        String message = Messages.cannotSave(value);
                                                        throw new IllegalStateException(message);
                                                    }
                                                    producedValues.add(value);
                                                }
                                                saved.put(key, producedValues);
                                            }
                                        }
                                        group >>= 8;
                                    }
                                    if (bitCount != 8) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // The merged KeyValueMap is exposed as a java.util.Map through a MapHolder
                    // wrapped in a MapAdapter, for the ParcelableMap below.
                    MapAdapter adapter = new MapAdapter();
                    entries = adapter;
                    MapHolder mapHolder = new MapHolder();
                    mapHolder.map = saved;
                    adapter.delegate = mapHolder;
                }
                // bundleOf with no pairs yields an empty Bundle, which then gets the one
                // parcelable entry.
                Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                bundle.putParcelable("androidx.compose.ui.platform.DisposableSaveableStateRegistry",
                        new ParcelableMap(entries));
                return bundle;
            }
            default: {
                SaveableState state = (SaveableState) source;
                LinkedHashMap stateFlows = (LinkedHashMap) state.stateFlows;
                int flowCount = stateFlows.size();
                Map flowSnapshot;
                // The loop runs over a copy rather than the live flow map. One entry uses a
                // singleton map, and zero entries reuse the still-empty entries map, so nothing is
                // iterated.
                if (flowCount != 0) {
                    if (flowCount != 1) {
                        flowSnapshot = new LinkedHashMap<>(stateFlows);
                    } else {
                        Map.Entry entry = (Map.Entry) stateFlows.entrySet().iterator().next();
                        flowSnapshot = Collections.singletonMap(entry.getKey(), entry.getValue());
                    }
                } else {
                    flowSnapshot = entries;
                }
                for (Map.Entry entry : (Set<Map.Entry>) flowSnapshot.entrySet()) {
                    String key = (String) entry.getKey();
                    // Each flow's current value is stored under its key before the providers run.
                    state.putValue(((StateValue) entry.getValue()).getValue(), key);
                }
                LinkedHashMap providers = (LinkedHashMap) state.providers;
                int providerCount = providers.size();
                // When there are no providers, entries is still the empty map from the start of
                // the method, so the next loop does nothing.
                if (providerCount != 0) {
                    if (providerCount != 1) {
                        entries = new LinkedHashMap<>(providers);
                    } else {
                        Map.Entry entry = (Map.Entry) providers.entrySet().iterator().next();
                        entries = Collections.singletonMap(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    String key = (String) entry.getKey();
                    // Each provider's own saveState result is stored as a nested Bundle under its
                    // key.
                    state.putValue(((StateSource) entry.getValue()).saveState(), key);
                }
                LinkedHashMap values = (LinkedHashMap) state.values;
                KeyValuePair[] pairs;
                // The values map is turned into KeyValuePair objects in insertion order, so the
                // Bundle is built from every entry, including those just written by the two loops
                // above.
                if (values.isEmpty()) {
                    pairs = new KeyValuePair[0];
                } else {
                    ArrayList list = new ArrayList<>(values.size());
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        list.add(new KeyValuePair(key, value));
                    }
                    pairs = (KeyValuePair[]) list.toArray(new KeyValuePair[0]);
                }
                return BundleUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
        }
    }
}
