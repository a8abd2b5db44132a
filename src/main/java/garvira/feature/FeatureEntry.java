/*
 * One row of the feature toggle list in GuiModToggle, pairing a Feature with a checkbox and a
 * readable name. Each drawEntry call repositions and draws the checkbox, copies its state onto the
 * feature and draws the name. Presses and releases go straight to the checkbox. compareTo orders
 * rows by name so the list can be sorted.
 */
package garvira.feature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.StringUtils;

import garvira.ui.type.feature.GuiModToggle;
import garvira.ui.util.GuiCheckBox;

public class FeatureEntry implements GuiListExtended.IGuiListEntry, Comparable<FeatureEntry> {

    private final String name;
    private final Feature mod;
    private final GuiModToggle gui;
    private final GuiCheckBox checkbox;

    public FeatureEntry(GuiModToggle gui, Feature mod, ResourceLocation icon) {
        this.mod = mod;
        // Builds the label from the simple class name with one literal replace and one regex
        // replaceAll. The result is then split at camel-case boundaries (for example ModFPS
        // becomes Mod and FPS) and rejoined with stringConstants[4].
        this.name = StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(mod.getClass().getSimpleName().replace(stringConstants[intConstants[0]], stringConstants[intConstants[1]]).replaceAll(stringConstants[intConstants[2]], stringConstants[intConstants[3]])), stringConstants[intConstants[4]]);
        // The checkbox starts ticked if the feature is enabled. The position given here is
        // overwritten by drawEntry every frame.
        this.checkbox = new GuiCheckBox(intConstants[0], intConstants[0], intConstants[0], mod.isEnabled());
        this.gui = gui;
    }
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Override
    public void setSelected(int index, int x, int y) {
    }

    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        this.checkbox.xPosition = x + intConstants[5];
        this.checkbox.yPosition = y;
        this.checkbox.drawButton(Minecraft.getMinecraft(), mouseX, mouseY);
        // The feature's enabled flag follows the checkbox on every redraw, so a click takes effect
        // the next time the row is drawn.
        this.mod.setEnabled(this.checkbox.isChecked());
        // intConstants[6] is -1, with all bits set, which reads as opaque white in ARGB. The name
        // is centred on x, the row's left edge.
        gui.drawCenteredString(Minecraft.getMinecraft().fontRendererObj, this.name, x, y + intConstants[4], intConstants[6]);
    }

    private static String[] stringConstants;
    private static void initStringConstants() {
        stringConstants = new String[5];
        stringConstants[0] = decodeXor(
                        "",
                        "");

        stringConstants[1] = decryptDes(
                        "",
                        "");

        stringConstants[2] = decodeXor(
                    "",
                    "");

        stringConstants[3] = decryptDes(
                        "",
                        "");

        stringConstants[4] = decryptDes(
                        "",
                        "");
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = (145 + 78 - 212 + 150 ^ 110 + 72 - 158 + 109)
                & (36 + 4 - -7 + 141 ^ 100 + 57 - 81 + 76 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x9d ^ 0x99;
        intConstants[5] = (0x4c ^ 0x54) + (0x85 ^ 0xa5) - -(0x60 ^ 0x15) + (0x5b ^ 0x40);
        intConstants[6] = -" ".length();
        intConstants[7] = 114 + 39 - 89 + 101 ^ 71 + 97 - 121 + 113;
    }
    /**
     * Uses the same Base64-then-cyclic-XOR decoding as FeatureDraggable, with the key index
     * starting at intConstants[0].
     */
    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : str.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Unlike the FeatureDraggable variant, this uses the digest at full length as the key and
     * takes the algorithm names from literals, with intConstants[2] as the mode. Any exception
     * prints a trace and yields null for that entry.
     */
    private static String decryptDes(String input, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digestKey, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean mousePressed(int index, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        // The list gets whatever the checkbox reports, since the row has no other clickable part.
        return this.checkbox.mousePressed(Minecraft.getMinecraft(), x, y);
    }

    @Override
    public void mouseReleased(int index, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        this.checkbox.mouseReleased(x, y);
    }

    @Override
    public int compareTo(FeatureEntry o) {
        // String.compareTo is case-sensitive and compares UTF-16 units, so every uppercase letter
        // sorts before every lowercase one.
        return name.compareTo(o.name);
    }
}
