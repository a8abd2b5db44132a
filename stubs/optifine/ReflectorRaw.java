// Stand-in for OptiFine's ReflectorRaw: finds fields by type and value, and by their place in the declaration order.
package optifine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectorRaw {
    /** The fields of exactly the given type whose value on obj equals value, made accessible. */
    public static Field[] getFields(Object obj, Field[] fields, Class type, Object value) {
        List<Field> list = new ArrayList<Field>();
        try {
            for (Field field : fields) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(obj);
                    if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                        list.add(field);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return list.toArray(new Field[list.size()]);
    }

    /** The index-th field of the given type declared after field, made accessible, or null. */
    public static Field getFieldAfter(Class cls, Field field, Class fieldType, int index) {
        Field[] fields = cls.getDeclaredFields();
        int pos = Arrays.asList(fields).indexOf(field);
        if (pos < 0) {
            return null;
        }
        for (int i = pos + 1; i < fields.length; ++i) {
            if (fields[i].getType() == fieldType && index-- == 0) {
                fields[i].setAccessible(true);
                return fields[i];
            }
        }
        return null;
    }
}
