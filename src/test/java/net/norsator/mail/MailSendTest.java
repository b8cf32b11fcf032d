/*
 * Runs MailSend against a GreenMail SMTP and IMAP server in a child JVM and reads each delivered
 * message back over IMAP to check headers, parts and content types. startServer launches this
 * class's main with the test classpath and waits until it prints "ready"; stopServer destroys the
 * process. Each test sends to its own recipient domain, so the inbox counts stay exact although
 * all tests share one server. The tests cover SimpleMail with copies and reply-to, mixed and
 * attachment mails, sendBaseMail, and log-in with the decoded stored password.
 */
package net.norsator.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.mail.AuthenticationFailedException;
import javax.mail.BodyPart;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Sends through a real SMTP server on localhost port 25 that requires the log-in of "mailer" with
 * the password "s3cret"; the test mail.properties holds that password as PassHandle encoded it.
 * The server runs in its own JVM (this class's main), since it asks for the JVM-wide default mail
 * session without an authenticator, which MailSend's session refuses. Each recipient's mail is read
 * back over IMAP, logging in with the address as user and password.
 */
public class MailSendTest {
    /**
     * The child JVM that runs the mail server; all tests share it, and it is stopped once after
     * them.
     */
    static Process server;

    public static void main(String[] args) throws Exception {
        // SMTP listens on port 25 and IMAP on port 3143, both on localhost.
        GreenMail greenMail = new GreenMail(new ServerSetup[] { new ServerSetup(25, "localhost", "smtp"),
                new ServerSetup(3143, "localhost", "imap") });
        greenMail.start();
        greenMail.setUser("mailer@localhost", "mailer", "s3cret");
        // With authentication required, the server refuses senders that do not log in, so a
        // delivered mail shows that MailSend logged in.
        greenMail.getUserManager().setAuthRequired(true);
        System.out.println("ready");
        // Blocks until a byte arrives on standard input or it closes; stopServer ends the process
        // either way.
        System.in.read();
        greenMail.stop();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses the same java binary and classpath as the test JVM, so the child finds GreenMail
        // and this class.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Error output is merged into the stream read below, so lines before "ready" of either
        // kind are skipped.
        server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), MailSendTest.class.getName())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        for (String line = out.readLine(); !"ready".equals(line); line = out.readLine()) {
            // A null line means the child's output ended before "ready", so the whole class fails
            // instead of sending to no server.
            if (line == null) {
                throw new IllegalStateException("mail server did not start");
            }
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Waits until the process has exited, so its ports are released before anything else runs.
        server.waitFor();
    }

    static Message[] inbox(String address) throws Exception {
        // A separate session with empty properties, independent of the session MailSend uses; the
        // address serves as both user and password.
        Store store = Session.getInstance(new Properties()).getStore("imap");
        store.connect("localhost", 3143, address, address);
        Folder folder = store.getFolder("INBOX");
        folder.open(Folder.READ_ONLY);
        return folder.getMessages();
    }

    static Message only(String address) throws Exception {
        Message[] messages = inbox(address);
        // Exactly one message is expected, so both a missing and a duplicate delivery fail.
        assertEquals(1, messages.length);
        return messages[0];
    }

    static String type(Part part) throws Exception {
        // Lower-cased so that a declared "GB2312" compares equal to "gb2312".
        return part.getContentType().toLowerCase();
    }

    @Test
    public void simpleMailReachesToCcAndBccWithReplyTo() throws Exception {
        SimpleMail mail = new SimpleMail();
        mail.setFrom("sender@localhost", "Sender");
        mail.setTO("to@simple.example");
        mail.setCC("cc@simple.example");
        mail.setBCC("bcc@simple.example");
        mail.setReplyTo("reply@localhost");
        mail.setSubject("simple");
        mail.setType("text/html;charset=GB2312");
        mail.setBody("<font color=red>中文</font>");
        new MailSend().sendMail(mail);

        Message received = only("to@simple.example");
        only("cc@simple.example");
        only("bcc@simple.example");
        assertEquals("simple", received.getSubject());
        assertEquals("to@simple.example", received.getHeader("To")[0]);
        assertEquals("cc@simple.example", received.getHeader("Cc")[0]);
        // The Bcc recipient received the mail, yet the delivered copy carries no Bcc header.
        assertNull(received.getHeader("Bcc"));
        assertEquals("reply@localhost", received.getReplyTo()[0].toString());
        assertEquals("Sender <sender@localhost>", received.getFrom()[0].toString());
        // Even with a single body, the SimpleMail arrives as a multipart with exactly one part.
        Multipart parts = (Multipart) received.getContent();
        assertEquals(1, parts.getCount());
        assertEquals("<font color=red>中文</font>", parts.getBodyPart(0).getContent());
        assertEquals("text/html; charset=gb2312", type(parts.getBodyPart(0)));
    }

    @Test
    public void mixedBodyFollowsTheMainBodyAndAttachmentsComeLast() throws Exception {
        MixedMail mixed = new MixedMail();
        mixed.setTO("to@mixed.example");
        mixed.setBody("main");
        mixed.setMixedType("text/html;charset=UTF-8");
        mixed.setMixedBody("<b>second</b>");
        new MailSend().sendMail(mixed);

        Multipart parts = (Multipart) only("to@mixed.example").getContent();
        assertEquals(2, parts.getCount());
        assertEquals("main", parts.getBodyPart(0).getContent());
        // The main body, with no type set, goes out as text/plain in gb2312, and the mixed body
        // follows as the second part with its own type.
        assertEquals("text/plain; charset=gb2312", type(parts.getBodyPart(0)));
        assertEquals("<b>second</b>", parts.getBodyPart(1).getContent());
        assertEquals("text/html; charset=utf-8", type(parts.getBodyPart(1)));

        File file = File.createTempFile("report", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "attached data".getBytes("UTF-8"));
        AttachMail attach = new AttachMail();
        attach.setTO("to@attach.example");
        attach.setBody("see file");
        attach.addAttachment(file);
        // The null attachment is dropped, so the message holds only the body and the one file.
        attach.addAttachment(null);
        new MailSend().sendMail(attach);

        parts = (Multipart) only("to@attach.example").getContent();
        assertEquals(2, parts.getCount());
        assertEquals("see file", parts.getBodyPart(0).getContent());
        BodyPart attachment = parts.getBodyPart(1);
        assertEquals(file.getName(), attachment.getFileName());
        // A single read of up to 64 bytes covers the 13 bytes written to the file.
        byte[] content = new byte[64];
        int length = attachment.getInputStream().read(content);
        assertEquals("attached data", new String(content, 0, length, "UTF-8"));
    }

    @Test
    public void sendBaseMailSendsTheBodyAsTheWholeMessage() throws Exception {
        BaseMail mail = new BaseMail();
        mail.setFrom("sender@localhost");
        // The comma-separated list reaches both recipients, and the To header lists them joined by
        // ", ".
        mail.setTO("one@base.example,two@base.example");
        mail.setSubject("base");
        mail.setBody("plain body");
        new MailSend().sendBaseMail(mail);

        only("two@base.example");
        Message received = only("one@base.example");
        assertEquals("base", received.getSubject());
        // Unlike sendMail, sendBaseMail sends no multipart, so the content is the body string
        // itself.
        assertEquals("plain body", received.getContent());
        assertEquals("text/plain; charset=gb2312", type(received));
        assertEquals("one@base.example, two@base.example", received.getHeader("To")[0]);
    }

    @Test
    public void logInUsesTheDecodedStoredPassword() throws Exception {
        // The bundle holds the password in encoded form, so logging in with that text as it stands
        // must be refused; the send through MailSend below then succeeds only if it decodes the
        // password first.
        String stored = ResourceBundle.getBundle("mail").getString("password");
        Properties props = new Properties();
        props.put("mail.smtp.auth", "true");
        try {
            Session.getInstance(props).getTransport("smtp").connect("localhost", "mailer", stored);
            fail("the server took the stored text itself as the password");
        } catch (AuthenticationFailedException expected) {
        }
        BaseMail mail = new BaseMail();
        mail.setTO("to@check.example");
        // A BaseMail with only a recipient set still goes through sendMail.
        new MailSend().sendMail(mail);
        assertEquals(1, inbox("to@check.example").length);
    }
}
