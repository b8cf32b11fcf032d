/*
 * Holds a user's id, code and display name. The two-argument constructor uses the code as the name
 * as well, and loginUser overwrites all three fields of this object with those of another User.
 */
package net.norsator;

import java.io.Serializable;

import net.norsator.base.SysDebug;

public class User implements Serializable {
    Long id;
    String code;
    String name;
    
    public User() {
    }

    public User(Long _id, String _code) {
        id = _id;
        code = _code;
        name = _code;
        SysDebug.println("user inited...");
    }
    
    public User(Long _id, String _code, String _name) {
        id = _id;
        code = _code;
        name = _name;
        SysDebug.println("user inited...");
    }
    
    /**
     * Reads three getters from the argument, so passing null throws NullPointerException before
     * any field changes.
     */
    public void loginUser(User user) {
        this.id = user.getId();
        this.code = user.getCode();
        this.name = user.getName();
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
