/*
 * Sends mail through Correo to a GreenMail SMTP server that is started fresh before each test and
 * stopped after it. The tests check delivery with CC, BCC and an attachment, login with a right
 * and a wrong password, and the text returned when sending fails. Correo reports each outcome as a
 * string, "enviado" or the failure cause, rather than by throwing.
 */
package com.selsario.sdk.correo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Correo contra un servidor SMTP de GreenMail en un puerto libre.
 */
class CorreoTest {

    private GreenMail servidor;

    @BeforeEach
    void iniciar() {
        // Port 0 lets the server bind any free port, so puerto() has to read the port actually
        // bound after start.
        servidor = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        servidor.start();
        // Registers the account "demo" with password "clave" that the test with a user logs in
        // with.
        servidor.setUser("demo@selsario.com", "demo", "clave");
    }

    @AfterEach
    void detener() {
        servidor.stop();
    }

    private int puerto() {
        return servidor.getSmtp().getPort();
    }

    @Test
    void enviaConCopiaOcultaYAdjunto() throws Exception {
        File adjunto = File.createTempFile("informe", ".txt");
        Files.writeString(adjunto.toPath(), "contenido del adjunto");
        String res = new Correo("127.0.0.1", puerto()).enviarCorreo("demo@selsario.com", List.of("ana@ejemplo.com"),
                List.of("luis@ejemplo.com"), List.of("oculto@ejemplo.com"), "Prueba", "<b>Hola</b>", List.of(adjunto.getPath()));
        assertEquals("enviado", res);

        MimeMessage[] recibidos = servidor.getReceivedMessages();
        // With one To, one CC and one BCC address, GreenMail stores one copy per recipient, which
        // makes three. No copy carries a BCC header, so the hidden address is not shown to the
        // others.
        assertEquals(3, recibidos.length);
        MimeMessage mensaje = recibidos[0];
        assertEquals("Prueba", mensaje.getSubject());
        assertEquals("luis@ejemplo.com", mensaje.getRecipients(Message.RecipientType.CC)[0].toString());
        assertEquals(null, mensaje.getRecipients(Message.RecipientType.BCC));
        // The body is multipart: part 0 holds the HTML text and part 1 holds the file, named after
        // the temporary file.
        MimeMultipart partes = (MimeMultipart) mensaje.getContent();
        assertTrue(partes.getBodyPart(0).getContent().toString().contains("<b>Hola</b>"));
        assertEquals(adjunto.getName(), partes.getBodyPart(1).getFileName());
        adjunto.delete();
    }

    @Test
    void enviaConElUsuarioYRechazaUnaClaveErrada() {
        List<String> para = List.of("ana@ejemplo.com");
        // Correct credentials send the mail. The wrong password returns the server reply, which
        // starts with the SMTP authentication failure code 535. Only the first mail is received.
        assertEquals("enviado", new Correo("127.0.0.1", puerto(), "demo", "clave")
                .enviarCorreo("demo@selsario.com", para, null, null, "Con usuario", "Hola", null));
        String res = new Correo("127.0.0.1", puerto(), "demo", "errada")
                .enviarCorreo("demo@selsario.com", para, null, null, "Con usuario", "Hola", null);
        assertTrue(res.startsWith("535"), res);
        assertEquals(1, servidor.getReceivedMessages().length);
    }

    @Test
    void devuelveLaCausaDeUnaFalla() {
        String res = new Correo("127.0.0.1", puerto()).enviarCorreo("demo@selsario.com", List.of("ana@@ejemplo"),
                null, null, "Prueba", "Hola", null);
        assertEquals("Domain contains illegal character", res);

        // The port is read before stopping, because the failed connection must aim at the port
        // that was just in use.
        int puerto = puerto();
        servidor.stop();
        res = new Correo("127.0.0.1", puerto).enviarCorreo("demo@selsario.com", List.of("ana@ejemplo.com"),
                null, null, "Prueba", "Hola", null);
        assertTrue(res.startsWith("Couldn't connect to host"), res);
    }
}
