/*
 * Mail with a second body alongside the main one, which MailSend sends as a separate part right
 * after the main body. The second part defaults to HTML in GB2312 with empty text, independent of
 * the main body's type.
 */
package net.norsator.mail;

import net.norsator.security.SameDecode;

/**
 * 混合信件
 */

public class MixedMail extends BaseMail implements MixedMailInterface {

    /** content type **/
    private String mixedType = "text/html;charset=GB2312";

    /** content body **/
    private String mixedBody = "";

    public MixedMail() {
    }

    public void setMixedType(String mixedType) {
        this.mixedType = mixedType;
    }

    public void setMixedBody(String mixedBody) {
        this.mixedBody = mixedBody;
    }

    public String getMixedType() {
        return mixedType;
    }

    public String getMixedBody() {
        return mixedBody;
    }

    /** test method **/
    public static void main(String[] args) throws Exception {
        // The demo sends an HTML main part and a plain-text second part, so the markup in the
        // second part appears as literal text.
        MixedMail mail = new MixedMail();
        mail.setFrom("alice@mail.example");
        mail.setFromname("hehehe!");
        mail.setTO("bob@mail.example");
        mail.setSubject("mixmail test!!!");
        mail.setType("text/html;charset=GB2312");
        mail.setBody("<font color=red>中文</font>");
        mail.setMixedType("text/plain;charset=GB2312");
        mail.setMixedBody("<font color=red>中文文本</font>");

        MailSend mailsend = new MailSend(new SameDecode());
        mailsend.sendMail(mail);
    }
}
