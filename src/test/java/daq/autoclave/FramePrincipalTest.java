/*
 * Drives the program's real windows from the test thread. The helpers click buttons by tooltip,
 * answer JOptionPanes and file choosers, and poll Window.getWindows for components, while the
 * windows themselves run on the event thread. State lives in static fields (Variables,
 * Graficar.modelo2, FramePrincipal.adquirir), so limpiar resets them before each test and cerrar
 * disposes every window after. This keeps rows and frames from one test out of the next.
 */
package daq.autoclave;

import static org.junit.jupiter.api.Assertions.*;

import Graficas.Batch;
import Graficas.Graficar;
import Graficas.HiloGrafica;
import Graficas.TablaDatos;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jxl.Sheet;
import jxl.Workbook;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The program's jobs through its windows, as a user drives them; needs a display (Xvfb).
 */
class FramePrincipalTest {

    /**
     * The path is absolute, so the same file names reach the dialogs and the bash script whatever
     * directory they resolve against.
     */
    static final Path DIR = Path.of("target", "prueba").toAbsolutePath();

    @BeforeEach
    void limpiar() throws Exception {
        Files.createDirectories(DIR);
        // The clear runs on the event thread because modelo2 fires table events to any views still
        // bound to it.
        SwingUtilities.invokeAndWait(() -> Graficar.modelo2.setRowCount(0));
        // With cargoData true, starting acquisition asks no question. Only
        // elCicloSeModificaDesdeLaVentanaPrincipal clears it.
        Variables.cargoData = true;
        Variables.Tmuestreo = 1000;
        FramePrincipal.adquirir = false;
    }

    @AfterEach
    void cerrar() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    void arranqueMuestraSplashYLuegoElCiclo() throws Exception {
        Splash.main(null);
        Splash splash = esperar(Splash.class);
        // A non-null shape shows that Splash set one through AWTUtilities.setWindowShape.
        assertNotNull(splash.getShape());
        esperar(Batch.class);
        // Gives the splash up to two seconds (20 × 100 ms) to be disposed after Batch appears.
        for (int i = 0; i < 20 && splash.isDisplayable(); i++) {
            Thread.sleep(100);
        }
        assertFalse(splash.isDisplayable());
    }

    @Test
    void elCicloSeModificaDesdeLaVentanaPrincipal() throws Exception {
        // With cargoData false, the start button first asks about the cycle. Answering YES must
        // close this frame and open Batch without starting acquisition.
        Variables.cargoData = false;
        Variables.ciclo = "C-1";
        FramePrincipal frame = abrir();
        pulsar(frame, "Iniciar/Detener Adquisición");
        responder(JOptionPane.YES_OPTION);
        Batch batch = esperar(Batch.class);
        assertFalse(frame.isDisplayable());
        assertFalse(FramePrincipal.adquirir);
        // buscar returns components in the order Batch's GroupLayout added them, so indexes 0 to 3
        // are ciclo, operador, id and texto, and Aceptar is the only button.
        List<JTextField> campos = buscar(batch, JTextField.class);
        assertEquals("C-1", campos.get(0).getText());
        // The edits and the click run in one event-thread task, so Variables is already updated
        // when invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> {
            campos.get(0).setText("C-2");
            campos.get(1).setText("Ana");
            campos.get(2).setText("ID-7");
            campos.get(3).setText("Pie");
            buscar(batch, AbstractButton.class).get(0).doClick();
        });
        assertEquals(List.of("C-2", "Ana", "ID-7", "Pie"),
                List.of(Variables.ciclo, Variables.operador, Variables.id, Variables.texto));
        assertTrue(Variables.cargoData);
        assertFalse(batch.isDisplayable());
        assertNotSame(frame, esperar(FramePrincipal.class));
    }

    @Test
    void adquisicionPorElPuertoLlenaTablaGraficaYEtiquetas() throws Exception {
        Path csv = DIR.resolve("lecturas.csv");
        // The script serves these three answer lines in order, one per request.
        Files.writeString(csv, "21.5,22.0,45.1\n21.7,22.1,45.3\n21.9,22.3,45.0\n");
        Path puerto = DIR.resolve("camara");
        Process camara = new ProcessBuilder("bash", "stubs/camara.sh", csv.toString(), puerto.toString()).start();
        try {
            // Waits up to five seconds for the script to create the path used as the port name.
            for (int i = 0; i < 50 && !Files.exists(puerto); i++) {
                Thread.sleep(100);
            }
            Variables.Tmuestreo = 300;
            FramePrincipal frame = abrir();
            pulsar(frame, "Conexión USB");
            responder(puerto.toString());
            // An empty invokeAndWait returns only after the tasks queued before it have run,
            // including the icon update.
            SwingUtilities.invokeAndWait(() -> {});
            assertTrue(FramePrincipal.BotonUSB.getIcon().toString().endsWith("USB-Verde.png"));
            pulsar(frame, "Ver tabla de Datos");
            JTable tabla = buscar(esperar(TablaDatos.class), JTable.class).get(0);
            pulsar(frame, "Iniciar/Detener Adquisición");
            // The stand-in stops answering after the last line: the read fails and is reported.
            assertTrue(responder(JOptionPane.OK_OPTION).contains("no respondió"));
            // There are three rows, one per CSV line, because the fourth request gets no answer.
            assertEquals(3, tabla.getRowCount());
            assertEquals(List.of(21.9, 22.3, 45.0), List.of(Graficar.modelo2.getValueAt(2, 2),
                    Graficar.modelo2.getValueAt(2, 3), Graficar.modelo2.getValueAt(2, 4)));
            assertEquals("Temperatura: 21.9", FramePrincipal.textTemp.getText());
            assertEquals("Humedad: 45.0", FramePrincipal.txtDP.getText());
            assertEquals("Hora: " + Graficar.modelo2.getValueAt(2, 1), FramePrincipal.txtPc1.getText());
            XYDataset datos = ((ChartPanel) FramePrincipal.Grafica.getContentPane()).getChart().getXYPlot().getDataset();
            assertEquals(3, datos.getItemCount(0));
            assertEquals(22.1, datos.getYValue(1, 1));
            // X values are milliseconds, and each reading is followed by a 300 ms sleep, so
            // consecutive points are at least 300 apart.
            assertTrue(datos.getXValue(0, 1) - datos.getXValue(0, 0) >= 300);
            pulsar(frame, "Iniciar/Detener Adquisición");
            pulsar(frame, "Conexión USB");
            SwingUtilities.invokeAndWait(() -> {});
            assertFalse(FramePrincipal.adquirir);
            // HiloGrafica.puerto still holds the port object after disconnecting, and that port
            // must now be closed.
            assertFalse(HiloGrafica.puerto.isOpen());
            assertTrue(FramePrincipal.BotonUSB.getIcon().toString().endsWith("USB-Rojo.png"));
        } finally {
            camara.destroy();
        }
    }

    @Test
    void sinPuertoAbiertoElUsbYLaAdquisicionMuestranError() throws Exception {
        FramePrincipal frame = abrir();
        pulsar(frame, "Conexión USB");
        // An empty port name must produce an exception, and a plain file must be refused as a
        // port. After both, acquisition must still report that there is no connection.
        responder("");
        assertTrue(responder(JOptionPane.OK_OPTION).contains("Exception"));
        pulsar(frame, "Conexión USB");
        Path archivo = Files.writeString(DIR.resolve("no-es-puerto"), "");
        responder(archivo.toString());
        assertTrue(responder(JOptionPane.OK_OPTION).contains("No se pudo abrir"));
        pulsar(frame, "Iniciar/Detener Adquisición");
        assertTrue(responder(JOptionPane.OK_OPTION).contains("No hay conexión USB"));
        // A failed start adds no rows to modelo2.
        assertEquals(0, Graficar.modelo2.getRowCount());
    }

    @Test
    void exportaAExcelYPdfLasFilasAdquiridas() throws Exception {
        Variables.ciclo = "C-9";
        Variables.texto = "Pie de prueba";
        // Two rows are put straight into modelo2, so both exports run without a device.
        Graficar.modelo2.addRow(new Object[] {"15/12/2026", "10:00:00", 21.5, 22.0, 45.1});
        Graficar.modelo2.addRow(new Object[] {"15/12/2026", "10:00:01", 21.7, 22.1, 45.3});
        File xls = DIR.resolve("datos.xls").toFile();
        File pdf = DIR.resolve("informe.pdf").toFile();
        xls.delete();
        pdf.delete();
        FramePrincipal frame = abrir();
        pulsar(frame, "Exportar a Excel");
        guardarComo(xls);
        pulsar(frame, "Exportar a PDF");
        // The chooser gets "informe" without an extension, and the PDF is read back from
        // informe.pdf. The Excel check below likewise requires that a name already ending in .xls
        // is not extended again.
        guardarComo(DIR.resolve("informe").toFile());

        Sheet hoja = Workbook.getWorkbook(xls).getSheet("Datos del Proceso");
        // Three rows: the header plus the two data rows.
        assertEquals(3, hoja.getRows());
        assertEquals("Temperatura 2", hoja.getCell(3, 0).getContents());
        assertEquals("10:00:01", hoja.getCell(1, 2).getContents());
        assertEquals(45.3, ((jxl.NumberCell) hoja.getCell(4, 2)).getValue());
        assertFalse(new File(xls + ".xls").exists());

        String texto = new PdfTextExtractor(new PdfReader(pdf.toString())).getTextFromPage(1);
        assertTrue(texto.contains("Ciclo:C-9"), texto);
        assertTrue(texto.contains("Pie de prueba"), texto);
        // The PDF line must list time, the two temperatures and humidity, separated by spaces.
        assertTrue(texto.contains("10:00:01 21.7 22.1 45.3"), texto);

        pulsar(frame, "Exportar a PDF");
        // A folder that does not exist makes the PDF export fail with a message naming the path.
        guardarComo(DIR.resolve("no-existe").resolve("informe").toFile());
        assertTrue(responder(JOptionPane.OK_OPTION).contains("no-existe"));
    }

    @Test
    void exportarSinDatosOAdquiriendoSeRechaza() throws Exception {
        FramePrincipal frame = abrir();
        pulsar(frame, "Exportar a Excel");
        assertEquals("No Hay Datos para Exportar.", responder(JOptionPane.OK_OPTION));
        // Only the flag is set, and no thread starts. It alone must block exporting and the
        // sampling-time dialog.
        FramePrincipal.adquirir = true;
        pulsar(frame, "Exportar a PDF");
        assertTrue(responder(JOptionPane.OK_OPTION).startsWith("Detenga"));
        pulsar(frame, "Tiempo de muestreo");
        assertTrue(responder(JOptionPane.OK_OPTION).startsWith("Detenga"));
    }

    @Test
    void elTiempoDeMuestreoRechazaValoresMenoresQueUno() throws Exception {
        FramePrincipal frame = abrir();
        pulsar(frame, "Tiempo de muestreo");
        // "0" must be rejected with a message naming NumberFormatException, leaving the 1000 that
        // limpiar set.
        responder("0");
        assertTrue(responder(JOptionPane.OK_OPTION).contains("NumberFormatException"));
        assertEquals(1000, Variables.Tmuestreo);
        pulsar(frame, "Tiempo de muestreo");
        responder("250");
        SwingUtilities.invokeAndWait(() -> {});
        assertEquals(250, Variables.Tmuestreo);
    }

    static FramePrincipal abrir() throws Exception {
        // A one-element array carries the frame out of the lambda, which cannot assign a local
        // variable.
        FramePrincipal[] frame = new FramePrincipal[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new FramePrincipal();
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    /** Clicks the toolbar button with this tooltip; later, since it may open a modal dialog. */
    static void pulsar(FramePrincipal frame, String tooltip) {
        for (AbstractButton b : buscar(frame, AbstractButton.class)) {
            if (tooltip.equals(b.getToolTipText())) {
                SwingUtilities.invokeLater(b::doClick);
                return;
            }
        }
        // Fails at once if no button has this tooltip, rather than waiting.
        fail("Sin botón " + tooltip);
    }

    /** Answers the open option pane (an input with a String) and returns its message. */
    static String responder(Object respuesta) throws Exception {
        // Blocks until a showing dialog holds a JOptionPane, or fails after the wait in esperar.
        JOptionPane pane = esperar(JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> {
            if (respuesta instanceof String) {
                pane.setInputValue(respuesta);
            }
            // Setting the pane's value closes the dialog that JOptionPane's show methods opened. A
            // String answer is an input, so it is given as the input value and confirmed with OK.
            pane.setValue(respuesta instanceof String ? JOptionPane.OK_OPTION : respuesta);
        });
        return String.valueOf(pane.getMessage());
    }

    static void guardarComo(File archivo) throws Exception {
        JFileChooser chooser = esperar(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(archivo);
            chooser.approveSelection();
        });
        // Lets the event thread run what the approval set off before the test goes on to read the
        // file.
        SwingUtilities.invokeAndWait(() -> {});
    }

    /** Waits up to ten seconds for a showing window that holds a T. */
    static <T extends Component> T esperar(Class<T> tipo) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // Hidden windows are skipped, so disposed frames left over from earlier steps are
                // never matched.
                List<T> hallados = w.isShowing() ? buscar(w, tipo) : List.of();
                if (!hallados.isEmpty()) {
                    return hallados.get(0);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No se mostró " + tipo.getSimpleName());
    }

    /**
     * Depth-first search: each parent comes before its children, and children come in their
     * container's order, which the tests rely on for indexes.
     */
    static <T extends Component> List<T> buscar(Component c, Class<T> tipo) {
        List<T> hallados = new ArrayList<>();
        if (tipo.isInstance(c)) {
            hallados.add(tipo.cast(c));
        }
        if (c instanceof Container) {
            for (Component hijo : ((Container) c).getComponents()) {
                hallados.addAll(buscar(hijo, tipo));
            }
        }
        return hallados;
    }
}
