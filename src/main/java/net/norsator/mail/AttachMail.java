/*
 * Mail that carries file attachments on top of the base fields. MailSend adds each file as its own
 * MIME part after the body, in the order the files were added.
 */
package net.norsator.mail;

import java.io.File;
import java.util.Vector;

import net.norsator.security.SameDecode;

/**
 * 带附件信件
 */

public class AttachMail extends BaseMail implements AttachMailInterface {

    /** 附件信息 **/
    private Vector attachments = new Vector();

    public AttachMail() {
    }

    /**
     * 添加一个附件到邮件
     */
    public void addAttachment(File file) {
        // Null files are dropped, so the vector holds only File objects, which is the type
        // MailSend casts each element to.
        if (file != null)
            attachments.add(file);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public Vector getAttachments() {
        return attachments;
    }

    /** test method **/
    public static void main(String[] args) throws Exception {
        AttachMail mail = new AttachMail();
        mail.setFrom("alice@mail.example");
        mail.setFromname("hehehe!");
        mail.setTO("bob@mail.example");
        mail.setSubject("attachment test!!!");
        mail.setType("text/html;charset=GB2312");
        mail.setBody("<font color=red>中文</font>");
        mail.addAttachment(new File("c:\\webconf.zip"));
        mail.addAttachment(new File("d:\\temp\\yd.gif"));

        MailSend mailsend = new MailSend(new SameDecode());
        mailsend.sendMail(mail);
    }
}
