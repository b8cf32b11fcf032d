/*
 * Checked exception holding just a message; callers must catch or declare it.
 */
package net.zalreza.service;

public class ServiceCreationFailException extends Exception {
    public ServiceCreationFailException(String msg) {
        super(msg);
    }
}
