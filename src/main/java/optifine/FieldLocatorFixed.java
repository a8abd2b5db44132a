/*
 * Holds a Field passed to the constructor and returns it unchanged, possibly null, from getField.
 */
package optifine;

import java.lang.reflect.Field;

public class FieldLocatorFixed implements IFieldLocator
{
    private Field field = null;

    @Override
    public Field getField()
    {
        return this.field;
    }

    public FieldLocatorFixed(Field field)
    {
        this.field = field;
    }
}
