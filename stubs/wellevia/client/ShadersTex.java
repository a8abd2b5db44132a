// Stand-in for the shaders mod's ShadersTex: builds texture images; with no OpenGL, an upload keeps what it was given so a run can see it.
package wellevia.client;

import java.util.Arrays;

public class ShadersTex {
    public static MultiTexID uploadedTex;
    public static int[] uploadedData;
    public static int uploadedWidth;
    public static int uploadedHeight;
    public static boolean uploadedLinear;
    public static boolean uploadedClamp;

    public static int[] createAIntImage(int size, int color) {
        int[] image = new int[size];
        Arrays.fill(image, color);
        return image;
    }

    public static void setupTexture(MultiTexID multiTex, int[] src, int width, int height, boolean linear, boolean clamp) {
        uploadedTex = multiTex;
        uploadedData = src;
        uploadedWidth = width;
        uploadedHeight = height;
        uploadedLinear = linear;
        uploadedClamp = clamp;
    }
}
