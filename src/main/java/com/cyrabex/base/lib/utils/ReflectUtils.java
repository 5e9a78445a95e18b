package com.cyrabex.base.lib.utils;

public class ReflectUtils {

    /**
     * The class of that name, null when there is none.
     */
    public static Class<?> getClassTypeByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
