package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cipher that the subject lists and the description request rest on. */
public class XORManagerTest {

    @Test
    public void eachCharacterMeetsTheKeyCharacterAtItsIndexModuloTheKeyLength() {
        // 'H'^'k' = '#', 'e'^'e' = 0, 'l'^'y' = 0x15, then the key starts again: 'l'^'k' = 7, 'o'^'e' = '\n'
        String encrypted = XORManager.encrypt("Hello", "key");
        assertEquals("#\u0000\u0015\u0007\n", encrypted);
        assertEquals("Hello", XORManager.decrypt(encrypted, "key"));
    }
}
