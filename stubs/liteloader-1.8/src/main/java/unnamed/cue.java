// Stand-in for Minecraft's TextureAtlasSprite (obfuscated cue, game 1.8): a sprite's place and UVs in an atlas.
package unnamed;

public class cue {
	private int x;
	private int y;
	private int width;
	private int height;
	private float u0;
	private float u1;
	private float v0;
	private float v1;

	public int a() {
		return this.x;
	}

	public int b() {
		return this.y;
	}

	public int c() {
		return this.width;
	}

	public int d() {
		return this.height;
	}

	public float e() {
		return this.u0;
	}

	public float f() {
		return this.u1;
	}

	public float g() {
		return this.v0;
	}

	public float h() {
		return this.v1;
	}
}
