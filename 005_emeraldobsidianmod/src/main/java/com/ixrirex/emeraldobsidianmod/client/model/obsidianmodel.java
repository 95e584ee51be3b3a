/*
 * Extends the biped model with eight thin or block-shaped boxes built once in the constructor.
 * Four horns are attached to field_78116_c, and two pairs of shoulder pieces are split between
 * field_178724_i and field_178723_h. Unlike armormodel, every piece here uses a 64, 64 texture
 * size, and six of the eight carry a non-zero third rotation value.
 */
package com.ixrirex.emeraldobsidianmod.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class obsidianmodel extends ModelBiped {
	// fields
	ModelRenderer horn;
	ModelRenderer horn2;
	ModelRenderer horn3;
	ModelRenderer horn4;
	ModelRenderer shoulder_right;
	ModelRenderer shoulder_left;
	ModelRenderer shoulder_right_1;
	ModelRenderer shoulder_left_1;

	public obsidianmodel(float size) {
		super(size, 0.0F, 64, 64);
		field_78090_t = 64;
		field_78089_u = 64;
		// horn and horn2 mirror each other. Both are size 5, 1, 1 with texture offset (0, 32), and
		// their first coordinates are 5.3F and -10.3F. Adding the width of 5 to -10.3 gives -5.3,
		// the negative of 5.3. Their third rotations are about -0.706 and +0.706.
		horn = new ModelRenderer(this, 0, 32);
		horn.func_78789_a(5.3F, -1F, -0.5F, 5, 1, 1);
		horn.func_78793_a(0F, 0F, 0F);
		horn.func_78787_b(64, 64);
		horn.field_78809_i = true;
		setRotation(horn, 0F, 0F, -0.7063936F);
		horn2 = new ModelRenderer(this, 0, 32);
		horn2.func_78789_a(-10.3F, -1F, -0.5F, 5, 1, 1);
		horn2.func_78793_a(0F, 0F, 0F);
		horn2.func_78787_b(64, 64);
		horn2.field_78809_i = true;
		setRotation(horn2, 0F, 0F, 0.7063871F);
		// horn3 and horn4 mirror the same way around zero: -5.4F plus the width of 5 gives -0.4,
		// opposite horn4's 0.4F. Their rotations are about +0.916 and -0.916.
		horn3 = new ModelRenderer(this, 0, 32);
		horn3.func_78789_a(-5.4F, -11F, -0.5F, 5, 1, 1);
		horn3.func_78793_a(0F, 0F, 0F);
		horn3.func_78787_b(64, 64);
		horn3.field_78809_i = true;
		setRotation(horn3, 0F, 0F, 0.9158266F);
		horn4 = new ModelRenderer(this, 0, 32);
		horn4.func_78789_a(0.4F, -11F, -0.5F, 5, 1, 1);
		horn4.func_78793_a(0F, 0F, 0F);
		horn4.func_78787_b(64, 64);
		horn4.field_78809_i = true;
		setRotation(horn4, 0F, 0F, -0.9158331F);
		// The thin shoulder pieces mirror at 6F and at -12F plus width 6, which is -6. Their
		// rotations are ±0.5690471F. They read texture rows 36 and 34 rather than the horns' row
		// 32.
		shoulder_right = new ModelRenderer(this, 0, 36);
		shoulder_right.func_78789_a(6F, -1F, -0.5F, 6, 1, 1);
		shoulder_right.func_78793_a(0F, 0F, 0F);
		shoulder_right.func_78787_b(64, 64);
		shoulder_right.field_78809_i = true;
		setRotation(shoulder_right, 0F, 0F, -0.5690471F);
		shoulder_left = new ModelRenderer(this, 0, 34);
		shoulder_left.func_78789_a(-12F, -1F, -0.5F, 6, 1, 1);
		shoulder_left.func_78793_a(0F, 0F, 0F);
		shoulder_left.func_78787_b(64, 64);
		shoulder_left.field_78809_i = true;
		setRotation(shoulder_left, 0F, 0F, 0.5690471F);
		// The block-shaped shoulder pieces keep the 6, 6, 8 size and the -1F and -5F first
		// coordinates of armormodel's shoulders. They read texture offset (19, 32) and keep all
		// rotations at zero.
		shoulder_right_1 = new ModelRenderer(this, 19, 32);
		shoulder_right_1.func_78789_a(-1F, -4F, -4F, 6, 6, 8);
		shoulder_right_1.func_78793_a(0F, 0F, 0F);
		shoulder_right_1.func_78787_b(64, 64);
		shoulder_right_1.field_78809_i = true;
		setRotation(shoulder_right_1, 0F, 0F, 0F);
		shoulder_left_1 = new ModelRenderer(this, 19, 32);
		shoulder_left_1.func_78789_a(-5F, -4F, -4F, 6, 6, 8);
		shoulder_left_1.func_78793_a(0F, 0F, 0F);
		shoulder_left_1.func_78787_b(64, 64);
		shoulder_left_1.field_78809_i = true;
		setRotation(shoulder_left_1, 0F, 0F, 0F);
		// add to shoulders
		field_178724_i.func_78792_a(shoulder_right_1);
		// Each of the two inherited fields ends up with two children: first the block-shaped
		// piece, then the thin one.
		field_178723_h.func_78792_a(shoulder_left_1);
		field_178724_i.func_78792_a(shoulder_right);
		field_178723_h.func_78792_a(shoulder_left);
		// add horns
		field_78116_c.func_78792_a(horn);
		field_78116_c.func_78792_a(horn2);
		field_78116_c.func_78792_a(horn3);
		field_78116_c.func_78792_a(horn4);
	}

	/**
	 * The inherited drawing runs before func_78087_a, which gets the same values with the entity
	 * moved to the end.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

	}

	/**
	 * Overwrites all three fields, so a value passed as 0F clears any earlier setting rather than
	 * leaving it.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

}
