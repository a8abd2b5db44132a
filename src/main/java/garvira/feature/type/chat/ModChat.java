/*
 * Collapses repeated chat messages and reads three display flags from the feature's settings map.
 * When an incoming component equals the last one remembered, a chat line is deleted by a negated
 * cycling id and plain-text components get a repeat counter appended; any other message becomes
 * the new reference and resets the counter. Static initialization fills an integer table first,
 * then a three-entry string table built from it, and the constructor reads that string table for
 * the feature name.
 */
package garvira.feature.type.chat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

import garvira.bridge.IBridge;
import garvira.event.impl.ChatEvent;
import garvira.feature.Feature;
import garvira.feature.FeatureSettings;

public class ModChat extends Feature {

    public boolean isTransparent = true;
    public boolean isTransparentTextBox = true;
    public boolean isAntiSpam = true;

    /**
     * Number placed in the next repeat suffix; reset to 2 on a new message and incremented after
     * each use, so the second copy shows 2 and the third shows 3.
     */
    public int spamCount;
    /**
     * Advanced once per chat event and wrapped at 1000, so it stays within 0 to 999.
     */
    public int cycleIndex;
    public IChatComponent lastChatComponent;
    IBridge bridge;

    public ModChat() {
        
        this.name = stringTable[0];
        this.bridge = Minecraft.getMinecraft();

        // Both maps are emptied first, so the defaults hold exactly the three keys added below.
        modSettings.clear();
        originalModSettings.clear();
        
        originalModSettings.put(FeatureSettings.ISTRANSPARENT, true);
        originalModSettings.put(FeatureSettings.ISTEXTBOXTRANSPARENT, true);
        originalModSettings.put(FeatureSettings.ANTISPAM, true);
    }

    @Override
    public void extraThings() {
    	try {
    		// A missing key becomes the text "null" through String.valueOf, which parses to false
    		// rather than throwing.
    		isTransparent = Boolean.parseBoolean(
		String.valueOf(modSettings.get(FeatureSettings.ISTRANSPARENT)));
        	isTransparentTextBox = Boolean.parseBoolean(
		String.valueOf(modSettings.get(FeatureSettings.ISTEXTBOXTRANSPARENT)));
        	isAntiSpam = Boolean.parseBoolean(
		String.valueOf(modSettings.get(FeatureSettings.ANTISPAM)));
    	} catch (NullPointerException ignored) {
    		return;
    	}
        
    }

    public void chat(ChatEvent event) {
        GuiNewChat guiNewChat = Minecraft.getMinecraft().ingameGUI.getChatGUI();
        // On the first event lastChatComponent is null, so equals returns false and the else
        // branch runs.
        if (event.getComponent().equals(lastChatComponent)) {
            // Repeated message: drop the previous line and re-post it with a repeat counter
            guiNewChat.deleteChatLine(-cycleIndex);
            // Other component kinds still lose the deleted line but get no counter.
            if (event.getComponent() instanceof ChatComponentText) {
                ChatComponentText chatComponentText = (ChatComponentText) event.getComponent();
                chatComponentText
                        .appendSibling(bridge.initChatText(stringTable[1] + spamCount++ + stringTable[2]));
                event.setComponent(event.getComponent());
            }
        } else {
            lastChatComponent = event.getComponent();
            spamCount = 2;
        }
	
		// Example: 999 plus 1 gives 1000, and the modulo turns it into 0.
		cycleIndex = (cycleIndex+1)%1000;
		event.setCancelled(true);
	
    }
	
	private static int[] intConstants;
	private static String[] stringTable;
	private static void initIntConstants() {
	    // Must run before initStringTable, which sizes its array with intConstants[4] (3) and
	    // indexes it with these values.
	    intConstants = new int[6];
	    intConstants[0] = 1;
	    intConstants[1] = 0;
	    intConstants[2] = 2;
	    intConstants[3] = 1000;
	    intConstants[4] = 3;
	    intConstants[5] = 8;
	}
	private static void initStringTable() {
	    stringTable = new String[intConstants[4]];
	    stringTable[intConstants[1]] = decryptBlowfish("LBnQgSjTOws=", "kriiZ");
	    stringTable[intConstants[0]] = decryptDes("7SVd11Rsrco=", "hftoj");
	    stringTable[intConstants[2]] = decryptBlowfish("xS4hOceg97Q=", "LGbmB");
	}
	static {
	    initIntConstants();
	    initStringTable();
	}
	private static String decryptBlowfish(String encrypted, String key) {
	    try {
	        // The key is the 16-byte MD5 of the key text; the input is Base64. Any failure prints
	        // a stack trace and returns null.
	        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
	        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
	        Cipher cipher = Cipher.getInstance("Blowfish");
	        cipher.init(Cipher.DECRYPT_MODE, keySpec);
	        byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
	        return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	        return null;
	    }
	}
	private static String decryptDes(String encrypted, String key) {
	    try {
	        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
	        // DES takes an 8-byte key, so the 16-byte MD5 output is cut to intConstants[5], which
	        // is 8.
	        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[5]), "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(Cipher.DECRYPT_MODE, keySpec);
	        byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
	        return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	        return null;
	    }
	}

}
