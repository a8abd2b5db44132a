/*
 * Checks two optifine field locators against the Minecraft class: FieldLocatorName looks a field
 * up by name through a ReflectorClass, and FieldLocatorActionKeyF3 finds the actionKeyF3 field.
 */
package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class FieldLocatorTest {
    @Test
    public void fieldLocatorNameFindsADeclaredFieldOrLogsItsAbsence() throws Exception {
        ReflectorClass minecraft = new ReflectorClass("net.minecraft.client.Minecraft");
        // The returned Field must equal the one reflection gives for that name and already be
        // accessible.
        Field running = new FieldLocatorName(minecraft, "running").getField();
        assertEquals(Minecraft.class.getDeclaredField("running"), running);
        assertTrue(running.isAccessible());

        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The failed lookup's message goes to System.out, so it is captured here and the real
        // stream is restored in finally.
        System.setOut(new PrintStream(log, true));
        try {
            assertNull(new FieldLocatorName(minecraft, "noSuchField").getField());
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains(Minecraft.class.getName()));
        assertTrue(log.toString().contains("noSuchField"));
        // A ReflectorClass for a class that cannot be loaded also yields null rather than
        // throwing.
        assertNull(new FieldLocatorName(new ReflectorClass("no.such.Game"), "running").getField());
    }

    @Test
    public void actionKeyF3LocatorFindsTheFlagAfterRenderChunksMany() throws Exception {
        Minecraft mc = Minecraft.getMinecraft();
        // renderChunksMany is set before the lookup and checked after it, so the locator must
        // leave that field at the value it found.
        mc.renderChunksMany = false;
        assertEquals(Minecraft.class.getDeclaredField("actionKeyF3"), new FieldLocatorActionKeyF3().getField());
        assertFalse(mc.renderChunksMany);
    }
}
