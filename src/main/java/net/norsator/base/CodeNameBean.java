/*
 * Serializable pair of a code and a display name; the no-argument constructor and the setters let
 * bean-copy helpers fill it, and the two-argument constructor sets both at once.
 */
package net.norsator.base;

import java.io.Serializable;

/**
 * A code with its display name.
 */
public class CodeNameBean implements Serializable {
    String code;
    String name;

    public CodeNameBean() {
    }

    public CodeNameBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
