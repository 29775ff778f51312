/*
 * Lets a player queue one pending change (pitch, yaw or AI flag) with the em command, then applies
 * it to the next living entity that player hits. Three maps keyed by the player's UUID hold the
 * pending values: onCommand fills or clears them, and hitEntity reads and removes them. On each
 * hit a pitch entry is checked first, then yaw, then AI, so only one change is applied per hit.
 * Pitch and yaw are written through EntityModifierAPI. onEnable registers this class as its own
 * listener and publishes the static instance.
 */
package ga.minedavexd.entity_modifier;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

// Entity Modifier
// This plugin allows developers to modify an entity's yaw/pitch via code.

public class EntityModifier extends JavaPlugin implements Listener {
	
	/**
	 * Null until onEnable runs; getInstance returns this same field.
	 */
	public static EntityModifier instance;
	
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, this);
		instance = this;
	}
	
	/**
	 * Pending value per player. An entry is removed once applied or by cancel, and a player may
	 * hold entries in all three maps at once.
	 */
	private HashMap<UUID, Float> pitch = new HashMap<UUID, Float>();
	private HashMap<UUID, Float> yaw = new HashMap<UUID, Float>();
	private HashMap<UUID, Boolean> ai = new HashMap<UUID, Boolean>();
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Console senders fall through to the else branch below; other command names return false.
		if(command.getName().equalsIgnoreCase("em") && sender instanceof Player){
			if(args.length == 2){
				// A second pitch command replaces the earlier pending value. The text is checked
				// as a double but stored as a float, so "45" becomes 45.0f.
				if(args[0].equalsIgnoreCase("pitch") && isDouble(args[1])){
					sender.sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " Hit the entity whose pitch you wish to change to: " + Float.parseFloat(args[1]) + "f.");
					pitch.put(((Player) sender).getUniqueId(), Float.parseFloat(args[1]));
				}else if(args[0].equalsIgnoreCase("yaw") && isDouble(args[1])){
					sender.sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " Hit the entity whose yaw you wish to change to: " + Float.parseFloat(args[1]) + "f.");
					yaw.put(((Player) sender).getUniqueId(), Float.parseFloat(args[1]));
				}else if(args[0].equalsIgnoreCase("ai")){
					// Boolean.parseBoolean yields true only for "true" in any case, so a value
					// such as "yes" stores false.
					sender.sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " Hit the entity whose AI you wish to change to: " + Boolean.parseBoolean(args[1]) + ".");
					ai.put(((Player) sender).getUniqueId(), Boolean.parseBoolean(args[1]));
				}else{
					sender.sendMessage(ChatColor.RED + "Invalid Usage: /entitymodifier <pitch|yaw|ai|cancel> <value>");
				}
			}else if(args.length == 1){
				// Cancel succeeds only when at least one map holds an entry for this player, and
				// then clears all three.
				if(args[0].equalsIgnoreCase("cancel") && (ai.containsKey(((Player) sender).getUniqueId()) || pitch.containsKey(((Player) sender).getUniqueId()) || yaw.containsKey(((Player) sender).getUniqueId()))){
					pitch.remove(((Player) sender).getUniqueId());
					yaw.remove(((Player) sender).getUniqueId());
					ai.remove(((Player) sender).getUniqueId());
					sender.sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " Cancelled entity modification.");
				}else{
					sender.sendMessage(ChatColor.RED + "Invalid Usage: /entitymodifier <pitch|yaw|ai|cancel> <value>");
				}
			}else{
				sender.sendMessage(ChatColor.RED + "Invalid Usage: /entitymodifier <pitch|yaw|ai|cancel> <value>");
			}
			// Returning true stops Bukkit from printing the command's usage text.
			return true;
		}else if(!(sender instanceof Player)){
			sender.sendMessage("Only players can use this command.");
		}
		return false;
	}
	
	/**
	 * HIGHEST runs after lower priorities, so isCancelled already reflects their handlers.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void hitEntity(EntityDamageByEntityEvent e){
		if(e.getDamager() instanceof Player && !e.isCancelled()){
			try{
				// A non-living target throws ClassCastException here, which the empty catch
				// absorbs, leaving the pending entry in place.
				LivingEntity le = (LivingEntity) e.getEntity();
				if(pitch.containsKey(e.getDamager().getUniqueId())){
					// The hit deals no damage whether or not the change applies. When the entity
					// has AI, the pitch entry is kept for a later hit.
					e.setCancelled(true);
					if(le.hasAI()){
						e.getDamager().sendMessage(ChatColor.RED + "[EM]" + ChatColor.WHITE + " Editing the rotation of an entity only works if the entity has no AI.");
					}else{
						EntityModifierAPI.setPitch(e.getEntity(), pitch.get(e.getDamager().getUniqueId()));
						e.getDamager().sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " " + e.getEntity().getName() + "'s pitch has been set to: " + pitch.get(e.getDamager().getUniqueId()) + "f.");
						pitch.remove(e.getDamager().getUniqueId());
					}
				}else if(yaw.containsKey(e.getDamager().getUniqueId())){
					e.setCancelled(true);
					if(le.hasAI()){
						e.getDamager().sendMessage(ChatColor.RED + "[EM]" + ChatColor.WHITE + " Editing the rotation of an entity only works if the entity has no AI.");
					}else{
						EntityModifierAPI.setYaw(e.getEntity(), yaw.get(e.getDamager().getUniqueId()));
						e.getDamager().sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " " + e.getEntity().getName() + "'s yaw has been set to: " + yaw.get(e.getDamager().getUniqueId()) + "f.");
						e.getDamager().sendMessage(ChatColor.RED + "[EM]" + ChatColor.WHITE + " The changes to the entity's yaw will only be visible after relogging.");
						yaw.remove(e.getDamager().getUniqueId());
					}
				}else if(ai.containsKey(e.getDamager().getUniqueId())){
					e.setCancelled(true);
					// Unlike pitch and yaw, this applies whatever the entity's current AI state.
					le.setAI(ai.get(e.getDamager().getUniqueId()));
					e.getDamager().sendMessage(ChatColor.YELLOW + "[EM]" + ChatColor.WHITE + " " + e.getEntity().getName() + "'s AI has been set to: " + ai.get(e.getDamager().getUniqueId()) + ".");
					ai.remove(e.getDamager().getUniqueId());
				}
			}catch(Exception e1){
				
			}
		}
	}
	
	/**
	 * Guards the Float.parseFloat calls in onCommand, so they do not throw on non-numeric input.
	 */
	public boolean isDouble(String value){
		try{
			Double.parseDouble(value);
			return true;
		}catch(NumberFormatException e){
		}
		return false;
	}
	
	public static EntityModifier getInstance(){
		return instance;
	}
}
