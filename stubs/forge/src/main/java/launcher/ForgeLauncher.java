// Stand-in for the Forge mod loader: creates a @Mod class, sets its instance and sided proxies, calls its
// @Mod.EventHandler methods in the loader's order and prints what the mod registered. Works for FML 1.7.10
// (cpw.mods.fml) and 1.8 (net.minecraftforge.fml) alike, by annotation name.
package launcher;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

public final class ForgeLauncher {
	/** The loader's phases, in order, by the simple name of the event each handler takes. */
	private static final String[] PHASES = { "FMLPreInitializationEvent", "FMLInitializationEvent",
			"FMLPostInitializationEvent" };

	/** The config screen factory of each mod that names one in @Mod(guiFactory), by mod id. */
	private static final Map<String, IModGuiFactory> guiFactories = new LinkedHashMap<String, IModGuiFactory>();

	private ForgeLauncher() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: ForgeLauncher <@Mod class>");
			System.exit(2);
		}
		Set<String> vanillaOreNames = new HashSet<String>(OreDictionary.getAll().keySet());
		int vanillaTabs = CreativeTabs.field_78032_a.length;
		load(args[0]);
		report(vanillaOreNames, vanillaTabs);
	}

	/** The game folder; the config folder lies in it. */
	public static File gameDir() {
		return new File(System.getProperty("forge.gameDir", "run"));
	}

	/** Loads the mod as the loader does and returns its instance. */
	public static Object load(String modClassName) throws Exception {
		Class<?> modClass = Class.forName(modClassName);
		Annotation mod = annotation(modClass.getAnnotations(), "Mod");
		if (mod == null) {
			throw new IllegalArgumentException(modClassName + " has no @Mod annotation");
		}
		String modid = (String) value(mod, "modid");
		Bootstrap.func_151354_b();
		System.out.println("[loader] constructing mod " + modid + " " + value(mod, "version") + " (" + modClassName + ")");
		GameRegistry.activeModId = modid;
		Object instance = modClass.getDeclaredConstructor().newInstance();
		for (Class<?> c : modClasses(modClass)) {
			inject(c, modClass, instance);
		}
		// Only these three phases are sent, unlike FML, whose loader also sends events such as
		// FMLConstructionEvent and FMLLoadCompleteEvent.
		for (String phase : PHASES) {
			for (Method m : modClass.getMethods()) {
				if (annotation(m.getAnnotations(), "EventHandler") != null && m.getParameterTypes().length == 1
						&& m.getParameterTypes()[0].getSimpleName().equals(phase)) {
					System.out.println("[loader] " + phase + " -> " + modClass.getSimpleName() + "." + m.getName());
					m.invoke(instance, newEvent(m.getParameterTypes()[0], modid));
				}
			}
		}
		String factory = (String) value(mod, "guiFactory");
		if (factory != null && !factory.isEmpty()) {
			IModGuiFactory f = (IModGuiFactory) Class.forName(factory).getDeclaredConstructor().newInstance();
			f.initialize(Minecraft.func_71410_x());
			guiFactories.put(modid, f);
		}
		System.out.println("[loader] mod " + modid + " loaded");
		return instance;
	}

	/** What the mod list's Config button does: shows the mod's config screen over the current screen. */
	public static GuiScreen openConfigGui(String modid) throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen screen = guiFactories.get(modid).mainConfigGuiClass().getConstructor(GuiScreen.class)
				.newInstance(mc.field_71462_r);
		mc.func_147108_a(screen);
		return screen;
	}

	/** Prints a line for each thing the mods registered (the game's own ore names and creative tabs left out). */
	private static void report(Set<String> vanillaOreNames, int vanillaTabs) {
		for (Object listener : MinecraftForge.EVENT_BUS.getListeners()) {
			System.out.println("[registered] event handler: " + listener.getClass().getName());
		}
		for (Object listener : FMLCommonHandler.instance().bus().getListeners()) {
			System.out.println("[registered] FML event handler: " + listener.getClass().getName());
		}
		for (Map.Entry<String, Item> e : GameRegistry.getItems().entrySet()) {
			System.out.println("[registered] item: " + e.getKey() + " (" + e.getValue().func_77658_a() + ")");
		}
		for (Map.Entry<String, Block> e : GameRegistry.getBlocks().entrySet()) {
			System.out.println("[registered] block: " + e.getKey() + " (" + e.getValue().func_149739_a() + ")");
		}
		for (Map.Entry<Item, Map<Integer, ModelResourceLocation>> e : Minecraft.func_71410_x().func_175599_af()
				.func_175037_a().getLocations().entrySet()) {
			System.out.println("[registered] item model: " + e.getKey() + " -> " + e.getValue());
		}
		for (Item item : BlockDispenser.field_149943_a.func_148742_b()) {
			System.out.println("[registered] dispenser behaviour: " + item + " -> "
					+ BlockDispenser.field_149943_a.func_82594_a(item).getClass().getName());
		}
		for (Object generator : GameRegistry.getWorldGenerators()) {
			System.out.println("[registered] world generator: " + generator.getClass().getName());
		}
		for (IRecipe r : CraftingManager.func_77594_a().func_77592_b()) {
			System.out.println("[registered] recipe: " + r.func_77571_b());
		}
		for (Map.Entry<ItemStack, ItemStack> e : FurnaceRecipes.func_77602_a().func_77599_b().entrySet()) {
			System.out.println("[registered] smelting: " + e.getKey() + " -> " + e.getValue());
		}
		for (Map.Entry<String, ArrayList<ItemStack>> e : OreDictionary.getAll().entrySet()) {
			if (!vanillaOreNames.contains(e.getKey())) {
				System.out.println("[registered] ore name: " + e.getKey() + " = " + e.getValue());
			}
		}
		for (int i = vanillaTabs; i < CreativeTabs.field_78032_a.length; i++) {
			CreativeTabs tab = CreativeTabs.field_78032_a[i];
			System.out.println("[registered] creative tab: " + tab.func_78013_b() + " (icon " + tab.func_78016_d() + ")");
		}
		for (ChestGenHooks chest : ChestGenHooks.getAll().values()) {
			for (Object loot : chest.getItems(null)) {
				System.out.println("[registered] loot: " + chest.getCategory() + " <- " + loot);
			}
		}
		for (Map.Entry<String, IModGuiFactory> e : guiFactories.entrySet()) {
			System.out.println("[registered] config screen: " + e.getKey() + " -> "
					+ e.getValue().mainConfigGuiClass().getName());
		}
	}

	private static Object newEvent(Class<?> type, String modid) throws Exception {
		try {
			return type.getConstructor(File.class, String.class).newInstance(new File(gameDir(), "config"), modid);
		} catch (NoSuchMethodException e) {
			return type.getConstructor().newInstance();
		}
	}

	/** Sets the @Mod.Instance fields and the @SidedProxy fields (client side) of one class. */
	private static void inject(Class<?> c, Class<?> modClass, Object instance) throws Exception {
		for (Field f : c.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			f.setAccessible(true);
			// Any static field marked Instance whose type accepts the mod class gets this
			// instance, and the annotation's value is ignored. In FML that value names the mod id
			// whose instance is wanted.
			if (annotation(f.getAnnotations(), "Instance") != null && f.getType().isAssignableFrom(modClass)) {
				f.set(null, instance);
			}
			Annotation proxy = annotation(f.getAnnotations(), "SidedProxy");
			if (proxy != null) {
				// The client class is always used, unlike FML, which picks the serverSide class on
				// a dedicated server.
				String side = (String) value(proxy, "clientSide");
				System.out.println("[loader] proxy " + c.getSimpleName() + "." + f.getName() + " = " + side);
				f.set(null, Class.forName(side).getDeclaredConstructor().newInstance());
			}
		}
	}

	/** Every class in the mod class's package and below (in the class folders), as the loader scans the mod's jar. */
	private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
		String pkg = modClass.getPackage().getName();
		String path = pkg.replace('.', '/');
		List<String> names = new ArrayList<String>();
		Enumeration<URL> roots = modClass.getClassLoader().getResources(path);
		while (roots.hasMoreElements()) {
			URL url = roots.nextElement();
			// Only folder roots are walked, so a package found inside a jar adds no classes here,
			// while FML scans the mod's jar itself.
			if (url.getProtocol().equals("file")) {
				collect(new File(url.toURI()), pkg, names);
			}
		}
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (String n : names) {
			classes.add(Class.forName(n, false, modClass.getClassLoader()));
		}
		return classes;
	}

	private static void collect(File dir, String pkg, List<String> names) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				collect(f, pkg + "." + f.getName(), names);
			} else if (f.getName().endsWith(".class")) {
				names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
			}
		}
	}

	private static Annotation annotation(Annotation[] annotations, String simpleName) {
		for (Annotation a : annotations) {
			if (a.annotationType().getSimpleName().equals(simpleName)) {
				return a;
			}
		}
		return null;
	}

	private static Object value(Annotation a, String member) {
		try {
			return a.annotationType().getMethod(member).invoke(a);
		} catch (Exception e) {
			return null;
		}
	}
}
