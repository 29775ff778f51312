// Stand-in for the CraftBukkit server; main hosts the plugin
package org.bukkit.craftbukkit.v1_12_R1;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager {
	public final World world = new World(){};
	public final CraftPlayer player = new CraftPlayer("Steve", 0, world);
	public final List<CraftPlayer> players = new ArrayList<>(Arrays.asList(player));
	public final List<CraftEntity> entities = Arrays.asList(player, new CraftLivingEntity("Zombie", 1, world, true), new CraftLivingEntity("Villager", 2, world, false), new CraftEntity("Boat", 3, world));
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Map<String, Object>> commands;
	public final JavaPlugin plugin;
	
	/**
	 * Reads main and commands from plugin.yml and enables the plugin at once, without Bukkit's
	 * plugin loader.
	 */
	public CraftServer() throws Exception{
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception{
		CraftServer server = new CraftServer();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			server.run(in.nextLine());
		}
	}
	
	public void run(String line){
		String[] words = line.split(" ");
		if(words[0].equals("hit")){
			hit(Integer.parseInt(words[1]));
		}
		// Slash lines run as Steve; other lines use a sender that prints each message to standard
		// output.
		CommandSender sender = line.startsWith("/") ? player : System.out::println;
		String label = words[0].replaceFirst("^/", "");
		for(String name : commands.keySet()){
			Map<String, Object> command = commands.get(name);
			if(name.equals(label) || ((List<?>) command.get("aliases")).contains(label)){
				if(!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))){
					sender.sendMessage(((String) command.get("usage")).replace("<command>", label));
				}
			}
		}
	}
	
	public EntityDamageByEntityEvent hit(int n){
		CraftEntity target = entities.get(n);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, target);
		callEvent(event);
		System.out.println(target.getName() + " (pitch yaw AI): " + target + ", cancelled " + event.isCancelled() + ", packets " + player.getHandle().playerConnection.sent);
		return event;
	}
	
	public PluginManager getPluginManager(){ return this; }
	public List<CraftPlayer> getOnlinePlayers(){ return players; }
	public void registerEvents(Listener listener, Plugin plugin){ listeners.add(listener); }
	
	public void callEvent(Object event){
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					try{
						method.invoke(listener, event);
					}catch(Exception x){
						throw new RuntimeException(x);
					}
				}
			}
		}
	}
}
