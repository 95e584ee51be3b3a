// Stand-in for Minecraft's EntityPlayer: only the members this project calls. Chat lines sent to the player are kept
// so that a run can read them.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	private final GameProfile profile;
	/** The chat lines this player was sent, oldest first. */
	public final List<IChatComponent> chat = new ArrayList<IChatComponent>();
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** inventory: holds the player's equipment (the held stack and the worn armour) */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** The ticks left of using the held item (blocking with a sword, drawing a bow), as the game sets them while the
	 * player uses it; 0 while no item is in use. */
	public int itemInUseCount;

	public EntityPlayer() {
		this(new World(false), new GameProfile(null, "Player"));
	}

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	/** getEquipmentInSlot: 0 the selected hotbar stack, 1-4 the armour slots */
	@Override
	public ItemStack func_71124_b(int slot) {
		return slot == 0 ? field_71071_by.field_70462_a[field_71071_by.field_70461_c] : field_71071_by.field_70460_b[slot - 1];
	}

	/** setCurrentItemOrArmor */
	@Override
	public void func_70062_b(int slot, ItemStack stack) {
		if (slot == 0) {
			field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
		} else {
			field_71071_by.field_70460_b[slot - 1] = stack;
		}
	}

	/** getCurrentArmor: 0 boots, 1 legs, 2 chest, 3 helmet */
	public ItemStack func_82169_q(int slot) {
		return func_71124_b(slot + 1);
	}

	/** getItemInUseCount */
	public int func_71052_bv() {
		return itemInUseCount;
	}

	/** getGameProfile */
	public GameProfile func_146103_bH() {
		return profile;
	}

	/** addChatMessage */
	public void func_145747_a(IChatComponent message) {
		chat.add(message);
	}

	/** attackTargetEntityWithCurrentItem: the held stack hits a living target. */
	public void func_71059_n(Entity target) {
		ItemStack held = func_71124_b(0);
		if (held != null && target instanceof EntityLivingBase) {
			held.func_77961_a((EntityLivingBase) target, this);
		}
	}

	/** onUpdate: potions run down, then the inventory ticks: each carried stack, and each worn armour piece
	 * (Forge's onArmorTick). */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		field_71071_by.func_70429_k();
	}

	/** dropPlayerItemWithRandomChoice: throws the stack into the world at the player */
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}
}
