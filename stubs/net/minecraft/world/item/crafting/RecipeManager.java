// Stand-in for Minecraft's RecipeManager: smelting recipes by input item.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<SmeltingRecipe> smelting = new ArrayList<>();

    public void addRecipe(SmeltingRecipe recipe) { smelting.add(recipe); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        // Other recipe types or containers give empty here, though Minecraft matches against any
        // container.
        if (type != RecipeType.f_44108_ || !(container instanceof SimpleContainer simple)) return Optional.empty();
        return smelting.stream().filter(r -> simple.first().m_150930_(r.input())).map(r -> (T) r).findFirst();
    }
}
