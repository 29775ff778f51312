// Stand-in for Bukkit's EntityDamageByEntityEvent
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	private final Entity damager, entity;
	private boolean cancelled;
	/**
	 * Takes no damage cause or amount, unlike Bukkit's constructor.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity){ this.damager = damager; this.entity = entity; }
	public Entity getDamager(){ return damager; }
	public Entity getEntity(){ return entity; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}
