package net.norsator.base;

/**
 * Implemented by the caller's enums: the value becomes the code and the description the name.
 */
public interface Enum0 {
    public String getValue();

    public String getDesc();
}
