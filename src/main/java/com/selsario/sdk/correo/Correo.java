package com.selsario.sdk.correo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Holds one javax.mail Session built at construction. Every message sent through this instance
 * reuses its host, port and credentials.
 */
public class Correo {
    
    /* 
     * Atributos requeridos para la creación del buffer de comunicación del correo.
     * Session: Libreria encargada de validad al usuario que enviara el correo.
     * Properties: Propiedades de la sesión de acceso al correo del usuario.
     */
    private final Properties properties = new Properties();
    private final Session session;
    
    //CONSTRUCTORES
    public Correo(String servidor) {
        this(servidor, 0, null);
    }
    
    public Correo(String servidor, String usuario, String contrasena) {
        // The Authenticator captures the credentials, and the session asks for them only when the
        // server requires login.
        this(servidor, 0, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(usuario, contrasena);
            }
        });
    }
    
    public Correo(String servidor, double puerto) {
        this(servidor, puerto, null);
    }
    
    public Correo(String servidor, double puerto, String usuario, String contrasena) {
        this(servidor, puerto, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(usuario, contrasena);
            }
        });
    }
    
    /**
     * puerto is a double, but only its integer part is used: 587.9 becomes "587".
     */
    private Correo(String servidor, double puerto, Authenticator auth) {
        properties.put("mail.smtp.host", servidor);
        //Con puerto 0 se usa el puerto por defecto del servidor SMTP configurado.
        if (puerto != 0)
            properties.put("mail.smtp.port", String.valueOf((int) puerto));
        if (auth == null) {
            // Session.getInstance creates a new session for each Correo instead of sharing the
            // JVM-wide default session.
            session = Session.getInstance(properties, null);
        } else {
            // Without it the session never sends the login to the server.
            properties.put("mail.smtp.auth", "true");
            properties.put("mail.smtp.starttls.required", puerto);
            session = Session.getInstance(properties, auth);
        }
    }
    
    /**
     * Envía un correo soporta el envío de información plana html y archivos adjuntos al correo.
     * 
     * @param remitente Correo electronico de quien envia el correo.
     * @param destinatarios Correo de los destinatarios.
     * @param copia Correos de las personas a quienes se envia copia.
     * @param copiaOculta Correos de las personas a quienes se envia copia oculta.
     * @param asunto Asunto del correo.
     * @param contenido Cuerpo del correo.
     * @param adjuntos Ruta de los archivos a adjuntar al correo.
     * @return Estado de envio del correo.
     */
    public String enviarCorreo(String remitente, List<String> destinatarios, List<String> copia, 
            List<String> copiaOculta, String asunto, String contenido, List<String> adjuntos) {
        // Mail failures are not thrown. The method returns "enviado" on success or the exception
        // text otherwise, so callers must compare the returned string.
        try {
            // Instancia un nuevo objeto MimeMessage y le especificamos el encabezado.
            MimeMessage message = new MimeMessage(session);
            message.addHeader("Content-type", "text/HTML; charset=UTF-8");
            message.addHeader("format", "flowed");
            message.addHeader("Content-Transfer-Encoding", "8bit");
            
            // Establecemos el remitente del mensaje.
            message.setFrom(new InternetAddress(remitente));
            
            // Añadir el/los destinatarios para tipo de destinatario TO.
            if (destinatarios != null)
                for (String destinatario : destinatarios) {
                    // Null recipient lists are skipped. A malformed address throws
                    // AddressException, which is a MessagingException, so it also ends in the
                    // returned message.
                    message.addRecipient(Message.RecipientType.TO, new InternetAddress(destinatario));
                }
            // Añadir el/los destinatarios para tipo de destinatario CC.
            if (copia != null)
                for (String correo : copia) {
                    message.addRecipient(Message.RecipientType.CC, new InternetAddress(correo));
                }
            // Añadir el/los destinatarios para tipo de destinatario CCO.
            if (copiaOculta != null)
                for (String correo : copiaOculta) {
                    message.addRecipient(Message.RecipientType.BCC, new InternetAddress(correo));
                }
            
            // Establecemos el asunto.
            message.setSubject(asunto);
            
            // Instanciamos un objeto multipart o MultiParte Y lo establecemos como cuerpo del correo.
            Multipart multipart = new MimeMultipart();
            
            // Establecemos el cuerpo del correo como html.
            MimeBodyPart cuerpo = new MimeBodyPart();
            cuerpo.setText(contenido, "utf-8", "html");
            multipart.addBodyPart(cuerpo);
            
            // Crear una parte para cada archivo adjunto.
            if (adjuntos != null)
                for (String adjunto : adjuntos) {
                    File file = new File(adjunto);
                    BodyPart archivo = new MimeBodyPart();
                    DataSource fuente = new FileDataSource(file);

                    archivo.setDataHandler(new DataHandler(fuente));
                    // Only the file name, not its path, is shown to the recipient.
                    archivo.setFileName(file.getName());
                    multipart.addBodyPart(archivo);
                }
            message.setContent(multipart);

            // Runtime exceptions raised while sending are not caught and reach the caller.
            Transport.send(message);

            return "enviado";
        } catch (MessagingException me) {
            System.err.println(me.getMessage());
            return me.getMessage();
        }
    }
    
}
