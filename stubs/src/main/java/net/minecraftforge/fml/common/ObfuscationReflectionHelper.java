// Stands in for Forge's reflection helper: reads a private field under the first of its names that exists.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        for (String fieldName : fieldNames) {
            try {
                Field field = classToAccess.getDeclaredField(fieldName);
                field.setAccessible(true);
                return (T) field.get(instance);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        throw new IllegalArgumentException("No field " + String.join(", ", fieldNames) + " in " + classToAccess.getName());
    }
}
