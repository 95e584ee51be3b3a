/*
 * Builds every item this class knows, registers each one and registers its render, and keeps each
 * item in a public static field. GemArmor, ItemFlareGun, ItemGrappleHook and ItemMinerHelmet
 * compare stacks against these same fields by identity. init creates each item and passes it its
 * name string through func_77655_b. Armor pieces also get a render index from proxy.addArmor,
 * which is called with the same name. register and registerRenders only read the fields, so init
 * has to run before either of them, or they receive null.
 */
package com.norvinor.bettermining.item;

import com.norvinor.bettermining.BetterMining;
import com.norvinor.bettermining.help.Reference;
import com.norvinor.bettermining.help.RegisterHelper;
import com.norvinor.bettermining.proxy.CommonProxy;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.fml.common.SidedProxy;

public class BetterMiningItems {
    /**
     * FML sets this field to an instance of the class named by Reference.CLIENTPROXYCLASS on the
     * client and Reference.COMMONPROXYCLASS on the server. init calls proxy.addArmor, so the field
     * must be set before init runs.
     */
    @SidedProxy(clientSide = Reference.CLIENTPROXYCLASS, serverSide = Reference.COMMONPROXYCLASS)
    public static CommonProxy proxy;
	
    /**
     * Each item field stays null until init assigns it. The == checks in the item classes match
     * only the exact instance stored here, so an item must not be rebuilt after these fields are
     * read.
     */
    public static Item grappleHook;
    public static Item minerHelmet;
    public static Item flareGun;
    public static Item flare;
    public static Item oreDetector;
    public static Item sapphire;
    public static Item ruby;
    
    /**
     * The twelve gem armor fields all hold GemArmor instances on BetterMining.GEMARMOR.
     * GemArmor.getArmorTexture maps each of them to a texture by identity, so a new armor field
     * needs a branch there too.
     */
    public static Item emeraldHelm;
    
    public static Item emeraldChestplate;
    public static Item emeraldLeggings;
    public static Item emeraldBoots;
    
    public static Item rubyHelm;
    public static Item rubyChestplate;
    public static Item rubyLeggings;
    public static Item rubyBoots;
    
    public static Item sapphireHelm;
    public static Item sapphireChestplate;
    public static Item sapphireLeggings;
    public static Item sapphireBoots;
    
    /**
     * All fifteen gem tools share the single material BetterMining.GEMTOOL. They differ only by
     * wrapper class and name string, so ruby, sapphire and emerald tools of one kind behave alike.
     */
    public static Item emeraldPickaxe;
    public static Item emeraldSword;
    public static Item emeraldShovel;
    public static Item emeraldHoe;
    public static Item emeraldAxe;
    
    public static Item rubyPickaxe;
    public static Item rubySword;
    public static Item rubyShovel;
    public static Item rubyHoe;
    public static Item rubyAxe;
    
    public static Item sapphirePickaxe;
    public static Item sapphireSword;
    public static Item sapphireShovel;
    public static Item sapphireHoe;
    public static Item sapphireAxe;
    
    

	/**
	 * Creates each item, assigns it to its field and chains func_77655_b with the name string.
	 * That same string is passed to proxy.addArmor for armor. This must run before register,
	 * registerRenders and any armor texture lookup, because all of them read these fields.
	 */
	public static void init() {

        grappleHook = new ItemGrappleHook()
                .func_77655_b("grappleHook");
        
        flareGun = new ItemFlareGun()
        		.func_77655_b("flareGun");
        
        flare = new ItemFlare()
        		.func_77655_b("flare");
        
        // The miner helmet uses vanilla ItemArmor.ArmorMaterial.IRON rather than
        // BetterMining.GEMARMOR, and takes armor type 0 like the gem helms.
        minerHelmet = new ItemMinerHelmet(ItemArmor.ArmorMaterial.IRON, proxy.addArmor("minerHelmet"), 0)
                .func_77655_b("minerHelmet");
        
        ruby = new ItemGem()
        		.func_77655_b("ruby");
        
        sapphire = new ItemGem()
        		.func_77655_b("sapphire");
        
        // The last argument follows one pattern for every gem: 0 for the helm, 1 for the
        // chestplate, 2 for the leggings and 3 for the boots. The middle argument is whatever
        // proxy.addArmor returns for the name string.
        emeraldHelm = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("emeraldHelm"), 0)
        		.func_77655_b("emeraldHelm");
        
        emeraldChestplate = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("emeraldChestplate"), 1)
        		.func_77655_b("emeraldChestplate");
        
        emeraldLeggings = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("emeraldLeggings"), 2)
        		.func_77655_b("emeraldLeggings");
        
        emeraldBoots = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("emeraldBoots"), 3)
        		.func_77655_b("emeraldBoots");
        
        rubyHelm = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("rubyHelm"), 0)
        		.func_77655_b("rubyHelm");
        
        rubyChestplate = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("rubyChestplate"), 1)
        		.func_77655_b("rubyChestplate");
        
        rubyLeggings = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("rubyLeggings"), 2)
        		.func_77655_b("rubyLeggings");
        
        rubyBoots = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("rubyBoots"), 3)
        		.func_77655_b("rubyBoots");
        
        sapphireHelm = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("sapphireHelm"), 0)
        		.func_77655_b("sapphireHelm");
        
        sapphireChestplate = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("sapphireChestplate"), 1)
        		.func_77655_b("sapphireChestplate");
        
        sapphireLeggings = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("sapphireLeggings"), 2)
        		.func_77655_b("sapphireLeggings");
        
        sapphireBoots = new GemArmor(BetterMining.GEMARMOR, proxy.addArmor("sapphireBoots"), 3)
        		.func_77655_b("sapphireBoots");
	
       // The superclass of each wrapper (ItemPickaxe, ItemSword, ItemSpade, ItemHoe, ItemAxe) sets
       // the tool kind, since the material is the same for all.
       rubyPickaxe = new ItemGemPickaxe(BetterMining.GEMTOOL)
                .func_77655_b("rubyPickaxe");
       
       rubySword = new ItemGemSword(BetterMining.GEMTOOL)
               .func_77655_b("rubySword");
       
       rubyShovel = new ItemGemSpade(BetterMining.GEMTOOL)
               .func_77655_b("rubyShovel");
       
       rubyHoe = new ItemGemHoe(BetterMining.GEMTOOL)
               .func_77655_b("rubyHoe");
       
       rubyAxe = new ItemGemAxe(BetterMining.GEMTOOL)
               .func_77655_b("rubyAxe");
       
       sapphirePickaxe = new ItemGemPickaxe(BetterMining.GEMTOOL)
               .func_77655_b("sapphirePickaxe");
       
       sapphireSword = new ItemGemSword(BetterMining.GEMTOOL)
               .func_77655_b("sapphireSword");
       
       sapphireShovel = new ItemGemSpade(BetterMining.GEMTOOL)
               .func_77655_b("sapphireShovel");
       
       sapphireHoe = new ItemGemHoe(BetterMining.GEMTOOL)
               .func_77655_b("sapphireHoe");
       
       sapphireAxe = new ItemGemAxe(BetterMining.GEMTOOL)
               .func_77655_b("sapphireAxe");
       
       
       emeraldPickaxe = new ItemGemPickaxe(BetterMining.GEMTOOL)
               .func_77655_b("emeraldPickaxe");
       
       emeraldSword = new ItemGemSword(BetterMining.GEMTOOL)
               .func_77655_b("emeraldSword");
       
       emeraldShovel = new ItemGemSpade(BetterMining.GEMTOOL)
               .func_77655_b("emeraldShovel");
       
       emeraldHoe = new ItemGemHoe(BetterMining.GEMTOOL)
               .func_77655_b("emeraldHoe");
       
       emeraldAxe = new ItemGemAxe(BetterMining.GEMTOOL)
               .func_77655_b("emeraldAxe");
       

	}
	      
    /**
     * Passes each item field to RegisterHelper.registerItem in a fixed order: the plain items
     * first, then armor gem by gem, then tools gem by gem. An item built in init but left out here
     * is never registered by this class. Adding an item therefore takes a line in init, here and
     * in registerRenders.
     */
    public static void register() {
        RegisterHelper.registerItem(grappleHook);
        RegisterHelper.registerItem(flareGun);
        RegisterHelper.registerItem(flare);
        RegisterHelper.registerItem(minerHelmet);
        RegisterHelper.registerItem(ruby);
        RegisterHelper.registerItem(sapphire);
        
        RegisterHelper.registerItem(emeraldHelm);
        RegisterHelper.registerItem(emeraldChestplate);
        RegisterHelper.registerItem(emeraldLeggings);
        RegisterHelper.registerItem(emeraldBoots);
        
        RegisterHelper.registerItem(rubyHelm);
        RegisterHelper.registerItem(rubyChestplate);
        RegisterHelper.registerItem(rubyLeggings);
        RegisterHelper.registerItem(rubyBoots);
        
        RegisterHelper.registerItem(sapphireHelm);
        RegisterHelper.registerItem(sapphireChestplate);
        RegisterHelper.registerItem(sapphireLeggings);
        RegisterHelper.registerItem(sapphireBoots);
        
        RegisterHelper.registerItem(rubyPickaxe);
        RegisterHelper.registerItem(rubySword);
        RegisterHelper.registerItem(rubyShovel);
        RegisterHelper.registerItem(rubyHoe);
        RegisterHelper.registerItem(rubyAxe);
        
        RegisterHelper.registerItem(sapphirePickaxe);
        RegisterHelper.registerItem(sapphireSword);
        RegisterHelper.registerItem(sapphireShovel);
        RegisterHelper.registerItem(sapphireHoe);
        RegisterHelper.registerItem(sapphireAxe);
        
        RegisterHelper.registerItem(emeraldPickaxe);
        RegisterHelper.registerItem(emeraldSword);
        RegisterHelper.registerItem(emeraldShovel);
        RegisterHelper.registerItem(emeraldHoe);
        RegisterHelper.registerItem(emeraldAxe);
    }
	      
    /**
     * Mirrors register item for item, giving RegisterHelper.registerRender the same field values.
     * It too depends on init having run first, and the two lists have to be kept in step.
     */
    public static void registerRenders() {
        RegisterHelper.registerRender(grappleHook);
        RegisterHelper.registerRender(flareGun);
        RegisterHelper.registerRender(flare);
        RegisterHelper.registerRender(minerHelmet);
        RegisterHelper.registerRender(ruby);
        RegisterHelper.registerRender(sapphire);
        
        RegisterHelper.registerRender(emeraldHelm);
        RegisterHelper.registerRender(emeraldChestplate);
        RegisterHelper.registerRender(emeraldLeggings);
        RegisterHelper.registerRender(emeraldBoots);
        
        RegisterHelper.registerRender(rubyHelm);
        RegisterHelper.registerRender(rubyChestplate);
        RegisterHelper.registerRender(rubyLeggings);
        RegisterHelper.registerRender(rubyBoots);
        
        RegisterHelper.registerRender(sapphireHelm);
        RegisterHelper.registerRender(sapphireChestplate);
        RegisterHelper.registerRender(sapphireLeggings);
        RegisterHelper.registerRender(sapphireBoots);
        
        RegisterHelper.registerRender(rubyPickaxe);
        RegisterHelper.registerRender(rubySword);
        RegisterHelper.registerRender(rubyShovel);
        RegisterHelper.registerRender(rubyHoe);
        RegisterHelper.registerRender(rubyAxe);
        
        RegisterHelper.registerRender(sapphirePickaxe);
        RegisterHelper.registerRender(sapphireSword);
        RegisterHelper.registerRender(sapphireShovel);
        RegisterHelper.registerRender(sapphireHoe);
        RegisterHelper.registerRender(sapphireAxe);
        
        RegisterHelper.registerRender(emeraldPickaxe);
        RegisterHelper.registerRender(emeraldSword);
        RegisterHelper.registerRender(emeraldShovel);
        RegisterHelper.registerRender(emeraldHoe);
        RegisterHelper.registerRender(emeraldAxe);
    }
    
}
