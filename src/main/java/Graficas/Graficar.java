/*
 * Keeps the acquired readings in shared static state: one table model and three XY series.
 * HiloGrafica feeds them through agregar, borrar empties them, and mostrar attaches them to
 * FramePrincipal's chart frame and table. These objects live for the whole run, so every view
 * built on them (TablaDatos, taba2, the chart) shows the same rows. Changes fire Swing and
 * JFreeChart change events to those views, hence the event-thread rule.
 */
package Graficas;

import daq.autoclave.FramePrincipal;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The acquired data: modelo2 holds one row per reading, in the columns the PDF heads, and the
 * line chart plots the three measured series against the PC's clock.
 */
public class Graficar {

    /**
     * This column order fixes the indexes others read: the three measured values are in columns 2,
     * 3 and 4.
     */
    public static DefaultTableModel modelo2 = new DefaultTableModel(new Object[][] {},
            new String[] {"Fecha", "Hora", "Temperatura", "Temperatura 2", "Humedad"});
    private static final XYSeries temperatura = new XYSeries("Temperatura");
    private static final XYSeries temperatura2 = new XYSeries("Temperatura 2");
    private static final XYSeries humedad = new XYSeries("Humedad");

    /**
     * Shows the chart in FramePrincipal.Grafica, the internal frame of the frame built last, and
     * joins its taba2 to modelo2.
     */
    public static void mostrar() {
        XYSeriesCollection datos = new XYSeriesCollection();
        datos.addSeries(temperatura);
        datos.addSeries(temperatura2);
        datos.addSeries(humedad);
        // Each call builds a new chart, but over the same series, so readings already taken remain
        // after mostrar runs again. The x values are epoch milliseconds, which the time-series
        // chart shows as clock times.
        FramePrincipal.Grafica.setContentPane(new ChartPanel(ChartFactory.createTimeSeriesChart(
                "Camara Climatica", "Hora", "Valor", datos)));
        FramePrincipal.taba2.setModel(modelo2);
    }

    /**
     * Clears the rows and the chart; on the event thread.
     */
    public static void borrar() {
        modelo2.setRowCount(0);
        temperatura.clear();
        temperatura2.clear();
        humedad.clear();
    }

    /**
     * Adds one reading to modelo2 and to the chart and returns its row; on the event thread.
     */
    public static Object[] agregar(Date fecha, double temp, double temp2, double hum) {
        // The date and time go in as formatted strings, for example "HH:mm:ss" gives "10:00:01".
        // The three doubles are boxed to Double, so the exporters see Number cells.
        Object[] fila = {new SimpleDateFormat("dd/MM/yyyy").format(fecha),
            new SimpleDateFormat("HH:mm:ss").format(fecha), temp, temp2, hum};
        modelo2.addRow(fila);
        // The same millisecond timestamp is used for all three series, so their points line up on
        // the x axis.
        temperatura.add(fecha.getTime(), temp);
        temperatura2.add(fecha.getTime(), temp2);
        humedad.add(fecha.getTime(), hum);
        return fila;
    }
}
