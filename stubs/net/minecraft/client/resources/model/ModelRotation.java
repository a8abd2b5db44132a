// Stand-in for the game's ModelRotation: the model rotations the code names.
package net.minecraft.client.resources.model;

public enum ModelRotation {
    X0_Y0;
}
