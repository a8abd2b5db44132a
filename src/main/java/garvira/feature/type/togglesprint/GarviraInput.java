/*
 * Builds the player's movement input each tick from the key bindings and adds a toggle-sprint
 * mode. updatePlayerMoveState turns the forward, back, left, right, jump and sneak keys into
 * movement values. When the toggle-sprint feature is enabled, it also tracks how long the sprint
 * key has been held in sprintWasPressed and keeps a sticky sprint flag. getDisplayText reads that
 * flag and the player's state to pick a status label. The labels are decoded into displayTexts
 * once, when the class is loaded.
 */
package garvira.feature.type.togglesprint;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.potion.Potion;
import net.minecraft.util.MovementInput;

import garvira.feature.FeatureInstances;

public class GarviraInput extends MovementInput {

    /**
     * Static initialization fills constants before any instance exists, so these initializers can
     * index it; constants[0] is 0, so both counters start at 0 and sprint starts false.
     */
    private int sneakWasPressed = constants[0];
    /**
     * Sticky sprint state that persists between ticks; it is flipped by a fresh sprint-key press
     * and read by getDisplayText.
     */
    private boolean sprint = constants[0x0] != 0;
    private int sprintWasPressed = constants[0];
    private Minecraft mc;
    private EntityPlayerSP player;
    private GameSettings gameSettings;
    private static int[] constants;

    public GarviraInput(GameSettings gameSettingsIn) {
        gameSettings = gameSettingsIn;
        mc = Minecraft.getMinecraft();
    }

    /**
     * Updates the keyboard state to reflect whether keys are being pressed,
     * whether the player is sneaking, and performs the sneaking "slowdown"
     */
    @Override
    public void updatePlayerMoveState() {
        // Cached for the using-item and blindness checks and the setSprinting call at the end of
        // this method.
        player = mc.thePlayer;
        this.moveStrafe = 0.0F;
        this.moveForward = 0.0F;

        if (isNonZero(this.gameSettings.keyBindForward.isKeyDown() ? 1 : 0)) {
            ++this.moveForward;
        }

        if (isNonZero(this.gameSettings.keyBindBack.isKeyDown() ? 1 : 0)) {
            --this.moveForward;
        }

        if (isNonZero(this.gameSettings.keyBindLeft.isKeyDown() ? 1 : 0)) {
            ++this.moveStrafe;
        }

        if (isNonZero(this.gameSettings.keyBindRight.isKeyDown() ? 1 : 0)) {
            --this.moveStrafe;
        }

        this.jump = this.gameSettings.keyBindJump.isKeyDown();
        this.sneak = this.gameSettings.keyBindSneak.isKeyDown();

        if (isNonZero(this.sneak ? 1 : 0)) {
            // Sneaking scales movement to 30%, so one held key gives 0.3 instead of 1.0.
            this.moveStrafe *= 0.3F;
            this.moveForward *= 0.3F;
        }

        if (isNonZero(FeatureInstances.getModToggleSprint().isEnabled() ? 1 : 0)) {
            if (isNonZero(this.gameSettings.keyBindSprint.isKeyDown() ? 1 : 0)) {
                // Counter 0 means a fresh press. It becomes -1 if sprint was on and 1 if it was
                // off, and sprint flips.
                if (isZero(this.sprintWasPressed)) {
                    this.sprintWasPressed = isNonZero(this.sprint ? 1 : 0) ? constants[1] : constants[2];
                    this.sprint = isZero(this.sprint ? 1 : 0) ? (constants[2] & 1) != 0 : (constants[0] & 1) != 0;
                } else if (isPositive(this.sprintWasPressed)) {
                    // Only presses that turned sprint on count up, one per tick held, so the
                    // release branch can measure the hold.
                    this.sprintWasPressed += constants[2];
                }
            } else {
                // Holding the key longer than keyHoldTicks acts as a hold, not a toggle
                if (isPositive(FeatureInstances.getModToggleSprint().keyHoldTicks) && isGreater(
                        this.sprintWasPressed, FeatureInstances.getModToggleSprint().keyHoldTicks))
                    this.sprint = (constants[0] & 1) != 0;
                // Reset on every tick the key is up, so the next press is seen as fresh.
                this.sprintWasPressed = constants[0];
            }
        } else this.sprint = (constants[0] & 1) != 0;
        // This only ever turns sprinting on; it does not clear it when the conditions fail.
        if (isNonZero(this.sprint ? 1 : 0) &&
        /**
         * Only sprint while moving forward at full speed
         */
                isZero(compareFloat(this.moveForward, 1.0F)) &&
                /**
                 * and not while using an item or blinded
                 */
                isZero(player.isUsingItem() ? 1 : 0) && isZero(
                player.isPotionActive(Potion.blindness) ? 1 : 0))
            player.setSprinting(constants[2] != 0);

    }

    private static void initConstants() {
        constants = new int[0xA];
        // Both XOR terms are 0x4f, so this evaluates to 0.
        constants[0x0] = (0xd4 ^ 0x9b) & ~(0xd0 ^ 0x9f);
        // Index 1 is -1, the counter value for a press that turned sprint off.
        constants[0x1] = -" ".length();
        constants[0x2] = " ".length();
        // Index 3 is 2, the value of Cipher.DECRYPT_MODE used by the decrypt helpers.
        constants[0x3] = "  ".length();
        constants[0x4] = "   ".length();
        constants[0x5] = 0x26 ^ 0x22;
        constants[0x6] = 0x15 ^ 0x10;
        constants[0x7] = 1 ^ 7;
        constants[0x8] = 0x28 ^ 0x2f;
        constants[0x9] = 0x35 ^ 0x3d;
    }

    private static String decryptDes(final String s, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder()
                    .decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String getDisplayText() {
        // The default label, used when none of the states below holds.
        String text = displayTexts[constants[0]];
        boolean flying = mc.thePlayer.capabilities.isFlying;
        boolean riding = mc.thePlayer.isRiding();
        boolean sneaking = gameSettings.keyBindSneak.isKeyDown();
        boolean sprinting = gameSettings.keyBindSprint.isKeyDown();

        // The first match wins: toggled sprint, then sneak from the last move-state update, then
        // the live sneak key, the live sprint key, riding and flying.
        if (isNonZero(sprint ? 1 : 0))
            text = displayTexts[constants[2]];
        else if (isNonZero(sneak ? 1 : 0))
            text = displayTexts[constants[3]];
        else if (isNonZero(sneaking ? 1 : 0))
            text = displayTexts[constants[4]];
        else if (isNonZero(sprinting ? 1 : 0))
            text = displayTexts[constants[5]];
        else if (isNonZero(riding ? 1 : 0))
            text = displayTexts[constants[6]];
        else if (isNonZero(flying ? 1 : 0))
            text = displayTexts[constants[7]];

        return text.trim();
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static String decryptCipher(final String s, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder()
                    .decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static int compareFloat(final float n, final float n2) {
        // Returns 1, 0 or -1 like Float.compare, but with plain operators, so NaN yields -1.
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initDisplayTexts() {
        (displayTexts = new String[constants[8]])[constants[0]] = decryptCipher("", "");
        displayTexts[constants[2]] = decryptDes("", "");
        displayTexts[constants[3]] = decryptXor("", "");
        displayTexts[constants[4]] = decryptXor("", "");
        displayTexts[constants[5]] = decryptDes("", "");
        displayTexts[constants[6]] = decryptCipher("", "");
        displayTexts[constants[7]] = decryptCipher("", "");
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static String decryptXor(final String s, final String str) {
        final String s2 = new String(Base64.getDecoder()
                .decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = str.toCharArray();
        int n = constants[0];
        final char[] charArray2 = s2.toCharArray();
        for (int length = charArray2.length, i = constants[0]; isLess(i, length); ++i) {
            // The key repeats: with a 3-character key, character 4 is XORed with key[1].
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    static {
        // initConstants must run first, because initDisplayTexts and the decrypt helpers index
        // constants.
        initConstants();
        initDisplayTexts();
    }

    /**
     * It has no initializer, so the array assigned in the static block above is not overwritten by
     * this later declaration.
     */
    private static String[] displayTexts;
}
