// Stand-in for Minecraft's ModelRenderer: one part of a model, with its boxes, pose and child parts, as plain data.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	/** textureWidth */
	public float field_78801_a = 64.0F;
	/** textureHeight */
	public float field_78799_b = 32.0F;
	/** rotationPointX, Y, Z */
	public float field_78800_c, field_78797_d, field_78798_e;
	/** rotateAngleX */
	public float field_78795_f;
	/** rotateAngleY */
	public float field_78796_g;
	/** rotateAngleZ */
	public float field_78808_h;
	/** mirror */
	public boolean field_78809_i;
	/** showModel */
	public boolean field_78806_j = true;
	/** The boxes, each {x, y, z, width, height, depth, u, v}. */
	public final List<float[]> boxes = new ArrayList<float[]>();
	/** childModels */
	public List<ModelRenderer> field_78805_m;
	private final int textureOffsetX;
	private final int textureOffsetY;

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
		this.textureOffsetX = textureOffsetX;
		this.textureOffsetY = textureOffsetY;
		this.field_78801_a = model.field_78090_t;
		this.field_78799_b = model.field_78089_u;
		model.field_78092_r.add(this);
	}

	/** addBox */
	public void func_78789_a(float x, float y, float z, int width, int height, int depth) {
		boxes.add(new float[] { x, y, z, width, height, depth, textureOffsetX, textureOffsetY });
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z) {
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int width, int height) {
		field_78801_a = width;
		field_78799_b = height;
		return this;
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child) {
		if (field_78805_m == null) {
			field_78805_m = new ArrayList<ModelRenderer>();
		}
		field_78805_m.add(child);
	}
}
