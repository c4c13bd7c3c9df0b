/*
 * Shows Graficar.modelo2 in a scrolling JTable. The table is bound to the shared model rather than
 * a copy, so rows that Graficar adds or clears appear here with no further calls.
 */
package Graficas;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Table window on Graficar.modelo2: it follows the acquisition as it runs.
 */
public class TablaDatos extends javax.swing.JFrame {

    public TablaDatos() {
        initComponents();
        setLocationRelativeTo(null);
        setTitle("Tabla de Datos");
        setIconImage(new ImageIcon(getClass().getResource("/Imagenes/Database-Table-icon.png")).getImage());
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tablaDatos = new JTable();

        // Closing disposes only this window, so acquisition and the main window keep running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // This is the same model object HiloGrafica fills through Graficar.agregar, not a copy.
        tablaDatos.setModel(Graficar.modelo2);
        jScrollPane1.setViewportView(tablaDatos);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The preferred size is 600 by 400, and the scroll pane grows with the frame in both
        // directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );

        pack();
    }

    private JScrollPane jScrollPane1;
    private JTable tablaDatos;
    // End of variables declaration
}
