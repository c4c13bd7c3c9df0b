/*
 * Copies the cells of Swing tables into a new .xls file with the jxl library, one sheet per table.
 * The constructor only stores its arguments and export does all the work, so the lists must still
 * hold the tables when export runs. Both tablas and nombres need at least cantidad entries,
 * otherwise get throws.
 */
package Graficas;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JTable;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes tables to an Excel (.xls) workbook, each table on its own sheet.
 */
public class ExportarLectura {

    private final File archivo;
    private final List<JTable> tablas;
    private final List<String> nombres;
    private final int cantidad;

    /**
     * @param archivo the .xls file to write
     * @param tablas the tables, one sheet each
     * @param nombres the sheet names, one per table in the same order
     * @param cantidad how many of the tables, from the first, are written
     */
    public ExportarLectura(File archivo, List<JTable> tablas, List<String> nombres, int cantidad) {
        this.archivo = archivo;
        this.tablas = tablas;
        this.nombres = nombres;
        this.cantidad = cantidad;
    }

    /**
     * Writes the column names on the first row of each sheet, then every row of the table; null
     * cells stay empty and numbers are written as numbers.
     *
     * @return true once the file is written
     */
    public boolean export() throws IOException, WriteException {
        WritableWorkbook libro = Workbook.createWorkbook(archivo);
        for (int t = 0; t < cantidad; t++) {
            JTable tabla = tablas.get(t);
            // The index t makes the sheets appear in the same order as the tables.
            WritableSheet hoja = libro.createSheet(nombres.get(t), t);
            for (int c = 0; c < tabla.getColumnCount(); c++) {
                // The header goes on row 0 of column c. The loop below then fills that same column
                // top to bottom.
                hoja.addCell(new Label(c, 0, tabla.getColumnName(c)));
                // Data rows are shifted down by one under the header: table row 0 becomes sheet
                // row 1.
                for (int f = 0; f < tabla.getRowCount(); f++) {
                    Object valor = tabla.getValueAt(f, c);
                    // Any Number is widened to a double: Integer 3 becomes a number cell 3.0.
                    // Other non-null values are written as text through toString.
                    if (valor instanceof Number) {
                        hoja.addCell(new jxl.write.Number(c, f + 1, ((Number) valor).doubleValue()));
                    } else if (valor != null) {
                        hoja.addCell(new Label(c, f + 1, valor.toString()));
                    }
                }
            }
        }
        libro.write();
        libro.close();
        // The result is always true, because every failure leaves through an exception instead.
        return true;
    }
}
