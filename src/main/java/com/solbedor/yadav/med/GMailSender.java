/*
 * Sends one plain-text mail per call through a JavaMail session built once in the constructor. The
 * session gets this object as its authenticator, so when the SMTP transport has to log in it calls
 * getPasswordAuthentication for the user and password given to the constructor.
 */
package com.solbedor.yadav.med;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain text mail over SMTP with authentication and STARTTLS on port 587, the way
 * Register_form's Send_mail does. mailsent turns true once a mail has gone out.
 */
public class GMailSender extends Authenticator {
    /**
     * Static, so every instance shares it. This class only ever sets it to true.
     */
    public static boolean mailsent = false;
    private final String user;
    private final String password;
    private final Session session;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
        Properties props = new Properties();
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        props.put("mail.smtp.host", "smtp.gmail.com");
        props.put("mail.smtp.port", "587");
        // The session is built from the properties set above, so they must be in place before this
        // call.
        session = Session.getInstance(props, this);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        Message message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body);
        // Transport.send throws on a connection, login or delivery failure, so the flag below is
        // set only after a mail was accepted.
        Transport.send(message);
        mailsent = true;
    }
}
