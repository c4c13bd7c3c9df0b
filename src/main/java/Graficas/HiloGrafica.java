/*
 * Polls the device over a jSerialComm port on a background thread and hands each reading to Swing.
 * run first clears the old readings, then loops. In each pass, leer writes the request and blocks
 * for one answer line, the numbers are parsed here, and agregar plus the label updates are queued
 * with invokeLater because they touch Swing. puerto must already be open when run starts.
 * estadoAdquisicion is read only at the top of each pass, so clearing it stops the loop after the
 * current read and sleep.
 */
package Graficas;

import com.fazecast.jSerialComm.SerialPort;

import daq.autoclave.FramePrincipal;
import daq.autoclave.Variables;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Acquisition loop: while estadoAdquisicion holds, sends the request "L\n" through the open port,
 * reads the device's answer "temperatura,temperatura2,humedad", adds it to Graficar and to the
 * menu-bar labels, then sleeps Variables.Tmuestreo ms.
 */
public class HiloGrafica implements Runnable {

    public static boolean estadoAdquisicion = false;
    /**
     * Opened and closed by the USB button of FramePrincipal.
     */
    public static SerialPort puerto;

    @Override
    public void run() {
        // The event queue runs tasks in order, so this clear always runs before the first reading
        // of this run is added.
        SwingUtilities.invokeLater(Graficar::borrar);
        try {
            while (estadoAdquisicion) {
                // An answer of "21.5,22.0,45.1" gives 21.5, 22.0 and 45.1. Fewer than three
                // fields, or non-numeric text, throws and ends the loop through the catch below;
                // any fields past the third are ignored.
                String[] valores = leer().split(",");
                // The timestamp is taken after the answer arrives, so it records when the reading
                // was received.
                Date ahora = new Date();
                double temp = Double.parseDouble(valores[0].trim());
                double temp2 = Double.parseDouble(valores[1].trim());
                double hum = Double.parseDouble(valores[2].trim());
                // fila[0] and fila[1] reuse the strings that agregar formatted, so the labels
                // match the table row exactly.
                SwingUtilities.invokeLater(() -> {
                    Object[] fila = Graficar.agregar(ahora, temp, temp2, hum);
                    FramePrincipal.txtPc.setText("Fecha: " + fila[0]);
                    FramePrincipal.txtPc1.setText("Hora: " + fila[1]);
                    FramePrincipal.textTemp.setText("Temperatura: " + temp);
                    FramePrincipal.textTemp2.setText("Temperatura 2: " + temp2);
                    FramePrincipal.txtDP.setText("Humedad: " + hum);
                });
                // The sleep comes after the read, so the time between two readings is Tmuestreo
                // plus the device's answer time.
                Thread.sleep(Variables.Tmuestreo);
            }
        } catch (Exception e) {
            // Any failure ends the thread. The dialog shows e.toString(), for example
            // "java.io.IOException: No hay conexión USB".
            SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, "" + e, "Error", JOptionPane.ERROR_MESSAGE));
        }
    }

    /**
     * One request and the answer's line, without its line end.
     */
    private static String leer() throws IOException {
        // This check runs before anything is written, so without an open port acquisition fails at
        // once with this message.
        if (puerto == null || !puerto.isOpen()) {
            throw new IOException("No hay conexión USB");
        }
        puerto.getOutputStream().write("L\n".getBytes(StandardCharsets.US_ASCII));
        InputStream entrada = puerto.getInputStream();
        StringBuilder linea = new StringBuilder();
        // Reads one byte at a time until '\n'. Each byte becomes one char, so only single-byte
        // characters come through intact.
        for (int c = entrada.read(); c != '\n'; c = entrada.read()) {
            // A negative read means the stream has ended before a full line arrived.
            if (c < 0) {
                throw new IOException("El dispositivo no respondió");
            }
            // Dropping '\r' lets a "\r\n" line end parse the same way as "\n".
            if (c != '\r') {
                linea.append((char) c);
            }
        }
        return linea.toString();
    }
}
