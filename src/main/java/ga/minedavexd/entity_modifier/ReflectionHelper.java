/*
 * Finds classes in the running server's versioned CraftBukkit and server packages by name, and
 * uses them to send a packet to a player by reflection.
 */
package ga.minedavexd.entity_modifier;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ReflectionHelper {
	
	private static String getVersion(){
		// For a server class in org.bukkit.craftbukkit.v1_12_R1, the fourth dotted part, v1_12_R1,
		// is returned.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}
	
	public static Class<?> getBukkitClass(String name) throws Exception{
		return Class.forName("org.bukkit.craftbukkit." + getVersion() + "." + name);
	}
	
	public static Class<?> getNMSClass(String name) throws Exception{
		return Class.forName("net.minecraft.server." + getVersion() + "." + name);
	}
	
	public static void sendPacket(Object packet, Player player) throws Exception{
		Object connection = getNMSClass("EntityPlayer").getField("playerConnection").get(player.getClass().getMethod("getHandle").invoke(player));
		// The method is looked up with the Packet type because getMethod matches declared
		// parameter types, not the packet's own class.
		connection.getClass().getMethod("sendPacket", getNMSClass("Packet")).invoke(connection, packet);
	}
}
