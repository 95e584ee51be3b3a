/*
 * Forge mod entry point that wires configuration, items, recipes, loot and events together across
 * the load phases. preInit opens the suggested config file, syncs Config and registers the login
 * greeting handler. init then builds the items, recipes, proxy hooks and chest loot, and each of
 * those steps relies on the ones before it. The instance also listens for changes from the config
 * GUI and re-syncs Config.
 */
package com.ixrirex.emeraldobsidianmod;

import com.ixrirex.emeraldobsidianmod.gui.Config;
import com.ixrirex.emeraldobsidianmod.recipes.ModRecipes;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = Reference.MODID, name = "Emerald Obsidian mod", version = Reference.VERSION, guiFactory = "com.ixrirex.emeraldobsidianmod.gui.emeraldobsidianModGuiFactory")
public class emeraldobsidianmod {

    public static Configuration configFile;
	
	/**
	 * Forge fills this with ClientProxy on the client and with CommonProxy on a dedicated server.
	 */
	@SidedProxy(clientSide = "com.ixrirex.emeraldobsidianmod.client.ClientProxy", serverSide = "com.ixrirex.emeraldobsidianmod.CommonProxy")
	public static CommonProxy proxy;

	@Mod.Instance(value = "emeraldobsidianmod")
	public static emeraldobsidianmod instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {

        configFile = new Configuration(event.getSuggestedConfigurationFile());
        Config.syncConfig();
        FMLCommonHandler.instance().bus().register(new SkcEvent());

        System.out.println("preInit done");

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {

        // Items come first because the recipes, the chest loot and the creative tab icon all read
        // the ModItems fields.
        ModItems.loadItems();
        ModRecipes.addRecipes();
		proxy.register();
        // Registering the injected instance on this bus is what lets onConfigChanged receive
        // events.
        FMLCommonHandler.instance().bus().register(instance);
        ModChests.loadChests();
        System.out.println("Init done");

    }

    @Mod.EventHandler
    public void postinit(FMLPostInitializationEvent event) {
        System.out.println("postInit done");
    }

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs)
    {
        // Config change events for other mods are ignored.
        if(eventArgs.modID.equals(Reference.MODID))
        {
            // Re-syncing here does not redo the materials, item registration or loot, which were
            // all fixed during init.
            Config.syncConfig();
        }
    }

    //Creativetab
    public static CreativeTabs tabCustom = new CreativeTabs("tab" + Reference.MODID) {

        // Returns the tab icon item, which stays null until loadItems has run.
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            return ModItems.obsidianhelmet;
        }
    };
}
