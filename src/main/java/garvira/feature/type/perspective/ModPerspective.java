/*
 * Implements a free-look camera: a bound key toggles a look mode, or holds it when returnOnRelease
 * is set, that forces a third-person view and turns mouse movement into a separate camera yaw and
 * pitch instead of the player's rotation. keyboardEvent flips the state, copies the player's
 * rotation into the camera angles, and saves or restores thirdPersonView. overrideMouse feeds
 * mouse deltas into those angles and clamps pitch. getCameraYaw and getCameraPitch give the camera
 * angles while toggled and the player's otherwise. A static block fills the ints and strings
 * tables at class load, before any instance field or constructor reads them.
 */
package garvira.feature.type.perspective;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import garvira.event.impl.KeyEvent;
import garvira.event.old.EventTarget;
import garvira.feature.Feature;

public class ModPerspective extends Feature
{
    // Game Settings
    private int previousPerspective = ints[0];
    boolean isShownAlready;

    // Perspective Mod
    private float cameraYaw;
    private float cameraPitch;
    private boolean perspectiveToggled=ints[0]!= 0;

    // Config Settings
    boolean returnOnRelease = ints[ints[1]]!=0;
    public ModPerspective()
    {
        name=strings[ints[0]];
    }
    @EventTarget
    public void keyboardEvent(KeyEvent event)
    {
        // Only events for the perspective keybinding's key code reach the toggle logic; every
        // event still falls through to the toggle-perspective check below.
        if(isEqual(Keyboard.getEventKey(),mc.gameSettings.CLIENT_MOD_PERSPECTIVE.getKeyCode())) {
            // The key to enable the perspective mod was hit

            if (isNonZero(Keyboard.getEventKeyState()?ints[ints[1]] :ints[0])) {
                // Key was pressed
                perspectiveToggled = (isZero(perspectiveToggled?ints[ints[1]] :ints[0])?ints[ints[1]] :ints[0])!= 0;

                // The camera angles are captured on every press, turning on or off, so looking
                // always starts from where the player currently faces.
                cameraYaw = mc.thePlayer.rotationYaw;
                cameraPitch = mc.thePlayer.rotationPitch;

                // previousPerspective is saved before thirdPersonView is overwritten, so
                // disabling, on a second press or on release, restores the view the player had.
                if (isNonZero(perspectiveToggled?ints[ints[1]] :ints[0])) {
                    // Enable the perspective mod
                    previousPerspective = mc.gameSettings.thirdPersonView;
                    mc.gameSettings.thirdPersonView = ints[ints[1]];
                } else
                    // Disable the perspective mod
                    mc.gameSettings.thirdPersonView = previousPerspective;
            } else if (isNonZero(returnOnRelease?ints[ints[1]] :ints[0])) {
                // Key was released
                perspectiveToggled=ints[0]!=0;

                // Disable the perspective mod
                mc.gameSettings.thirdPersonView = previousPerspective;
            }
        }

        // Disables perspective when the toggle perspective key is used
        if (isEqual(Keyboard.getEventKey(),mc.gameSettings.keyBindTogglePerspective.getKeyCode()))
            perspectiveToggled= ints[0]!=0;
    }

    /**
     * Mouse deltas are consumed only when the game has input focus and the window is active;
     * focused but not toggled returns ints[1]!=0, which is true since ints[1] is 1, otherwise
     * control falls through to return ints[0]!=0.
     */
    public boolean overrideMouse()
    {
        if (isNonZero(mc.inGameHasFocus?ints[ints[1]] :ints[0]) && isNonZero(Display.isActive()?ints[ints[1]] :ints[0])) {
            if (isZero(perspectiveToggled?ints[ints[1]] :ints[0]))
                return ints[1]!=0;

            mc.mouseHelper.mouseXYChange();
            // Example: a sensitivity setting of 0.5 gives 0.5*0.6+0.2 = 0.5, factor 0.5*3-0.4 =
            // 1.1, and a deltaX of 10 turns the yaw by 10*1.1*0.15 = 1.65 degrees.
            float sensitivity = mc.gameSettings.mouseSensitivity * 0.6F + 0.2F;
            float factor = sensitivity * 3.0F - 0.4F;
            float yawChange = (float) mc.mouseHelper.deltaX * factor * 0.15F;
            float pitchChange = (float) mc.mouseHelper.deltaY * factor * 0.15F;

            // Yaw is left unbounded and may grow past 360; only pitch is limited.
            cameraYaw += yawChange;
            cameraPitch += pitchChange;

            // Pitch is clamped to the range -90 to 90; a NaN pitch compares as neither greater nor
            // less, so it passes both checks unchanged.
            if (isPositive(compareFloats(cameraPitch, 90.0F)))
                cameraPitch = 90.0F;
            if (isNegative(compareFloatsReversed(cameraPitch, -90.0F)))
                cameraPitch = -90.0F;


        }
        return ints[0]!=0;
    }

    /**
     * Same three-way result as compareFloats, except NaN maps to 1 here and to -1 there.
     */
    private static int compareFloatsReversed(float a, float b)
    {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }

    private static int compareFloats(float a, float b)
    {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static boolean isNegative(int a)
    {
        return a < 0;
    }

    /**
     * Callers can use this unconditionally, since outside look mode it just returns the player's
     * real pitch.
     */
    public float getCameraPitch() {
        if (isNonZero(perspectiveToggled?ints[ints[1]] :ints[0]))
            return cameraPitch;
        else
            return mc.thePlayer.rotationPitch;
    }

    public float getCameraYaw() {
        if (isNonZero(perspectiveToggled?ints[ints[1]] :ints[0]))
            return cameraYaw;
        else
            return mc.thePlayer.rotationYaw;
    }

    /**
     * Hashes string2, uses the digest bytes as the Blowfish key, and decrypts in mode ints[2],
     * which is 2, Cipher.DECRYPT_MODE; the Base64-decoded string1 is the input and UTF-8 text the
     * output, while any exception is printed and yields null.
     */
    private static String decryptBlowfish(String string1, String string2)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    private static boolean isNonZero(int a)
    {
        return a != 0;
    }
    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }
    /**
     * initInts must run before initStrings, because initStrings indexes with ints and
     * decryptBlowfish reads ints[2].
     */
    static
    {
        initInts();
        initStrings();
    }
    /**
     * ints[1] and ints[2] are the lengths of one- and two-space strings, 1 and 2.
     */
    private static void initInts()
    {
        ints = new int[3];
        ints[0] = (144+59-64+67^62+120-148+110)&(0x3D^0x58^(0x2B^0x10)^-" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
    }
    private static void initStrings()
    {
        strings = new String[ints[1]];
        strings[ints[0]] = decryptBlowfish("","");
    }
    /**
     * These declarations have no initializer, so despite coming after the static block they do not
     * overwrite the arrays it built; adding one would.
     */
    private static int[] ints;
    private static String[] strings;
}
