// Stand-in for CraftBukkit's player
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.World;
import org.bukkit.entity.Player;

import net.minecraft.server.v1_12_R1.EntityPlayer;

public class CraftPlayer extends CraftLivingEntity implements Player {
	/**
	 * Unlike CraftBukkit's constructor, this one takes no server or handle entity.
	 */
	public CraftPlayer(String name, int id, World world){ super(name, id, world, true); }
	public EntityPlayer getHandle(){ return (EntityPlayer) super.getHandle(); }
}
