/*
 * Registers blocks and items with the game registry and binds their inventory models, naming each
 * one by its unlocalized name with its first five characters cut off.
 */
package com.norvinor.bettermining.help;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class RegisterHelper {

    // registered under the unlocalized name without its "tile." or "item." prefix
    public static void registerBlock(Block block) {
        GameRegistry.registerBlock(block, block.func_149739_a().substring(5));
    }

    public static void registerItem(Item item) {
        GameRegistry.registerItem(item, item.func_77658_a().substring(5));
    }

    /**
     * Binds metadata 0 of the item to the model "modid:name#inventory". It goes through the
     * client's Minecraft instance, so it only works where the client classes are present.
     */
    public static void registerRender(Item item) {
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0,
                new ModelResourceLocation(Reference.MODID + ":" + item.func_77658_a().substring(5), "inventory"));
    }

    /**
     * A block's inventory model is bound to its item form.
     */
    public static void registerBlockRender(Block block) {
        registerRender(Item.func_150898_a(block));
    }
}
