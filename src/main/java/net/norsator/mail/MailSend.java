/*
 * Sends mail through JavaMail, using SMTP settings read from the mail resource bundle when an
 * instance is created. getSession builds the session and adds authentication when configured.
 * sendBaseMail sends a single-part message, while sendMail builds a multipart message and adds CC,
 * BCC, reply-to, a second body and attachments according to which mail interfaces the object
 * implements.
 */
package net.norsator.mail;

import java.io.File;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import net.norsator.security.PassDecode;
import net.norsator.security.SimpleDecode;

/**
 * 邮件发送方法
 * 
 */

public class MailSend {

    /** 配置信息 **/
    private ResourceBundle rb = ResourceBundle.getBundle("mail");
    /**
     * Each key must exist in the bundle, or getString throws MissingResourceException while the
     * object is being created.
     */
    private String smtp = rb.getString("smtp");
    private String needauth = rb.getString("needauth");
    private String user = rb.getString("user");
    private String password_enc = rb.getString("password");
    /**
     * Decodes the stored password before login, and the one-argument constructor replaces it.
     */
    private PassDecode pd = new SimpleDecode();

    public MailSend() {
    }

    public MailSend(PassDecode pd) {
        this.pd = pd;
    }

    /**
     * Authentication is used only when needauth is exactly "true". Session.getDefaultInstance
     * returns the JVM-wide session made by its first call, so properties and authenticators passed
     * by later calls are not applied, even those from other instances with other settings.
     */
    private Session getSession() {
        Properties props = new Properties();
        props.put("mail.smtp.host", smtp);
        Session session = null;
        if (needauth != null && needauth.equals("true")) {
            props.put("mail.smtp.auth", "true");
            PopupAuthenticator popupAuthenticator = new PopupAuthenticator();
            popupAuthenticator.performCheck(user, pd.decode(password_enc));
            session = Session.getDefaultInstance(props, popupAuthenticator);
        } else {
            session = Session.getDefaultInstance(props);
        }
        return session;
    }

    /**
     * 基本信件
     */
    public void sendBaseMail(BaseMailInterface mail) throws Exception {
        // Unlike sendMail, this sets the sender and recipients even when they are null, and the
        // body is the message's whole content rather than one part of it.
        Session session = getSession();
        Message mimeMsg = new MimeMessage(session);
        mimeMsg.setFrom(mail.getFrom());
        mimeMsg.setRecipients(Message.RecipientType.TO, mail.getTO());
        mimeMsg.setSubject(mail.getSubject());
        mimeMsg.setSentDate(new Date());
        mimeMsg.setContent(mail.getBody(), mail.getType());
        Transport.send(mimeMsg);
    }

    /**
     * 高级邮件发送！支持多收件人、抄送、密件抄送、回复、混合内容、附件内容
     */
    public void sendMail(BaseMailInterface mail) throws Exception {
        // 初始化session
        Session session = getSession();

        // 设置普遍属性
        MimeMessage message = new MimeMessage(session);
        if (mail.getFrom() != null)
            message.setFrom(mail.getFrom());
        if (mail.getTO() != null)
            message.addRecipients(Message.RecipientType.TO, mail.getTO());
        // A mail may implement several of these interfaces, and each one found adds its own
        // headers or parts.
        if (mail instanceof SimpleMailInterface) {
            SimpleMailInterface simplemail = (SimpleMailInterface) mail;
            if (simplemail.getCC() != null) {
                message.addRecipients(Message.RecipientType.CC, simplemail.getCC());
            }
            if (simplemail.getBCC() != null) {
                message.addRecipients(Message.RecipientType.BCC, simplemail.getBCC());
            }
            if (simplemail.getReplyTo() != null) {
                message.setReplyTo(simplemail.getReplyTo());
            }
        }

        message.setSubject(mail.getSubject());
        message.setSentDate(new Date());

        // The part order is fixed: the main body first, then the mixed body, then the attachments
        // in vector order.
        MimeBodyPart messageBodyPart = new MimeBodyPart();
        messageBodyPart.setContent(mail.getBody(), mail.getType());
        Multipart multipart = new MimeMultipart();
        multipart.addBodyPart(messageBodyPart);
        if (mail instanceof MixedMailInterface) {
            MixedMailInterface mixedmail = (MixedMailInterface) mail;
            messageBodyPart = new MimeBodyPart();
            messageBodyPart.setContent(mixedmail.getMixedBody(), mixedmail.getMixedType());
            multipart.addBodyPart(messageBodyPart);
        }

        if (mail instanceof AttachMailInterface) {
            AttachMailInterface attachmail = (AttachMailInterface) mail;
            Vector attachments = attachmail.getAttachments();
            if (attachments != null) {
                for (int i = 0; i < attachments.size(); i++) {
                    File attachment = (File) attachments.elementAt(i);
                    messageBodyPart = new MimeBodyPart();
                    // The file is read when the message is written out during sending, and its
                    // name without directories becomes the attachment's file name.
                    DataSource source = new FileDataSource(attachment);
                    messageBodyPart.setDataHandler(new DataHandler(source));
                    messageBodyPart.setFileName(attachment.getName());
                    multipart.addBodyPart(messageBodyPart);
                }
            }
        }

        message.setContent(multipart);
        Transport.send(message);
    }
}
