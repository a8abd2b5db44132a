/*
 * Switches the running game client's session to another account, either by a Yggdrasil login with
 * mail and password, by the MicrosoftAuthenticator's credential login, or as an offline name with
 * no login at all. A lazily created singleton owns one UserAuthentication; setUser logs it out,
 * sets the new credentials, logs in, builds a Session from the selected profile and writes the
 * authentication object as JSON into a per-class folder under the mods directory. A static
 * initializer fills the index table constants and then the string table strings, which supply
 * token checks, notification text, user types and file names.
 */
package garvira.account;

import com.mojang.authlib.Agent;
import com.mojang.authlib.AuthenticationService;
import com.mojang.authlib.UserAuthentication;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.util.UUIDTypeAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

import garvira.feature.FeatureSettings;
import garvira.noftication.Notification;
import garvira.noftication.NotificationManager;
import garvira.noftication.NotificationType;
import garvira.util.FileManager;
import garvira.util.openauth.microsoft.MicrosoftAuthResult;
import garvira.util.openauth.microsoft.MicrosoftAuthenticationException;
import garvira.util.openauth.microsoft.MicrosoftAuthenticator;

public class SessionChanger {

    /**
     * Filled once by the static initializer and always indexed through constants, so entry i sits
     * at strings[constants[i]].
     */
    private static String[] strings;

    /**
     * Base64-decodes the data and XORs it with the repeating key.
     *
     * @param data encoded string
     * @param key XOR key
     * @return the decoded String
     */
    private static String decodeXorString(String data, String key) {
        // Base64 bytes are turned back into UTF-8 text first, so the XOR below works on chars, not
        // on raw bytes.
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keys = key.toCharArray();
        // The key index wraps through the modulo below: with a three-char key, chars 0, 1, 2 and 3
        // use key chars 0, 1, 2 and 0 again.
        int keyIndex = constants[0];
        for (char ch : data.toCharArray()) {
            stringBuilder.append((char) (ch ^ keys[keyIndex % keys.length]));
            keyIndex++;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Uses the digest of the UTF-8 key as the secret key and decrypts the Base64 input; any
     * exception is printed and null is returned, so that table entry ends up null.
     */
    private static String decryptDesDigestKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest
                    .getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Like decryptDesDigestKey, but Arrays.copyOf cuts or zero-pads the digest to constants[8],
     * which is 8 bytes, the length a DES key takes.
     */
    private static String decryptDesPaddedKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Replaced by save, so after a login it holds the object that was written to disk.
     */
    private UserAuthentication auth;

    private static SessionChanger instance;

    /**
     * The first call builds the instance and every later call returns that same one.
     */
    public static SessionChanger getInstance() {
        if (isNull(SessionChanger.instance))
            SessionChanger.instance = new SessionChanger();
        return SessionChanger.instance;
    }

    private void setSession(Session session) {
        // Writes the client's session field directly, so the new account takes effect without a
        // restart.
        Minecraft.getMinecraft().session = session;
    }

    private SessionChanger() {
        // Each instance gets a fresh random client token for its authentication service.
        final UUID clientToken = UUID.randomUUID();
        final AuthenticationService as = new YggdrasilAuthenticationService(Minecraft
                .getMinecraft().getProxy(), clientToken
                .toString());
        this.auth = as.createUserAuthentication(Agent.MINECRAFT);
        as.createMinecraftSessionService();
    }

    public void setUser(String mail, String password) {
        // Skips the login when the current username already equals mail and the current token
        // differs from strings[0].
        if (isTrue(Minecraft.getMinecraft().getSession().getUsername().equals(mail) ? 1 : 0) && !isTrue(Minecraft.getMinecraft().getSession().getToken().equals(strings[constants[0]]) ? 1 : 0))
            return;
        auth.logOut(); // logout
        auth.setUsername(mail); // set new username
        auth.setPassword(password); // set new password

        try {
            // logIn throws on failure; the catch below then leaves the current session unchanged.
            auth.logIn(); // try to log in
            // UUIDTypeAdapter.fromUUID gives the profile id in its compact form with no dashes.
            Session session = new Session((this.auth.getSelectedProfile()).getName(), UUIDTypeAdapter.fromUUID((this.auth.getSelectedProfile()).getId()), this.auth.getAuthenticatedToken(), this.auth.getUserType().getName()); // new session
            this.setSession(session);
            save(auth); // save in file
        } catch (Exception e) {
            e.printStackTrace();
            // The notification takes two table strings and constants[2], which is 2, as its last
            // argument; render is called right after show.
            NotificationManager.show(
                    new Notification(
                            NotificationType.ERROR,
                            strings[constants[1]],
                            strings[constants[2]],
                            constants[2]));
            NotificationManager.render();
        }
    }

    /**
     * simple functions to save the AuthService object in a file
     *
     * @param authentication a object returned by Entering the User & pw in setUser void
     */

    public void save(UserAuthentication authentication) {
        // The stored object is what savePropertiesToFile serializes.
        this.auth = authentication;
        this.savePropertiesToFile();
    }

    public void setUserOffline(String username) {
        // normal offline fast session changeing
        auth.logOut(); // logout
        // The offline name is used as both the username and the id, and token and user type come
        // from the string table.
        Session session = new Session(username, username, strings[constants[4]], strings[constants[5]]); // new session
        this.setSession(session);
    }

    public void setUserMicrosoft(String mail, String password) {
        MicrosoftAuthenticator microsoftAuthenticator = new MicrosoftAuthenticator();
        try {
            MicrosoftAuthResult result = microsoftAuthenticator.loginWithCredentials(mail, password);

            // On MicrosoftAuthenticationException the trace is printed and the old session stays
            // in place.
            Minecraft.getMinecraft().session = new Session(
                    result.getProfile().getName(),
                    result.getProfile().getId(),
                    result.getAccessToken(),
                    strings[constants[3]]
            );
        } catch (MicrosoftAuthenticationException e) {
            e.printStackTrace();
        }
    }

    public HashMap<FeatureSettings, Object> loadPropertiesFromFile() {
        try {
            // The JSON is read into a raw HashMap, so its keys and values are whatever the JSON
            // parser produces for that type.
            HashMap<FeatureSettings, Object> map = FileManager.readFromJson(new File(getFolder(), strings[constants[6]]), HashMap.class);
            System.out.println(map);
            return map;
        } catch (Exception exception) {
            // On any read failure the current auth object is written out and the method returns
            // null, so callers must handle null.
            System.out.println(strings[constants[7]]);
            savePropertiesToFile(); // create new file
        }
        return null;
    }

    public void savePropertiesToFile() {
        // The result of delete is ignored; the write below happens either way.
        new File(this.getFolder(), strings[constants[8]]).delete(); // delete file
        FileManager.writeJsonToFile(new File(this.getFolder(), strings[constants[9]]), auth);
    }

    private File getFolder() {
        File folder;
        // The folder is named after the class's simple name, and mkdirs runs on every call with
        // its result ignored.
        folder = new File(FileManager.getModsDir(), this.getClass().getSimpleName());
        folder.mkdirs();
        return folder;
    }

    /**
     * index values used to access the string table
     */
    private static int[] constants;

     private static boolean isLessThan(int arg1, int arg2) {
         return arg1 < arg2;
     }

     private static boolean isNull(Object object) {
         return object == null;
     }

     /**
      * Paired with ternaries that turn booleans into 1 or 0 before the check.
      */
     private static boolean isTrue(int value) {
         return value != 0;
     }

    /**
     * initialize int values
     */
    private static void initConstants() {
        // Each entry equals its own index, so constants[i] is i for 0 to 10.
        constants = new int[11];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2; // also used as Cipher.DECRYPT_MODE
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
    }

    /**
     * initialize encrypted string values
     */
    private static void initStrings() {
        // Sized by constants[10], which is 10, so valid indices run from 0 to 9.
        strings = new String[constants[10]];
        strings[constants[0]] = decodeXorString("", "");
        strings[constants[1]] = decodeXorString("", "");
        strings[constants[2]] = decryptDesDigestKey("", "");
        strings[constants[3]] = decryptDesDigestKey("", "");
        strings[constants[4]] = decryptDesDigestKey("", "");
        strings[constants[5]] = decryptDesDigestKey("", "");
        strings[constants[6]] = decryptDesPaddedKey("", "");
        strings[constants[7]] = decryptDesDigestKey("", "");
        strings[constants[8]] = decodeXorString("", "");
        strings[constants[9]] = decryptDesDigestKey("", "");
    }

    static {
        // The order matters: initStrings and the decode helpers read constants, so filling strings
        // first would throw a NullPointerException.
        initConstants();
        initStrings();
    }
}
