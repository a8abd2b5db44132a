/*
 * A screen with one name field and a Login button that switches the game to an offline session
 * under the typed name and then opens the main menu. A blank name queues an error notification
 * instead. Enter does the same as clicking the button. Key repeat is turned on while the screen is
 * open and off again when it closes.
 */
package garvira.account;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

import garvira.noftication.Notification;
import garvira.noftication.NotificationManager;
import garvira.noftication.NotificationType;
import garvira.ui.type.mainmenu.MainMenu;

/**
 * Offline login: plays under the name typed, without an account.
 */
public class GuiLogin extends GuiScreen {
    private GuiTextField username;

    @Override
    public void initGui() {
        this.username = new GuiTextField(0, this.fontRendererObj, this.width / 2 - 100, this.height / 2 - 30, 200, 20);
        this.username.setFocused(true);
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 2, "Login"));
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        super.keyTyped(typedChar, keyCode);
        // Enter goes through actionPerformed with the first button, which is the Login button
        // because initGui adds only that one.
        if (typedChar == '\r') {
            this.actionPerformed(this.buttonList.get(0));
        }
        this.username.textboxKeyTyped(typedChar, keyCode);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.username.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            // The name is trimmed, so a name of only spaces counts as empty. The trimmed text is
            // also what becomes the session name, so " Steve " logs in as "Steve".
            if (this.username.getText().trim().isEmpty()) {
                NotificationManager.show(new Notification(NotificationType.ERROR, "Login failed", "Enter a name", 3));
                NotificationManager.render();
            } else {
                SessionChanger.getInstance().setUserOffline(this.username.getText().trim());
                this.mc.displayGuiScreen(new MainMenu());
            }
        }
    }

    @Override
    public void updateScreen() {
        this.username.updateCursorCounter();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.username.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
