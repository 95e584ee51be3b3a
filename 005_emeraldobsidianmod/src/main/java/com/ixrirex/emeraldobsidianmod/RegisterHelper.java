package com.ixrirex.emeraldobsidianmod;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class RegisterHelper {

    /**
     * Registers the given Item to the GameRegistry with the modID string
     * prepended.
     */
    public static void registerItem(Item item) {
        GameRegistry.registerItem(item, Reference.MODID + "_" + item.func_77658_a().substring(5));
    }

}
