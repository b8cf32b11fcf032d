/*
 * Checked exception carrying an optional message, which callers must catch or declare.
 */
package net.norsator.base;

public class AuthException extends Exception {
    public AuthException() {
        super();
    }
    
    public AuthException(String msg) {
        super(msg);
    }
}
