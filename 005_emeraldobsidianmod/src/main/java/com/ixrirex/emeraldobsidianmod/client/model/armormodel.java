/*
 * Extends the biped model with eight extra boxes, all built once in the constructor and attached
 * with func_78792_a to five inherited ModelRenderer fields. Two of those fields get one box each,
 * and three get two. The draw override runs the inherited drawing and then calls func_78087_a.
 */
package com.ixrirex.emeraldobsidianmod.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class armormodel extends ModelBiped {
	// fields
	ModelRenderer leftshoulder;
	ModelRenderer rightshoulder;
	ModelRenderer rightboot;
	ModelRenderer leftboot;
	ModelRenderer rightboot2;
	ModelRenderer leftboot2;
	ModelRenderer headpiece;
	ModelRenderer headpiece2;

	public armormodel(float size) {
		// The 64, 64 passed to super match the texture size set just after, yet every added piece
		// is given 64, 32 through func_78787_b.
		super(size, 0.0F, 64, 64);
		field_78090_t = 64;
		field_78089_u = 64;
		// The two shoulder boxes share texture offset (0, 32) and size 6, 6, 8. They differ only
		// in the first coordinate, -5F here against -1F for rightshoulder.
		leftshoulder = new ModelRenderer(this, 0, 32);
		leftshoulder.func_78789_a(-5F, -4F, -4F, 6, 6, 8);
		leftshoulder.func_78793_a(0F, 0F, 0F);
		leftshoulder.func_78787_b(64, 32);
		leftshoulder.field_78809_i = true;
		setRotation(leftshoulder, 0F, 0F, 0F);
		rightshoulder = new ModelRenderer(this, 0, 32);
		rightshoulder.func_78789_a(-1F, -4F, -4F, 6, 6, 8);
		rightshoulder.func_78793_a(0F, 0F, 0F);
		rightshoulder.func_78787_b(64, 32);
		rightshoulder.field_78809_i = true;
		setRotation(rightshoulder, 0F, 0F, 0F);
		// rightboot and leftboot are built with identical arguments, so only the inherited field
		// each one is attached to tells them apart. rightboot2 and leftboot2 differ by one unit in
		// the first coordinate, -2F against -1F.
		rightboot = new ModelRenderer(this, 0, 52);
		rightboot.func_78789_a(-3F, 10F, -4F, 6, 2, 1);
		rightboot.func_78793_a(0F, 0F, 0F);
		rightboot.func_78787_b(64, 32);
		rightboot.field_78809_i = true;
		setRotation(rightboot, 0F, 0F, 0F);
		leftboot = new ModelRenderer(this, 0, 52);
		leftboot.func_78789_a(-3F, 10F, -4F, 6, 2, 1);
		leftboot.func_78793_a(0F, 0F, 0F);
		leftboot.func_78787_b(64, 32);
		leftboot.field_78809_i = true;
		setRotation(leftboot, 0F, 0F, 0F);
		rightboot2 = new ModelRenderer(this, 0, 55);
		rightboot2.func_78789_a(-2F, 11F, -5F, 4, 1, 1);
		rightboot2.func_78793_a(0F, 0F, 0F);
		rightboot2.func_78787_b(64, 32);
		rightboot2.field_78809_i = true;
		setRotation(rightboot2, 0F, 0F, 0F);
		leftboot2 = new ModelRenderer(this, 0, 55);
		leftboot2.func_78789_a(-1F, 11F, -5F, 4, 1, 1);
		leftboot2.func_78793_a(0F, 0F, 0F);
		leftboot2.func_78787_b(64, 32);
		leftboot2.field_78809_i = true;
		setRotation(leftboot2, 0F, 0F, 0F);
		// Only the two head pieces get a non-zero first rotation value, -0.1858931F here and
		// -0.7435722F for headpiece2. Every other piece passes zeros.
		headpiece = new ModelRenderer(this, 0, 46);
		headpiece.func_78789_a(-1F, -11F, 0.5F, 2, 3, 2);
		headpiece.func_78793_a(0F, 0F, 0F);
		headpiece.func_78787_b(64, 32);
		headpiece.field_78809_i = true;
		setRotation(headpiece, -0.1858931F, 0F, 0F);
		headpiece2 = new ModelRenderer(this, 8, 46);
		headpiece2.func_78789_a(-1F, -13.6F, -5.3F, 2, 4, 2);
		headpiece2.func_78793_a(0F, 0F, 0F);
		headpiece2.func_78787_b(64, 32);
		headpiece2.field_78809_i = true;
		setRotation(headpiece2, -0.7435722F, 0F, 0F);
		// add to body
		field_178724_i.func_78792_a(rightshoulder);
		field_178723_h.func_78792_a(leftshoulder);
		field_78116_c.func_78792_a(headpiece);
		field_78116_c.func_78792_a(headpiece2);
		// add to boots
		field_178722_k.func_78792_a(leftboot);
		field_178722_k.func_78792_a(leftboot2);
		field_178721_j.func_78792_a(rightboot);
		field_178721_j.func_78792_a(rightboot2);

	}

	/**
	 * The inherited func_78088_a runs first with the arguments unchanged. Only afterwards does
	 * func_78087_a receive the same values, with the entity moved to the last position.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

	}

	/**
	 * Assigns the three values directly, replacing whatever the fields held. Each piece passes
	 * through this method once, right after it is built.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

}
