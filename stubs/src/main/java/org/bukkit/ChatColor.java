// Stand-in for Bukkit's ChatColor
package org.bukkit;

public enum ChatColor {
	RED, YELLOW, WHITE;
	public String toString(){ return "\u00A7" + "cef".charAt(ordinal()); }
}
