// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public float rotationPointX, rotationPointY, rotationPointZ;
	/** rotateAngleX */
	public float field_78795_f;
	/** rotateAngleY */
	public float field_78796_g;
	/** rotateAngleZ */
	public float field_78808_h;
	private int textureOffsetX, textureOffsetY;
	/** Each box: texture offset x and y, then x, y, z, width, height, depth and delta. */
	public final List<float[]> cubeList = new ArrayList<>();
	public final List<ModelRenderer> childModels = new ArrayList<>();

	public ModelRenderer(Model model) {
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int x, int y) {
		textureOffsetX = x;
		textureOffsetY = y;
		return this;
	}

	/** addBox */
	public void func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
		cubeList.add(new float[] {textureOffsetX, textureOffsetY, x, y, z, width, height, depth, delta});
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child) {
		childModels.add(child);
	}
}
