// Stand-in for the game's FaceBakery: bakes a model face into a quad with the face's tint and facing; no vertices are computed.
package net.minecraft.client.renderer.block.model;

import org.lwjgl.util.vector.Vector3f;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

public class FaceBakery {
    public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite,
            EnumFacing facing, ModelRotation modelRotationIn, BlockPartRotation partRotation, boolean uvLocked,
            boolean shade) {
        return new BakedQuad(face.tintIndex, facing);
    }
}
