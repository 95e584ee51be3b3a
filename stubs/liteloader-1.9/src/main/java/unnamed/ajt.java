// Stand-in for Minecraft's Block (obfuscated ajt): the state ids; the blocks the stand-in worlds are built from
// (chunks hold block ids, each with one state).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ajt {
	private static final Map<Integer, arc> STATES = new HashMap<Integer, arc>();
	public static final arc AIR = register(0, axe.a, 0);
	public static final arc STONE = register(1, axe.rock, 0x707070);
	public static final arc GRASS = register(2, axe.ground, 0x7FB238);
	public static final arc BEDROCK = register(7, axe.rock, 0x707070);
	public static final arc WATER = register(9, axe.h, 0x4040FF);
	public static final arc SAND = register(12, axe.sand, 0xF7E9A3);
	public static final arc SNOW = register(80, axe.snow, 0xFFFFFF);

	private static arc register(int id, axe material, int mapColor) {
		arc state = new arc(id, material, mapColor);
		STATES.put(id, state);
		return state;
	}

	/** The state of an id; air for an unknown id. */
	public static arc c(int id) {
		arc state = STATES.get(id);
		return state == null ? AIR : state;
	}

	/** The id of a state. */
	public static int j(arc state) {
		return state.id;
	}
}
