/*
 * Checks by reflection that every id in R's nested classes has top byte 0x7f, that one class's ids
 * share a type byte no other class uses, and that no id repeats.
 */
package com.sellerex.books23097;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInTheAppPackageWithOneTypeByteEachAndNeverRepeat() throws IllegalAccessException {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            int type = -1;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " lies outside the app package", 0x7f, id >>> 24);
                if (type < 0) {
                    // The first field sets the class's type byte, bits 16 to 23; for 0x7f030001,
                    // id >> 16 & 0xff gives 0x03.
                    type = id >> 16 & 0xff;
                    assertTrue(name + " has another class's type byte", types.add(type));
                }
                assertEquals(name + " has another type byte than its class", type, id >> 16 & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // A nested class without fields adds no type byte, so only classes holding ids count.
        assertEquals("nested classes with ids", 8, types.size());
    }
}
