// Stand-in for Bukkit's Entity
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only five of Bukkit's Entity methods.
 */
public interface Entity extends CommandSender {
	UUID getUniqueId();
	int getEntityId();
	String getName();
	Location getLocation();
	World getWorld();
}
