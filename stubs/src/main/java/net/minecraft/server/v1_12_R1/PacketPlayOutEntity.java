// Stand-in for the game server's entity packet
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntity implements Packet {
	private final int id;
	public PacketPlayOutEntity(int id){ this.id = id; }
	public String toString(){ return "PacketPlayOutEntity " + id; }
}
