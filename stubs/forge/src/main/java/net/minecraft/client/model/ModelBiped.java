// Stand-in for Minecraft's ModelBiped: the humanoid model's parts as plain data; drawing does nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
	/** bipedHead */
	public ModelRenderer field_78116_c;
	/** bipedHeadwear */
	public ModelRenderer field_178720_f;
	/** bipedBody */
	public ModelRenderer field_78115_e;
	/** bipedRightArm */
	public ModelRenderer field_178723_h;
	/** bipedLeftArm */
	public ModelRenderer field_178724_i;
	/** bipedRightLeg */
	public ModelRenderer field_178721_j;
	/** bipedLeftLeg */
	public ModelRenderer field_178722_k;
	/** heldItemRight */
	public int field_78120_m;
	/** isSneak */
	public boolean field_78117_n;
	/** aimedBow */
	public boolean field_78118_o;

	public ModelBiped() {
		this(0.0F, 0.0F, 64, 32);
	}

	public ModelBiped(float size, float yOffset, int textureWidth, int textureHeight) {
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		field_78116_c = new ModelRenderer(this, 0, 0);
		field_178720_f = new ModelRenderer(this, 32, 0);
		field_78115_e = new ModelRenderer(this, 16, 16);
		field_178723_h = new ModelRenderer(this, 40, 16);
		field_178724_i = new ModelRenderer(this, 40, 16);
		field_178721_j = new ModelRenderer(this, 0, 16);
		field_178722_k = new ModelRenderer(this, 0, 16);
	}

	/** render: poses the parts; drawing does nothing. */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
