// Stand-in for the game server's player connection
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	public final List<Packet> sent = new ArrayList<>();
	public void sendPacket(Packet packet){ sent.add(packet); }
}
