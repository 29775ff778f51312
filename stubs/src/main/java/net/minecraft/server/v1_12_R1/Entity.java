// Stand-in for the game server's entity
package net.minecraft.server.v1_12_R1;

public class Entity {
	public float yaw, pitch;
}
