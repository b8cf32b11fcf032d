/*
 * Exposes the type and text that MailSend uses for the second body part.
 */
package net.norsator.mail;

/**
 * 混合信件接口
 */

public interface MixedMailInterface {
    public String getMixedType();
    public String getMixedBody();
}
