// Stand-in for CraftBukkit's entity; entity n stands at n
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityPlayer;

public class CraftEntity implements org.bukkit.entity.Entity {
	private final Entity handle = this instanceof Player ? new EntityPlayer() : new Entity();
	private final String name;
	private final int id;
	private final Location location;
	public CraftEntity(String name, int id, World world){ this.name = name; this.id = id; location = new Location(world, id); }
	public Entity getHandle(){ return handle; }
	/**
	 * The UUID comes from the id alone, while CraftBukkit's comes from the server entity.
	 */
	public UUID getUniqueId(){ return new UUID(0, id); }
	public int getEntityId(){ return id; }
	public String getName(){ return name; }
	public Location getLocation(){ return location; }
	public World getWorld(){ return location.world; }
	public void sendMessage(String message){ System.out.println(name + ": " + message); }
	/**
	 * Prints the handle's pitch and yaw, unlike CraftBukkit's id-based text.
	 */
	public String toString(){ return handle.pitch + " " + handle.yaw; }
}
