/*
 * Writes an entity's rotation straight into the server's internal entity object by reflection: the
 * Bukkit entity is cast to CraftEntity, getHandle returns the internal object, and its public
 * rotation field is set. setPitch also sends an entity packet to nearby players, while setYaw
 * sends none. Any exception is printed and not rethrown.
 */
package ga.minedavexd.entity_modifier;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class EntityModifierAPI {
	
	public static void setYaw(Entity e, float yaw){
		try {
			Object craftEntity = ReflectionHelper.getBukkitClass("entity.CraftEntity").cast(e);
			Object nmsEntity = craftEntity.getClass().getMethod("getHandle").invoke(craftEntity);
			// getField finds only public fields, including inherited ones.
			Field yawField = nmsEntity.getClass().getField("yaw");
			yawField.setAccessible(true);
			yawField.setFloat(nmsEntity, yaw);
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
	
	public static void setPitch(Entity e, float pitch){
		try {
			Object craftEntity = ReflectionHelper.getBukkitClass("entity.CraftEntity").cast(e);
			Object nmsEntity = craftEntity.getClass().getMethod("getHandle").invoke(craftEntity);
			Field pitchField = nmsEntity.getClass().getField("pitch");
			pitchField.setAccessible(true);
			pitchField.setFloat(nmsEntity, pitch);
			// Players in other worlds are skipped, distance() cannot compare across worlds
			for(Player p : Bukkit.getOnlinePlayers()){
				// Only players in the same world and within 48 blocks receive the packet.
				if(p.getWorld().equals(e.getWorld()) && p.getLocation().distance(e.getLocation()) < 48){
					// The packet is built from the entity id alone.
					Object packet = ReflectionHelper.getNMSClass("PacketPlayOutEntity").getConstructor(int.class).newInstance(e.getEntityId());
					ReflectionHelper.sendPacket(packet, p);
				}
			}
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
}
