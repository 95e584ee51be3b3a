// Stand-in for Minecraft's IResourceManagerReloadListener (obfuscated bqz).
package unnamed;

public interface bqz {
	void a(bqy resourceManager);
}
