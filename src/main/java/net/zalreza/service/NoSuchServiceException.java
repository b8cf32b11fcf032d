/*
 * Checked exception that carries only a message, with no cause.
 */
package net.zalreza.service;

public class NoSuchServiceException extends Exception {
    public NoSuchServiceException(String msg) {
        super(msg);
    }
}
