// Stand-in for Minecraft's TextureAtlasSprite (obfuscated bvh): place, size and UVs of a sprite in an atlas.
package unnamed;

public class bvh {
	protected int x, y, width, height;
	protected float minU, maxU, minV, maxV;

	public int a() {
		return x;
	}

	public int b() {
		return y;
	}

	public int c() {
		return width;
	}

	public int d() {
		return height;
	}

	public float e() {
		return minU;
	}

	public float f() {
		return maxU;
	}

	public float g() {
		return minV;
	}

	public float h() {
		return maxV;
	}
}
