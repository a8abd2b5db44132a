/*
 * Builds a settings screen with nine game options in two columns, plus a reset button and a done
 * button. A static initializer fills an int table of indices, offsets, ids and colours, then a
 * table of five label keys produced by three string-decoding routines, then the option list.
 * initGui, actionPerformed and drawScreen all index these tables, so the initializer's order
 * matters. initGui creates the buttons, actionPerformed cycles options, saves and navigates, and
 * confirmClicked finishes the reset dialog and comes back to this screen.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiOtherSettingsOF extends GuiScreen implements GuiYesNoCallback
{

    /**
     * Set from labels[0] on each initGui and drawn centred at the top by drawScreen.
     */
    protected String title;
    private GameSettings settings;
    /**
     * Screen shown again when the done button (id 200) is pressed.
     */
    private GuiScreen prevScreen;
    private TooltipManager tooltipManager;
    private static GameSettings.Options[] enumOptions;
    
    
    /**
     * Five label keys: title, reset button, done button, and the reset dialog's two lines at
     * indices 3 and 4.
     */
    private static String[] labels;

    private static int[] constants;

    /**
     * Needs constants filled first, because the array size (5) and every slot index are read from
     * it.
     */
    private static void initLabels() {
		labels = new String[constants[19]];
		labels[constants[0]] = decryptDes("", "");
		labels[constants[12]] = decodeXor("", "");
		labels[constants[1]] = decodeXor("", "");
		labels[constants[14]] = decodeXor("", "");
		labels[constants[15]] = decryptWithDefaultCipher("", "");
	}

	// Indices, layout offsets, button ids and colours used throughout this screen
	private static void initConstants() {
		constants = new int[22];
		// Evaluates to 0: 0x16 ^ 0x74 is 0x62, and 0x62 & ~0x63 clears every bit.
		constants[0] = ((0x16 ^ 0x74) & ~(0x7F & 0x63));
		constants[1] = "  ".length();
		constants[2] = 155;
		constants[3] = 160;
		constants[4] = 6;
		constants[5] = 21;
		constants[6] = 12;
		constants[7] = 210;
		constants[8] = 100;
		constants[9] = 168;
		constants[10] = 11;
		constants[11] = 44;
		constants[12] = " ".length();
		constants[13] = 200;
		// Evaluates to 3: multiplication binds first (2 and 4), then 4 - 1 = 3, then 3 >>> 1 = 1,
		// and the XOR comes last, giving 2 ^ 1 = 3.
		constants[14] = " ".length() * "  ".length() ^ "  ".length() * "  ".length() - " ".length() >>> " ".length();
		constants[15] = 4;
		constants[16] = 9999;
		constants[17] = 0xFFFFFF;
		constants[18] = 9;
		constants[19] = 5;
		constants[20] = 7;
		constants[21] = 8;
	}

	/**
	 * Hashes the key, keeps the first 8 bytes as a DES key, and decrypts the Base64 text; any
	 * exception is printed and null is returned.
	 */
	private static String decryptDes(String encryptedText, String key) {
		String decryptedText = null;
		try {
			byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
			MessageDigest sha = MessageDigest.getInstance("");
			keyBytes = sha.digest(keyBytes);
			keyBytes = Arrays.copyOf(keyBytes, constants[21]);
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// constants[1] is 2, which is Cipher.DECRYPT_MODE.
			cipher.init(constants[1], secretKey);
			byte[] decodedEncryptedText = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decodedEncryptedText);
			decryptedText = new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedText;
	}

	private static String decryptWithDefaultCipher(String encryptedText, String key) {
		String decryptedText = null;
		try {
			byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
			MessageDigest sha = MessageDigest.getInstance("");
			keyBytes = sha.digest(keyBytes);
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init("  ".length(), secretKey);
			byte[] decodedEncryptedText = Base64.getDecoder().decode(encryptedText);
			byte[] decryptedBytes = cipher.doFinal(decodedEncryptedText);
			decryptedText = new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedText;
	}

	/**
	 * Base64-decodes the text to a UTF-8 string, then XORs each character with the key, cycling
	 * through the key.
	 */
	private static String decodeXor(String encryptedText, String key) {
		byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
		String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);

		StringBuilder decryptedText = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] encryptedChars = decodedString.toCharArray();

		int i = 0;
		for (char encryptedChar : encryptedChars) {
			// The key repeats: with a 3-character key, the character at position 4 uses
			// keyChars[1].
			char keyChar = keyChars[i % keyChars.length];
			decryptedText.append((char) (encryptedChar ^ keyChar));
			i++;
		}

		return String.valueOf(decryptedText);
	}
    
    
    public GuiOtherSettingsOF(GuiScreen parentScreen, GameSettings gameSettings)
    {
        this.tooltipManager = new TooltipManager(this);
        this.prevScreen = parentScreen;
        this.settings = gameSettings;
    }

    public void initGui()
    {
        this.title = I18n.format(labels[constants[0]], new Object[0]);
        this.buttonList.clear();
        for (int index = constants[0]; index < enumOptions.length; ++index)
        {
            GameSettings.Options option = enumOptions[index];
            // Two columns 160 apart: with width 400, index 3 (odd) gives x = 200 - 155 + 160 =
            // 205.
            int x = this.width / constants[1] - constants[2] + index % constants[1] * constants[3];
            // Rows are 21 apart: with height 240, index 3 is in row 1, so y = 40 + 21 - 12 = 49.
            int y = this.height / constants[4] + constants[5] * (index / constants[1]) - constants[6];

            if (option.getEnumFloat())
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
            else
            {
                // The button id is the option's ordinal, which actionPerformed later uses to look
                // the option up again.
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
        }

        // Reset button, id 210, placed 44 pixels above the done button at height / 6 + 179.
        this.buttonList.add(new GuiButton(constants[7], this.width / constants[1] - constants[8], this.height / constants[4] + constants[9] + constants[10] - constants[11], I18n.format(labels[constants[12]], new Object[constants[0]])));
        this.buttonList.add(new GuiButton(constants[13], this.width / constants[1] - constants[8], this.height / constants[4] + constants[9] + constants[10], I18n.format(labels[constants[1]], new Object[constants[0]])));
    }

    protected void actionPerformed(GuiButton button)
    {
        if (button.enabled)
        {
            // Ids below 200 are option ordinals; only GuiOptionButton instances are cycled here.
            if (button.id < constants[13] && button instanceof GuiOptionButton)
            {
                // Advances the option by one step, then refreshes the label from the option found
                // by the button's ordinal id.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), constants[12]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (button.id == constants[13])
            {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            if (button.id == constants[7])
            {
                this.mc.gameSettings.saveOptions();
                // Settings are saved before the dialog opens; the dialog uses labels 3 and 4 and
                // id 9999, which comes back to confirmClicked.
                GuiYesNo confirmScreen = new GuiYesNo(this, I18n.format(labels[constants[14]], new Object[constants[0]]), labels[constants[15]], constants[16]);
                this.mc.displayGuiScreen(confirmScreen);
            }
        }
    }

    /**
     * Resets every setting only on a yes answer; either way this screen is shown again, which runs
     * initGui and rebuilds the button labels.
     */
    public void confirmClicked(boolean result, int id)
    {
        if (result)
        {
            this.mc.gameSettings.resetSettings();
        }

        this.mc.displayGuiScreen(this);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Title is drawn centred at y = 15 in white (0xFFFFFF).
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[1], 15, constants[17]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after the buttons so they appear on top of them.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    static
    {
    	// Constants must come first, since initLabels and the option slots below read their sizes
    	// and indices from it.
    	initConstants();
    	initLabels();
    	// Nine slots, indices 0 to 8; the array index also sets each option's grid position in
    	// initGui.
    	GameSettings.Options[] options = new GameSettings.Options[constants[18]];
        options[constants[0]] = GameSettings.Options.LAGOMETER;
        options[constants[12]] = GameSettings.Options.PROFILER;
        options[constants[1]] = GameSettings.Options.WEATHER;
        options[constants[14]] = GameSettings.Options.TIME;
        options[constants[15]] = GameSettings.Options.USE_FULLSCREEN;
        options[constants[19]] = GameSettings.Options.FULLSCREEN_MODE;
        options[constants[4]] = GameSettings.Options.SHOW_FPS;
        options[constants[20]] = GameSettings.Options.AUTOSAVE_TICKS;
        options[constants[21]] = GameSettings.Options.ANAGLYPH;
        enumOptions = options;
    }
}
