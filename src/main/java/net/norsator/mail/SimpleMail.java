/*
 * Adds copy, blind-copy and reply-to addresses to the base mail, each parsed from comma-separated
 * text into an InternetAddress array when set. MailSend adds each array that is not null to the
 * message, so unset ones are skipped.
 */
package net.norsator.mail;

import javax.mail.internet.InternetAddress;

import net.norsator.security.SameDecode;

/**
 * 带收件人、抄送、密件抄送信件
 */

public class SimpleMail extends BaseMail implements SimpleMailInterface {

    /** 抄送 **/
    private InternetAddress[] cc = null;

    /** 密件抄送 **/
    private InternetAddress[] bcc = null;

    /** 回复 **/
    private InternetAddress[] replyto = null;

    public SimpleMail() {
    }

    /**
     * Each call replaces the previous list rather than adding to it, and bad syntax throws
     * AddressException.
     */
    public void setCC(String recipients) throws Exception {
        cc = InternetAddress.parse(recipients);
    }

    public void setBCC(String recipients) throws Exception {
        bcc = InternetAddress.parse(recipients);
    }

    /**
     * Several reply addresses are allowed, since the text is parsed as a list.
     */
    public void setReplyTo(String replyto) throws Exception {
        this.replyto = InternetAddress.parse(replyto);
    }

    public InternetAddress[] getCC() {
        return cc;
    }

    public InternetAddress[] getBCC() {
        return bcc;
    }

    public InternetAddress[] getReplyTo() {
        return replyto;
    }

    /** test method **/
    public static void main(String[] args) throws Exception {
        SimpleMail mail = new SimpleMail();
        mail.setFrom("dave@mail.example");
        mail.setFromname("hehehe!");
        mail.setTO("erin@mail.example");
        mail.setCC("alice@mail.example");
        mail.setBCC("frank@mail.example");
        mail.setSubject("simplemail test!!!");
        mail.setType("text/html;charset=GB2312");
        mail.setBody("<font color=red>中文</font>");

        MailSend mailsend = new MailSend(new SameDecode());
        mailsend.sendMail(mail);
    }
}
