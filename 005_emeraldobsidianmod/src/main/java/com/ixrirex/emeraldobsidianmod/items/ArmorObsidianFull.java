/*
 * Defines armor pieces whose texture, render model and per-tick effects depend on which ModItems
 * entry the stack holds. On the client, getArmorModel picks one of two proxy models by the piece's
 * field_77881_a. It then hands that model to fitArmorModel, which hides the parts other slots
 * cover and copies the wearer's pose and held-item state into it. Each tick, onArmorTick reads the
 * player's four armor slots. A matching chest piece spawns two flame particles, and a complete
 * matching set applies a short potion effect, each behind its own Config flag.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.ModItems;
import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;
import com.ixrirex.emeraldobsidianmod.gui.Config;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ArmorObsidianFull extends ItemArmor
{
	/**
	 * Passes renderIndex and armorType straight to ItemArmor, then sets the unlocalized name and
	 * puts the item in the mod's shared creative tab.
	 */
	public ArmorObsidianFull(ArmorMaterial material, int renderIndex, int armorType, String unlocalizedName)
    {
        super(material, renderIndex, armorType);
        this.func_77655_b(unlocalizedName);
        this.func_77637_a(emeraldobsidianmod.tabCustom);
    }
	
	@Override
    public String getArmorTexture(ItemStack itemstack, Entity entity, int slot, String type)
    {
        // Helmet, chest and boots share layer_1 and the legs use layer_2. A stack holding any
        // other item falls through both tests and yields null; for example, an obsidianlegs stack
        // from the plain set gets null here.
        if (itemstack.func_77973_b() == ModItems.obsidianhelmetfull ||itemstack.func_77973_b() == ModItems.obsidianchestfull||itemstack.func_77973_b() == ModItems.obsidianbootsfull)
        {
            return "emeraldobsidianmod:textures/models/armor/armorobsidian_layer_1.png";
        }
        if (itemstack.func_77973_b() == ModItems.obsidianlegsfull)
        {
            return "emeraldobsidianmod:textures/models/armor/armorobsidian_layer_2.png";
        }
        else
        {
            return null;
        }
    }
	
	 @Override
	    public boolean func_82789_a(ItemStack item, ItemStack itemstack)
	    {
	        // A stack whose item is the item form of Blocks.field_150343_Z always counts as repair
	        // material; any other stack is left to the superclass.
	        if(Item.func_150898_a(Blocks.field_150343_Z) == itemstack.func_77973_b()) return true;
	        return super.func_82789_a(item, itemstack);
	    }

	 	@Override
	    public EnumRarity func_77613_e(ItemStack stack)
	    {
	        // Fixed rarity for every piece, whatever the stack holds.
	        return EnumRarity.UNCOMMON;
	    }
	 	
	 	
	 	@SideOnly(Side.CLIENT) 
		@Override
		public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		// Starts from a plain ModelBiped, so a null stack or a stack of another item class still
		// gets a model to fit.
		ModelBiped armorModel = new ModelBiped();

		if (itemStack != null) {
			if (itemStack.func_77973_b() instanceof ArmorObsidianFull) {
				int type = ((ItemArmor) itemStack.func_77973_b()).field_77881_a;
				// Types 1 and 3 get proxy model 0 and every other type gets model 1; for example,
				// a piece of type 2 takes model 1.
				if (type != 1 && type != 3) {
					armorModel = emeraldobsidianmod.proxy.getArmorModel(1);
				} else {
					armorModel = emeraldobsidianmod.proxy.getArmorModel(0);
				}
			}
		}
		return fitArmorModel(armorModel, entityLiving, itemStack, armorSlot);
		}

		/** Shows the parts of the model that the slot covers, in the wearer's pose; ArmorEmeraldFull uses it too. */
		@SideOnly(Side.CLIENT)
		static ModelBiped fitArmorModel(ModelBiped armorModel, EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		// A null stack or a null model is returned untouched, with no part hidden and no pose
		// copied.
		if (itemStack != null) {
			if (armorModel != null) {
				
				// Only show the model parts covered by the slot being rendered
				armorModel.field_78116_c.field_78806_j = armorSlot == 0;
				// field_178720_f is hidden for every slot. Slot 1 shows field_78115_e,
				// field_178723_h and field_178724_i, while slot 2 shares field_78115_e with slot 1
				// and the field_178721_j/field_178722_k pair with slot 3.
				armorModel.field_178720_f.field_78806_j = false;
				armorModel.field_78115_e.field_78806_j = armorSlot == 1 || armorSlot == 2;
				armorModel.field_178723_h.field_78806_j = armorSlot == 1;
				armorModel.field_178724_i.field_78806_j = armorSlot == 1;
				armorModel.field_178721_j.field_78806_j = armorSlot == 2 || armorSlot == 3;
				armorModel.field_178722_k.field_78806_j = armorSlot == 2 || armorSlot == 3;
				// Pose flags are copied from the wearer on every call, so the result reflects its
				// current state.
				armorModel.field_78117_n = entityLiving.func_70093_af();
				armorModel.field_78093_q = entityLiving.func_70115_ae();
				armorModel.field_78091_s = entityLiving.func_70631_g_();
				// Reset before the held-item checks so that, when nothing is held, no value from
				// an earlier call survives.
				armorModel.field_78120_m = 0;
				armorModel.field_78118_o = false;

				// func_71124_b(0) is read as the held stack. Any non-null stack sets field_78120_m
				// to 1, raised to 3 only for a player with a positive func_71052_bv() whose stack
				// reports BLOCK. BOW leaves it at 1 and sets field_78118_o instead.
				ItemStack held_item = entityLiving.func_71124_b(0);
				if (held_item != null) {
					armorModel.field_78120_m = 1;

					if (entityLiving instanceof EntityPlayer && ((EntityPlayer) entityLiving).func_71052_bv() > 0) {
						EnumAction enumaction = held_item.func_77975_n();

						if (enumaction == EnumAction.BOW) {
							armorModel.field_78118_o = true;
						} else if (enumaction == EnumAction.BLOCK) {
							armorModel.field_78120_m = 3;
						}
					}
				}
				

			}
		}

		return armorModel;
		}
	 	@Override
	 	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack){

	 		        // All four slots are read from func_82169_q rather than from itemStack, so the
	 		        // checks give the same answer whichever worn piece this call is made for.
	 		        ItemStack boots = player.func_82169_q(0);
	 		    	ItemStack chest = player.func_82169_q(2);
	 		    	ItemStack legs = player.func_82169_q(1);
	 		    	ItemStack helmet = player.func_82169_q(3);
	 		    	
	 		    	// Particles need only the chest slot to hold obsidianchestfull; the other
	 		    	// slots don't matter here.
	 		    	if(Config.armorparticle){
	 		 		       if (chest!=null) {
	 		 		            if (chest.func_77973_b() == ModItems.obsidianchestfull) {
	 		 		               
	 		 		           double xSpeed = 0.0D;
	 		 		           double ySpeed = 0.02D;
	 		 		           double zSpeed = 0.0D;
	 		 		           
	 		 		           // Offsets of 1.5 radians either side of field_70761_aq place the
	 		 		           // two flames on a unit circle about the player, nearly opposite
	 		 		           // each other. With the angle at 0, dx is about 0.997 and dz about
	 		 		           // 0.071, and the second point mirrors dx to -0.997.
	 		 		           double angle = Math.toRadians(player.field_70761_aq);
	 		 		           
	 		 		           //Particle spawn 1
	 		 		           double dx = -Math.sin(angle - 1.5D);
	 		 		           double dz = Math.cos(angle - 1.5D);
	 		 		                
	 		 		           //Particle spawn 2
	 		 		           double dx2 = -Math.sin(angle + 1.5D);
	 		 		           double dz2 = Math.cos(angle + 1.5D);
	 		 		          
	 		 		           // Both flames start 1.8 above field_70163_u and move upward at 0.02
	 		 		           // with no sideways speed.
	 		 		           player.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, player.field_70165_t + dx, player.field_70163_u + 1.8D, player.field_70161_v + dz, xSpeed, ySpeed, zSpeed);
	 		 		           player.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, player.field_70165_t + dx2, player.field_70163_u + 1.8D, player.field_70161_v + dz2, xSpeed,ySpeed, zSpeed);

	 		 		            }
	 		 		        }
	 		    	}
	 		       
	 		       // The null checks must come first, since each stack's func_77973_b() is read in
	 		       // the next test; a single empty slot disables the effect.
	 		       if(Config.firerisistfull){
	 		            if (boots!=null && chest!=null && legs!= null && helmet!=null) {
	 		            if (boots.func_77973_b() == ModItems.obsidianbootsfull
	 		            		&& legs.func_77973_b() == ModItems.obsidianlegsfull
	 		            		&& chest.func_77973_b() == ModItems.obsidianchestfull
	 		            		&& helmet.func_77973_b() == ModItems.obsidianhelmetfull) {
	 		                // Duration 2 with amplifier 0, renewed each tick while the full set is
	 		                // worn, so the effect lapses almost at once after a piece is removed.
	 		                player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 2, 0));
	 		            }
	 		            }
	 		        }
	 		}


	 	
}
