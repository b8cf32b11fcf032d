/*
 * Checks that loginUser takes over the id, code and name of another User, and that a User built
 * from an id and code alone reports its code as its name.
 */
package net.norsator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserTest {

    @Test
    public void loginUserTakesOverTheGivenUser() {
        User current = new User();
        current.loginUser(new User(Long.valueOf(5), "li", "Li Lei"));
        assertEquals(Long.valueOf(5), current.getId());
        assertEquals("li", current.getCode());
        assertEquals("Li Lei", current.getName());
        current.loginUser(new User(Long.valueOf(6), "wang"));
        assertEquals("wang", current.getCode());
        assertEquals("wang", current.getName());
    }
}
