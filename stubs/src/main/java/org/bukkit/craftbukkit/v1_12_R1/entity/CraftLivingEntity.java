// Stand-in for CraftBukkit's living entity
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.World;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	/**
	 * AI lives in this field, not in the handle entity as in CraftBukkit.
	 */
	private boolean ai;
	public CraftLivingEntity(String name, int id, World world, boolean ai){ super(name, id, world); this.ai = ai; }
	public boolean hasAI(){ return ai; }
	public void setAI(boolean ai){ this.ai = ai; }
	public String toString(){ return super.toString() + " " + ai; }
}
