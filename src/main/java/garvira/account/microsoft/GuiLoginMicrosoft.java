/*
 * A screen with email and password fields and a Login button that asks SessionChanger for a
 * Microsoft session. Success is judged by whether the game's Session object changed. If the same
 * object is still there afterwards, an error notification is queued. If a new one is there, the
 * main menu opens. Tab swaps focus between the fields, Enter acts as the button, and key repeat is
 * on only while the screen is open.
 */
package garvira.account.microsoft;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.Session;

import org.lwjgl.input.Keyboard;

import garvira.account.SessionChanger;
import garvira.noftication.Notification;
import garvira.noftication.NotificationManager;
import garvira.noftication.NotificationType;
import garvira.ui.type.mainmenu.MainMenu;

/**
 * Microsoft login: email and password; Tab moves between the fields.
 */
public class GuiLoginMicrosoft extends GuiScreen {
    private GuiTextField email;
    private GuiTextField password;

    @Override
    public void initGui() {
        this.email = new GuiTextField(0, this.fontRendererObj, this.width / 2 - 100, this.height / 2 - 60, 200, 20);
        // Only email starts focused. The Tab handler flips both flags, so starting from opposite
        // states keeps exactly one field focused.
        this.email.setFocused(true);
        this.password = new GuiTextField(1, this.fontRendererObj, this.width / 2 - 100, this.height / 2 - 30, 200, 20);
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
        // Each flag is inverted. With email focused and password not, one press leaves password
        // focused and email not.
        if (typedChar == '\t') {
            this.email.setFocused(!this.email.isFocused());
            this.password.setFocused(!this.password.isFocused());
        } else if (typedChar == '\r') {
            this.actionPerformed(this.buttonList.get(0));
        }
        // Every key goes to both fields. A GuiTextField ignores typing while unfocused, so only
        // the focused field changes.
        this.email.textboxKeyTyped(typedChar, keyCode);
        this.password.textboxKeyTyped(typedChar, keyCode);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.email.mouseClicked(mouseX, mouseY, mouseButton);
        this.password.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            // Kept so it can be compared by reference afterwards. If the game still holds this
            // very Session object, the login is treated as failed, whatever SessionChanger did.
            Session before = this.mc.getSession();
            SessionChanger.getInstance().setUserMicrosoft(this.email.getText(), this.password.getText());
            if (this.mc.getSession() == before) {
                NotificationManager.show(new Notification(NotificationType.ERROR, "Login failed", "Microsoft refused the sign-in", 3));
                NotificationManager.render();
            } else {
                this.mc.displayGuiScreen(new MainMenu());
            }
        }
    }

    @Override
    public void updateScreen() {
        this.email.updateCursorCounter();
        this.password.updateCursorCounter();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.email.drawTextBox();
        this.password.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
