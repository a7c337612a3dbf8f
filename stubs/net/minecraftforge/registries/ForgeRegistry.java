// Stand-in for Forge's ForgeRegistry: entries by id "namespace:path".
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    @Override
    public void register(String id, V value) { entries.put(id, value); }

    @Override
    public V getValue(String id) { return entries.get(id); }

    /**
     * Forge returns a set of key-value entries instead.
     */
    @Override
    public Map<String, V> getEntries() { return entries; }
}
