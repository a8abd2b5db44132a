// Stand-in for the shaders mod's ShaderOption: an option defined by a shader pack; only the type is used.
package wellevia.client;

public class ShaderOption {
}
