// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable(){ }
	/**
	 * This is abstract here, while JavaPlugin's default returns false.
	 */
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
