/*
 * Declares a named shader pack interface for resource streams, directory checks and closing.
 */
package wellevia.client;

import java.io.InputStream;

public interface IShaderPack
{
    public void close();

    public boolean hasDirectory(String path);

    public InputStream getResourceAsStream(String path);

    public String getName();
}
