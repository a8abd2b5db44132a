package garvira.ui.util;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public class GuiCheckBox extends GuiButton {
   
  /**
   * State of the checkbox
   */
  public boolean checked;
  
  private static final Color X_COLOR = Color.RED;
  private static final Color CHECK_COLOR = Color.GREEN;
  private static final String X, CHECK;
  private static int[] initIntConstantsArray;
  private static String[] initStringConstantsArray;

  /**
   * Creates a checkbox button on the x and y specified
   * 
   * @param buttonId ID of the button
   * @param x X coordinate
   * @param y Y coordinate
   */
  public GuiCheckBox(final int buttonId, final int x, final int y) {
    this(buttonId, x, y, false);
  }

  /**
   * Creates a checkbox button on the x and y specified
   * 
   * @param buttonId ID of the button
   * @param x X coordinate
   * @param y Y coordinate
   * @param checked Current state of the button
   */
  public GuiCheckBox(final int buttonId, final int x, final int y, final boolean checked) {
    this(buttonId, x, y, 20, 20, checked);
  }

  /**
   * Creates a checkbox button on the x and y specified with the width and height specified
   * 
   * @param buttonId ID of the button
   * @param x X coordinate
   * @param y Y coordinate
   * @param buttonWidth Width of the button
   * @param buttonHeight Height of the button
   */
  public GuiCheckBox(final int buttonId, final int x, final int y, final int buttonWidth, final int buttonHeight) {
    this(buttonId, x, y, buttonWidth, buttonHeight, false);
  }

  /**
   * Creates a checkbox button on the x and y specified with the width and height specified
   * 
   * @param buttonId ID of the button
   * @param x X coordinate
   * @param y Y coordinate
   * @param buttonWidth Width of the button
   * @param buttonHeight Height of the button
   * @param checkedState Current state of the button
   */
  public GuiCheckBox(final int buttonId, final int x, final int y, final int buttonWidth, final int buttonHeight, final boolean checkedState) {
    super(buttonId, x, y, buttonWidth, buttonHeight, initStringConstantsArray[initIntConstantsArray[0]]);
    checked = checkedState;
  }
  
  /**
   * Method executed when the user presses the checkbox
   * 
   * @param minecraftIn Instance of the Minecraft class
   * @param mouseX Current mouse x coordinate
   * @param mouseY Current mouse y coordinate
   */
  @Override
  public boolean mousePressed(final Minecraft minecraftIn, final int mouseX, final int mouseY) {
     final boolean pressed; 
    if ( pressed = super.mousePressed(minecraftIn, mouseX, mouseY)) {
      checked = !checked;
      return pressed;
    } else {
      System.out.println();
      return pressed;
    }
  }
  
  // Base64-decodes the text and decrypts it with DES, keyed by the first 8 bytes of the MD5 of the secret
  private static String decryptDes(final String strToDecrypt, final String secret) {
    try {
      final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), initIntConstantsArray[8]), "DES");
      final Cipher cipher = Cipher.getInstance("DES");
      cipher.init(initIntConstantsArray[6], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (final Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  
  // Base64-decodes the text and decrypts it with Blowfish, keyed by the MD5 of the secret
  private static String decryptBlowfish(final String strToDecrypt, final String secret) {
    try {
      final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      final Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(initIntConstantsArray[6], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (final Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  
  /**
   * Draws the button
   * 
   * @param mc Instance of the Minecraft class
   * @param mouseX Current mouse x coordinate
   * @param mouseY Current mouse y coordinate
   */
  @Override
  public void drawButton(final Minecraft mc, final int mouseX, final int mouseY) {
    if (visible) {
      final FontRenderer fontrenderer = mc.fontRendererObj;
      mc.getTextureManager().bindTexture(buttonTextures);
      GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F); 
      hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
      int hoverState = getHoverState(hovered);
      GlStateManager.enableBlend();
      GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
      GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      this.drawTexturedModalRect(xPosition, yPosition, 0, 46 + hoverState * 20, width / 2, height);
      this.drawTexturedModalRect((xPosition + width / 2), yPosition, 200 - width / 2, 46 + hoverState * 20, width / 2, height);
      mouseDragged(mc, mouseX, mouseY);
      displayString = initStringConstantsArray[1];
      int strColor = X_COLOR.getRGB();
      if (checked) {
        displayString = initStringConstantsArray[2];
        strColor = CHECK_COLOR.getRGB();
      }
      drawCenteredString(fontrenderer, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, strColor);
    }
  }

  /**
   * Return the current state of the checkbox
   * 
   * @return Checked state
   */
  public boolean isChecked() {
    return checked;
  }

  /**
   * Changes the checked state of the button
   * 
   * @param checked Checked state
   */
  public void setChecked(final boolean checked) {
    this.checked = checked;
  }
  
  private static boolean isZero(final int n) {
    return n == 0;
  }
  
  private static boolean isNonZero(final int n) {
    return n != 0;
  }
  
  private static boolean isGreaterOrEqual(final int n1, final int n2) {
    return n1 >= n2;
  }
  
  private static boolean isLess(final int n1, final int n2) {
    return n1 < n2;
  }
  
  static {
    initInts();
    initStrings();
    X = initStringConstantsArray[3];
    CHECK = initStringConstantsArray[4];
  }
  
  private static void initInts() {
    initIntConstantsArray = new int[12];
    initIntConstantsArray[0] = 0;
    initIntConstantsArray[1] = 20;
    initIntConstantsArray[2] = 1;
    initIntConstantsArray[3] = 770;
    initIntConstantsArray[4] = 771;
    initIntConstantsArray[5] = 46;
    initIntConstantsArray[6] = 2;
    initIntConstantsArray[7] = 200;
    initIntConstantsArray[8] = 8;
    initIntConstantsArray[9] = 3;
    initIntConstantsArray[10] = 4;
    initIntConstantsArray[11] = 5;
  }
  
  private static void initStrings() {
    initStringConstantsArray = new String[initIntConstantsArray[11]];
    initStringConstantsArray[initIntConstantsArray[0]] = decryptDes("", "");
    initStringConstantsArray[initIntConstantsArray[2]] = decryptBlowfish("sECAsPaley0=", "BPZxc");
    initStringConstantsArray[initIntConstantsArray[6]] = decryptDes("", "");
    initStringConstantsArray[initIntConstantsArray[9]] = decryptBlowfish("0bMTfEJN3Z4=", "gagzW");
    initStringConstantsArray[initIntConstantsArray[10]] = decryptDes("", "");
  }
  
}
