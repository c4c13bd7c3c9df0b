/*
 * Checks export by reading the written workbook back with jxl. Only the first cantidad tables may
 * get sheets, named in order; text stays text, a null leaves an empty cell and a Double becomes a
 * number cell.
 */
package Graficas;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import javax.swing.JTable;

import jxl.CellType;
import jxl.Workbook;

import org.junit.jupiter.api.Test;

class ExportarLecturaTest {

    @Test
    void escribeCadaTablaEnSuHojaYDejaVaciasLasCeldasNulas() throws Exception {
        File archivo = new File("target/hojas.xls");
        JTable a = new JTable(new Object[][] {{"x", null}}, new Object[] {"A", "B"});
        JTable b = new JTable(new Object[][] {{1.5}}, new Object[] {"C"});
        JTable c = new JTable(new Object[][] {{"no"}}, new Object[] {"D"});
        // cantidad is 2 of the 3 tables, so table c and the name "Tres" must not appear.
        assertTrue(new ExportarLectura(archivo, List.of(a, b, c), List.of("Uno", "Dos", "Tres"), 2).export());

        Workbook libro = Workbook.getWorkbook(archivo);
        assertArrayEquals(new String[] {"Uno", "Dos"}, libro.getSheetNames());
        // getCell takes column then row, so (0, 1) is the first data row under the header.
        assertEquals("x", libro.getSheet("Uno").getCell(0, 1).getContents());
        assertEquals(CellType.EMPTY, libro.getSheet("Uno").getCell(1, 1).getType());
        assertEquals(CellType.NUMBER, libro.getSheet("Dos").getCell(0, 1).getType());
    }
}
