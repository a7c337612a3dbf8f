// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Map;

public interface IForgeRegistry<V> {
    void register(String id, V value);

    V getValue(String id);

    Map<String, V> getEntries();
}
