// Stand-in for Minecraft's EntityPlayer: only the members this project calls. Chat lines sent to the player are kept
// so that a run can read them.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	private final GameProfile profile;
	/** The chat lines this player was sent, oldest first. */
	public final List<IChatComponent> chat = new ArrayList<IChatComponent>();

	public EntityPlayer() {
		this(new World(false), new GameProfile(null, "Player"));
	}

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	/** getCurrentArmor: 0 boots, 1 legs, 2 chest, 3 helmet */
	public ItemStack func_82169_q(int slot) {
		return equipment[slot + 1];
	}

	/** getItemInUseCount */
	public int func_71052_bv() {
		return 0;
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

	/** onUpdate: potions run down, then each worn armour piece gets its tick (Forge's onArmorTick). */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		for (int slot = 0; slot < 4; slot++) {
			ItemStack armor = func_82169_q(slot);
			if (armor != null) {
				armor.func_77973_b().onArmorTick(field_70170_p, this, armor);
			}
		}
	}
}
