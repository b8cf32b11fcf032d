/*
 * Marks a mail whose vector of File objects MailSend sends as attachment parts.
 */
package net.norsator.mail;

import java.util.Vector;

/**
 * 带附件信件接口
 */

public interface AttachMailInterface {
    public Vector getAttachments();
}
