// Stand-in for the game server's player entity
package net.minecraft.server.v1_12_R1;

public class EntityPlayer extends Entity {
	public PlayerConnection playerConnection = new PlayerConnection();
}
