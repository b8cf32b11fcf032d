/*
 * Defines the fields every mail type exposes to MailSend: sender, recipients, subject, content
 * type and body.
 */
package net.norsator.mail;

import javax.mail.internet.InternetAddress;

/**
 * 基本信件接口
 */

public interface BaseMailInterface {

    public InternetAddress getFrom();

    public InternetAddress[] getTO();

    public String getSubject();

    public String getType();

    public String getBody();
}
