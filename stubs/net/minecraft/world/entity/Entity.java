// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    public Level level;
    public Direction facing = Direction.NORTH;
    public RandomSource random = RandomSource.create(0);

    public Level m_9236_() { return level; }
    /**
     * Facing is a plain field here; Minecraft derives it from the yaw.
     */
    public Direction m_6350_() { return facing; }
    public RandomSource m_217043_() { return random; }
}
