package net.norsator.base;

/**
 * Unchecked, so it can be thrown where no throws clause names it; made from the caught exception.
 */
public class DataException extends RuntimeException {
    public DataException(Throwable cause) {
        super(cause);
    }
}
