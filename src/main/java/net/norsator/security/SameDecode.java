package net.norsator.security;

/**
 * For a password stored as plain text: gives it back unchanged.
 */
public class SameDecode implements PassDecode {
    public String decode(String str) {
        return str;
    }
}
