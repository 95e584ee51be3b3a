/*
 * Mod entry point: pre-initialization builds and registers items, then blocks, then recipes;
 * initialization hands rendering to the side-specific proxy and adds a world generator. The two
 * materials are created when the class loads, before either handler runs.
 */
package com.norvinor.bettermining;

import com.norvinor.bettermining.block.BetterMiningBlocks;
import com.norvinor.bettermining.client.WorldGenClient;
import com.norvinor.bettermining.handler.BetterMiningRecipes;
import com.norvinor.bettermining.item.BetterMiningItems;
import com.norvinor.bettermining.proxy.CommonProxy;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(modid = "bettermining", name = "Better Mining", version = "0.1", acceptedMinecraftVersions = "[1.8]")
public class BetterMining 
{
		/**
		 * FML injects the client class on the client and CommonProxy on a dedicated server.
		 */
		@SidedProxy(clientSide = "com.norvinor.bettermining.proxy.ClientProxy", serverSide = "com.norvinor.bettermining.proxy.CommonProxy")
		public static CommonProxy proxy;
		public static final Item.ToolMaterial GEMTOOL = EnumHelper.addToolMaterial("gemarmor", 2, 1400, 7.5F, 3.0F, 11);
		public static final ItemArmor.ArmorMaterial GEMARMOR = EnumHelper.addArmorMaterial("gemarmor", null, 30, new int[]{2, 8, 6, 2}, 10);
		
		@Mod.EventHandler
		public void PreInit(FMLPreInitializationEvent event)
		{
				// Items come first and recipes last, because the recipes read the item and block
				// fields, which stay null until their init calls run.
				BetterMiningItems.init();
				BetterMiningItems.register();
				BetterMiningBlocks.init();
				BetterMiningBlocks.register();
				BetterMiningRecipes.recipes();
		}
		
		@Mod.EventHandler
		public void init(FMLInitializationEvent event)
		{
				proxy.registerRenderers();
				GameRegistry.registerWorldGenerator(new WorldGenClient(), 0);
		}
}
