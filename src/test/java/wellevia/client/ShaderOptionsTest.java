/*
 * Checks that GuiButtonEnumShaderOption labels itself with its option's translated name followed
 * by the option's current value read from Shaders, and that updateButtonText rebuilds that label.
 * It also checks that PropertyDefaultTrueFalse reads value 0 as default, 1 as true and 2 as false,
 * and that the old-lighting button shows the matching default, on or off text.
 */
package wellevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.client.resources.I18n;
import optifine.Lang;

public class ShaderOptionsTest {
    @Test
    public void shaderOptionButtonsShowTheirOptionsCurrentValues() {
        Shaders.configNormalMap = true;
        GuiButtonEnumShaderOption normalMap = new GuiButtonEnumShaderOption(EnumShaderOption.NORMAL_MAP, 0, 0, 120, 20);
        // The button id is the option's ordinal.
        assertEquals(EnumShaderOption.NORMAL_MAP.ordinal(), normalMap.id);
        assertTrue(normalMap.displayString.startsWith(I18n.format(EnumShaderOption.NORMAL_MAP.getResourceKey())));
        assertTrue(normalMap.displayString.endsWith(GuiShaders.toStringOnOff(true)));
        Shaders.configNormalMap = false;
        // Called after the flag changes, so the label picks up the new off value.
        normalMap.updateButtonText();
        assertTrue(normalMap.displayString.endsWith(GuiShaders.toStringOnOff(false)));

        String[] shown = {Lang.getDefault(), Lang.getOn(), Lang.getOff()};
        for (int value = 0; value < 3; ++value) {
            PropertyDefaultTrueFalse oldLighting = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", value);
            assertEquals(value == 0, oldLighting.isDefault());
            assertEquals(value == 1, oldLighting.isTrue());
            assertEquals(value == 2, oldLighting.isFalse());
            Shaders.configOldLighting = oldLighting;
            // A new button is built on each pass, so its label comes from the property just stored
            // in Shaders.configOldLighting.
            String label = new GuiButtonEnumShaderOption(EnumShaderOption.OLD_LIGHTING, 0, 0, 120, 20).displayString;
            assertTrue(label, label.endsWith(shown[value]));
        }
    }
}
