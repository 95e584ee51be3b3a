package com.ixrirex.emeraldobsidianmod.gui;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

public class emeraldobsidianModConfigGUI extends GuiConfig {
    public emeraldobsidianModConfigGUI(GuiScreen parent) {
        super(parent,
                // Entries of the general category and its sub-categories
                new ConfigElement(emeraldobsidianmod.configFile.getCategory(emeraldobsidianmod.configFile.CATEGORY_GENERAL)).getChildElements(),
                "emeraldobsidianmod",
                // Not all entries require a world restart
                false,
                // Not all entries require a game restart
                false,
                I18n.func_135052_a("emeraldobsidianmod.configgui.emeraldobsidianmodConfigTitle"));
    }
}
