// Stand-in for Bukkit's Location, on one axis
package org.bukkit;

public class Location {
	public final World world;
	private final double x;
	public Location(World world, double x){ this.world = world; this.x = x; }
	public double distance(Location o){
		if(o.world != world){
			throw new IllegalArgumentException();
		}
		return Math.abs(x - o.x);
	}
}
