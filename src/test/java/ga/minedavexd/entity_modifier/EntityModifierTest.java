/*
 * Drives the plugin through the stub server with JUnit: each test builds a fresh CraftServer,
 * which enables the plugin, then feeds it command and hit lines and checks entity text, recorded
 * packets and captured output.
 */
package ga.minedavexd.entity_modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

// run gives entity n's pitch yaw AI: 0 player, 1 Zombie, 2 Villager (no AI), 3 Boat
public class EntityModifierTest {
	
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CraftServer server;
	
	@Before
	public void start() throws Exception{
		// Output is redirected before the server is built, so text printed while the plugin
		// enables is captured too.
		System.setOut(new PrintStream(out));
		server = new CraftServer();
	}
	
	/**
	 * Lines run in order before the read; with none it only reads, so run(3) gives "0.0 0.0",
	 * since the boat has no AI part.
	 */
	private String run(int n, String... lines){
		for(String line : lines){
			server.run(line);
		}
		return server.entities.get(n).toString();
	}
	
	private String packets(int player){
		return server.players.get(player).getHandle().playerConnection.sent.toString();
	}
	
	@Test
	public void pitchIsSentToPlayersInTheSameWorldWithin48Blocks(){
		// The list becomes Alex, Steve, Notch, and only Steve, 2 blocks from entity 2, gets the
		// packet, so Notch at exactly 48 blocks is out of range and Alex's other world is skipped.
		server.players.add(0, new CraftPlayer("Alex", 2, new World(){}));
		server.players.add(new CraftPlayer("Notch", 50, server.world));
		run(2, "/em pitch 45");
		assertTrue(server.hit(2).isCancelled());
		assertEquals("45.0 0.0 false", run(2));
		assertEquals("[][PacketPlayOutEntity 2][]", packets(0) + packets(1) + packets(2));
	}
	
	@Test
	public void enableThenYawThroughTheAlias(){
		assertSame(server.plugin, EntityModifier.getInstance());
		assertEquals("0.0 90.0 false", run(2, "/entitymodifier yaw 90", "hit 2"));
		assertTrue(out.toString().contains("relogging"));
		assertEquals("[]", packets(0));
	}
	
	@Test
	public void ai(){
		assertEquals("0.0 0.0 false", run(1, "/em ai false", "hit 1"));
		assertEquals("0.0 0.0 true", run(2, "/em ai true", "hit 2"));
	}
	
	@Test
	public void cancel(){
		assertEquals("0.0 0.0 false", run(2, "/em pitch 10", "/em yaw 10", "/em ai true", "/em cancel", "hit 2"));
	}
	
	@Test
	public void refusedCommandsGetTheUsage(){
		run(2, "em ai true", "/em pitch 1 2", "/em pitch", "/em pitch x", "/em roll 5", "/em cancel");
		assertTrue(out.toString().contains("players can use this command.\n/em <pitch"));
		// split yields one more part than there are matches, so six parts mean five "Invalid
		// Usage" texts.
		assertEquals(6, out.toString().split("Invalid Usage").length);
	}
	
	@Test
	public void hitsApplyOneEditEachWhereTheyCan(){
		run(2, "/em ai true", "/em yaw 20", "/em pitch 10");
		assertTrue(server.hit(1).isCancelled());
		assertFalse(server.hit(3).isCancelled());
		// A cancelled hit applies nothing
		server.callEvent(server.hit(2));
		// The inner hit(2) already applied pitch 10, so the unchanged 10.0 0.0 false shows the
		// repeated dispatch did nothing.
		assertEquals("10.0 0.0 false", run(2));
		// Each later hit applies one more edit, yaw 20 and then AI true.
		assertEquals("10.0 20.0 false", run(2, "hit 2"));
		assertEquals("10.0 20.0 true", run(2, "hit 2"));
	}
}
