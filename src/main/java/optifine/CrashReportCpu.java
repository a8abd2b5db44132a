/*
 * Supplies, on each call(), whatever OpenGlHelper.func_183029_j returns, so the value is gathered
 * only when the caller asks for it.
 */
package optifine;

import java.util.concurrent.Callable;

import net.minecraft.client.renderer.OpenGlHelper;

public class CrashReportCpu implements Callable
{
    @Override
    public Object call() throws Exception {
        return OpenGlHelper.func_183029_j();
    }
}
