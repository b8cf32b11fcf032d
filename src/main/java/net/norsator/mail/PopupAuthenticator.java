package net.norsator.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Answers the SMTP log-in with the user and password given to performCheck.
 */
public class PopupAuthenticator extends Authenticator {
    private String username;
    private String password;

    public void performCheck(String username, String password) {
        this.username = username;
        this.password = password;
    }

    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(username, password);
    }
}
