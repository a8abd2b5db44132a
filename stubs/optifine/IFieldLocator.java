// Stand-in for OptiFine's IFieldLocator: something that finds a field.
package optifine;

import java.lang.reflect.Field;

public interface IFieldLocator {
    Field getField();
}
