/*
 * Holds the sender, recipients, subject, content type and body for a single-part mail, turning
 * address text into InternetAddress objects as each setter runs. MailSend reads these through the
 * interface getters. Sender and recipients stay null until they are set, subject and body default
 * to empty text, and the type defaults to plain text in GB2312.
 */
package net.norsator.mail;

import javax.mail.internet.InternetAddress;

import net.norsator.security.SameDecode;

/**
 * 基本信件
 */

public class BaseMail implements BaseMailInterface {

    /** 发件人 **/
    private InternetAddress from = null;
    private String fromname = null;

    /** 收件人 **/
    private InternetAddress[] to = null;

    /** 标题 **/
    private String subject = "";

    /** content type **/
    private String type = "text/plain;charset=GB2312";

    /** content body **/
    private String body = "";

    public BaseMail() {
    }

    /**
     * Parses a single address, so malformed text throws AddressException here rather than at send
     * time.
     */
    public void setFrom(String from) throws Exception {
        this.from = new InternetAddress(from);
    }

    /**
     * The second argument becomes the address's display name.
     */
    public void setFrom(String from, String fromname) throws Exception {
        this.from = new InternetAddress(from, fromname);
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    /**
     * Accepts a comma-separated list, so "a@x, b@y" yields two addresses.
     */
    public void setTO(String recipients) throws Exception {
        to = InternetAddress.parse(recipients);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public InternetAddress getFrom() {
        return from;
    }

    public InternetAddress[] getTO() {
        return to;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    /** test method **/
    public static void main(String[] args) throws Exception {
        BaseMail mail = new BaseMail();
        mail.setFrom("carol@mail.example", "hehehe!");
        mail.setTO("bob@mail.example");
        mail.setSubject("basemail test!!!");
        mail.setType("text/html;charset=GB2312");
        mail.setBody("<font color=red>中文</font>");

        MailSend mailsend = new MailSend(new SameDecode());
        mailsend.sendMail(mail);
    }
}
