/*
 * Exposes the copy, blind-copy and reply-to arrays that MailSend adds when they are not null.
 */
package net.norsator.mail;

import javax.mail.internet.InternetAddress;

/**
 * 带收件人、抄送、密件抄送信件接口
 */

public interface SimpleMailInterface {
    public InternetAddress[] getCC();

    public InternetAddress[] getBCC();

    public InternetAddress[] getReplyTo();
}
