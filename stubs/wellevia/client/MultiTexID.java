// Stand-in for the shaders mod's MultiTexID: the base, normal and specular texture names of one texture.
package wellevia.client;

public class MultiTexID {
    public int base;
    public int norm;
    public int spec;

    public MultiTexID(int baseTex, int normTex, int specTex) {
        this.base = baseTex;
        this.norm = normTex;
        this.spec = specTex;
    }
}
