// Stand-in for the game server's packet
package net.minecraft.server.v1_12_R1;

public interface Packet {
}
