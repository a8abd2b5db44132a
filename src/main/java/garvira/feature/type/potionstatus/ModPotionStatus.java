/*
 * Draws a draggable HUD panel listing the player's active potion effects. Each row shows a status
 * icon when the potion has one, a translated name with a level suffix for amplifiers one to three,
 * and the remaining duration. Sizes, offsets, colours and table indices come from the static
 * numbers array. Display texts and resource paths come from the static strings array, which the
 * static initializer fills by decoding stored values. initNumbers must therefore run before
 * initStrings. render takes the anchor from the caller and uses drawTexturedModalRect to blit each
 * icon from the bound texture.
 */
package garvira.feature.type.potionstatus;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

import garvira.feature.FeatureDraggable;
import garvira.ui.util.RoundedRect;
import garvira.util.ScreenPosition;

public class ModPotionStatus extends FeatureDraggable {

    private ScreenPosition pos = ScreenPosition.fromRelativePosition(0.5, 0.5);
    /**
     * Filled once in the static initializer; every index the class reads lies between 0 and 24.
     */
    private static int[] numbers;
    protected FontRenderer fontRendererObj;
    /**
     * Nine entries decoded at class load; an entry filled by either cipher helper is null when its
     * decryption threw.
     */
    private static String[] strings;
    /**
     * Depth given to every vertex in drawTexturedModalRect; defaults to 0.0f.
     */
    protected float zLevelFloat;

    static {
        // Order matters: initStrings reads its slot indices and cipher mode from numbers, so that
        // table must exist first.
        initNumbers();
        initStrings();
    }

    /**
     * Comparison helpers that stand in for the plain operators; isLess bounds the XOR loop.
     */
    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    public ModPotionStatus() {
        // Slot 0 holds the display name and slot 1 the icon path; slot 0 comes from
        // decryptWithCipher, so a failed decryption leaves name null.
        name = strings[numbers[0]];
        icon = new ResourceLocation(strings[numbers[1]]);
    }

    @Override
    public int getWidth() {
        // Fixed at 101 px wide and, in getHeight, 154 px tall, regardless of how many effects are
        // active.
        return numbers[2];
    }

    @Override
    public int getHeight() {
        return numbers[3];
    }

    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        int offset = numbers[0];
        // Texture coordinates are pixel positions scaled by 1/256, so a textureX of 36 maps to u =
        // 0.140625; offset is 0, so the quad spans x to x+width and y to y+height.
        float uScale = 0.00390625f;
        float vScale = 0.00390625f;
        Tessellator tessellator = Tessellator.getInstance();
        WorldRenderer worldRenderer = tessellator.getWorldRenderer();
        worldRenderer.begin(numbers[4], DefaultVertexFormats.POSITION_TEX);
        // The four vertices run bottom-left, bottom-right, top-right, top-left, each paired with
        // the matching texture corner.
        worldRenderer.pos(x + offset, y + height, this.zLevelFloat).tex((textureX + offset) * uScale, (textureY + height) * vScale).endVertex();
        worldRenderer.pos(x + width, y + height, this.zLevelFloat).tex((textureX + width) * uScale, (textureY + height) * vScale).endVertex();
        worldRenderer.pos(x + width, y + offset, this.zLevelFloat).tex((textureX + width) * uScale, (textureY + offset) * vScale).endVertex();
        worldRenderer.pos(x + offset, y + offset, this.zLevelFloat).tex((textureX + offset) * uScale, (textureY + offset) * vScale).endVertex();
        tessellator.draw();
    }

    // Decodes a Base64 string and decrypts it with a key derived from the digest of customKey
    private static String decryptWithCipher(String encoded, String customKey) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // The whole digest becomes the key bytes, so the key length equals the digest length.
            byte[] keyDigest = messageDigest.digest(customKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyDigest, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[14], secretKey);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Same as decryptWithCipher, but with DES and the digest cut to eight bytes
    private static String decryptDes(String encoded, String customKey) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] keyDigest = messageDigest.digest(customKey.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf keeps the first eight digest bytes, the key size DES takes, and would
            // pad with zeros if the digest were shorter.
            byte[] desKeyBytes = Arrays.copyOf(keyDigest, numbers[15]);
            SecretKeySpec desKey = new SecretKeySpec(desKeyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[14], desKey);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Nine slots; the indices below resolve to 0 through 8, so each slot is written exactly
        // once.
        strings = new String[numbers[24]];
        strings[numbers[0]] = decryptWithCipher("", "");
        strings[numbers[1]] = decryptXor("", "");
        strings[numbers[14]] = decryptWithCipher("", "");
        strings[numbers[18]] = decryptWithCipher("", "");
        strings[numbers[19]] = decryptDes("", "");
        strings[numbers[9]] = decryptWithCipher("", "");
        strings[numbers[20]] = decryptXor("", "");
        strings[numbers[4]] = decryptDes("", "");
        strings[numbers[15]] = decryptDes("", "");
    }

    @Override
    public void render(ScreenPosition screenPosition) {
        // Text starts 21 px right of the anchor and rows are shifted up by 14; rowY begins at 16
        // and grows by rowSpacing per effect.
        int textOffsetX = numbers[5];
        int offsetY = numbers[6];
        int entryWidth = numbers[7];
        int rowY = numbers[8];
        Collection<PotionEffect> effects = mc.thePlayer.getActivePotionEffects();
        // Nothing is drawn, not even the background, when no effects are active.
        if (isZero(effects.isEmpty() ? 1 : 0)) {
            if (isNonZero(this.backgroundEnabled ? 1 : 0)) {
                if (isNonZero(this.rounded ? 1 : 0)) {
                    // Padding is reset to 5 on both axes every frame. The rounded box reaches 20
                    // px further left to cover the icons. With two effects the bottom edge is y +
                    // FONT_HEIGHT + 5 + 16*2 + 14. Fill is (0,0,0) at alpha 150.
                    int padX = this.paddingX = numbers[9];
                    int padY = this.paddingY = numbers[9];
                    RoundedRect.drawRoundedRect(screenPosition.getAbsoluteX() - padX - numbers[10], screenPosition.getAbsoluteY() - padY, screenPosition.getAbsoluteX() + this.getWidth() + padX, screenPosition.getAbsoluteY() + this.font.FONT_HEIGHT + padY + rowY * effects.size() + offsetY, this.roundRadius, new Color(numbers[0], numbers[0], numbers[0], numbers[11]).getRGB());
                } else {
                    int padX = this.paddingX = numbers[9];
                    int padY = this.paddingY = numbers[9];
                    Gui.drawRect(screenPosition.getAbsoluteX() - padX, screenPosition.getAbsoluteY() - padY, screenPosition.getAbsoluteX() + this.getWidth() + padX, screenPosition.getAbsoluteY() + this.font.FONT_HEIGHT + padY + rowY * effects.size() + offsetY, new Color(numbers[0], numbers[0], numbers[0], numbers[11]).getRGB());
                }
            }
            // Resets the colour to opaque white and turns lighting off so icons and text are not
            // tinted by earlier GL state.
            GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
            GlStateManager.disableLighting();
            int rowSpacing = numbers[12];
            // With many effects, squeeze the rows into a fixed height
            if (isGreater(effects.size(), numbers[9])) {
                // Integer division: 7 effects give 132 / 6 = 22 px per row, while up to 5 effects
                // keep 33.
                rowSpacing = numbers[13] / (effects.size() - numbers[1]);
            }
            // Iterates a fresh call to getActivePotionEffects, not the effects collection used for
            // sizing.
            for (PotionEffect potionEffect : this.mc.thePlayer.getActivePotionEffects()) {
                Potion potion = Potion.potionTypes[potionEffect.getPotionID()];
                GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
                if (isNonZero(potion.hasStatusIcon() ? 1 : 0)) {
                    Minecraft.getMinecraft().getTextureManager().bindTexture(new ResourceLocation(strings[numbers[14]]));
                    int iconIndex = potion.getStatusIconIndex();
                    // Icons sit in an 8-wide grid of 18 px cells starting at v 198. Index 10 gives
                    // u = 10 % 8 * 18 = 36 and v = 198 + 10 / 8 * 18 = 216. The icon lands at x +
                    // 1.
                    this.drawTexturedModalRect(screenPosition.getAbsoluteX() + textOffsetX - numbers[10], screenPosition.getAbsoluteY() + rowY - offsetY, numbers[0] + iconIndex % numbers[15] * numbers[16], numbers[17] + iconIndex / numbers[15] * numbers[16], numbers[16], numbers[16]);
                }
                // An empty argument array means the translation gets no format arguments.
                String label = I18n.format(potion.getName(), new Object[numbers[0]]);
                // Amplifiers 1, 2 and 3 append a separator plus a translated suffix from slots
                // 3-4, 5-6 and 7-8; amplifier 0 or above 3 leaves the bare name.
                if (isEqual(potionEffect.getAmplifier(), numbers[1])) {
                    label = label + strings[numbers[18]] + I18n.format(strings[numbers[19]], new Object[numbers[0]]);
                } else if (isEqual(potionEffect.getAmplifier(), numbers[14])) {
                    label = label + strings[numbers[9]] + I18n.format(strings[numbers[20]], new Object[numbers[0]]);
                } else if (isEqual(potionEffect.getAmplifier(), numbers[18])) {
                    label = label + strings[numbers[4]] + I18n.format(strings[numbers[15]], new Object[numbers[0]]);
                }
                // Name and duration share x and the duration sits 10 px lower; both get a shadow
                // because 1 != 0 is true.
                this.font.drawString(label, screenPosition.getAbsoluteX() + textOffsetX, screenPosition.getAbsoluteY() + rowY - offsetY, numbers[21], numbers[1] != 0);
                String duration = Potion.getDurationString(potionEffect);
                this.font.drawString(duration, screenPosition.getAbsoluteX() + textOffsetX, screenPosition.getAbsoluteY() + rowY + numbers[22] - offsetY, numbers[23], numbers[1] != 0);
                // With the default 33 spacing, rows fall at 16, 49, 82 and so on.
                rowY += rowSpacing;
            }
        }
    }

    // Decodes a Base64 string and XORs it with the characters of customKey
    private static String decryptXor(String encoded, String customKey) {
        // Unlike the cipher helpers this has no catch, so exceptions reach the static initializer;
        // decoded bytes become a String first, so the XOR works on chars.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = customKey.toCharArray();
        int keyIndex = numbers[0];
        char[] encodedChars = encoded.toCharArray();
        int encodedLength = encodedChars.length;
        int index = numbers[0];
        while (isLess(index, encodedLength)) {
            char encodedChar = encodedChars[index];
            // The modulo wraps keyIndex so a short key repeats over longer input.
            decrypted.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(decrypted);
    }

    /**
     * Exact match used to choose the amplifier suffix.
     */
    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    /**
     * Takes the 1/0 encoding of a boolean, as render passes it.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    // Table of integer constants used throughout the class
    private static void initNumbers() {
        // Slots 1, 14 and 18 get 1, 2 and 3 from string lengths; the rest are literals.
        numbers = new int[25];
        ModPotionStatus.numbers[0] = 0;
        ModPotionStatus.numbers[1] = " ".length();
        ModPotionStatus.numbers[2] = 101;
        ModPotionStatus.numbers[3] = 154;
        ModPotionStatus.numbers[4] = 7;
        ModPotionStatus.numbers[5] = 21;
        ModPotionStatus.numbers[6] = 14;
        ModPotionStatus.numbers[7] = 80;
        ModPotionStatus.numbers[8] = 16;
        ModPotionStatus.numbers[9] = 5;
        ModPotionStatus.numbers[10] = 20;
        ModPotionStatus.numbers[11] = 150;
        ModPotionStatus.numbers[12] = 33;
        ModPotionStatus.numbers[13] = 132;
        ModPotionStatus.numbers[14] = "  ".length();
        ModPotionStatus.numbers[15] = 8;
        ModPotionStatus.numbers[16] = 18;
        ModPotionStatus.numbers[17] = 198;
        ModPotionStatus.numbers[18] = "   ".length();
        ModPotionStatus.numbers[19] = 4;
        ModPotionStatus.numbers[20] = 6;
        ModPotionStatus.numbers[21] = 0xFFFFFF;
        ModPotionStatus.numbers[22] = 10;
        ModPotionStatus.numbers[23] = 0x7F7F7F;
        ModPotionStatus.numbers[24] = 9;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
