package net.norsator.security;

import net.norsator.base.PassHandle;

/**
 * Decodes a password that PassHandle encoded.
 */
public class SimpleDecode implements PassDecode {
    public String decode(String str) {
        return PassHandle.decode(str);
    }
}
