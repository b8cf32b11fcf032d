package net.norsator.security;

/**
 * Turns the password stored in the mail settings into the one to log in with.
 */
public interface PassDecode {
    public String decode(String str);
}
