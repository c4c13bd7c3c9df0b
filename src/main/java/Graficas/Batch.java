/*
 * Collects the cycle's four text values before acquisition starts. The constructor fills the
 * fields from Variables' static fields, and Aceptar writes the edited text back, sets
 * Variables.cargoData, opens a new FramePrincipal and disposes this window. All state passes
 * through Variables, so the values last accepted show again whenever a Batch is built.
 */
package Graficas;

import daq.autoclave.FramePrincipal;
import daq.autoclave.Variables;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Form for the cycle's information; Aceptar stores it in Variables and opens FramePrincipal.
 */
public class Batch extends javax.swing.JFrame {

    /**
     * initComponents must run first, because the text fields are null until it creates them. It
     * also packs the frame, so centering with setLocationRelativeTo(null) uses the final size.
     */
    public Batch() {
        initComponents();
        setLocationRelativeTo(null);
        setTitle("Información del Ciclo");
        // If the image is not on the classpath, getResource gives null and building the ImageIcon
        // fails, which aborts the constructor.
        setIconImage(new ImageIcon(getClass().getResource("/Imagenes/Logo JP2.png")).getImage());
        // A null value in Variables shows as an empty field, because JTextField.setText(null)
        // clears the text.
        txtCiclo.setText(Variables.ciclo);
        txtOperador.setText(Variables.operador);
        txtId.setText(Variables.id);
        txtTexto.setText(Variables.texto);
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        txtCiclo = new JTextField();
        txtOperador = new JTextField();
        txtId = new JTextField();
        txtTexto = new JTextField();
        BotonAceptar = new JButton();

        // Closing this window from the title bar ends the whole JVM, not only the form.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);

        jLabel1.setText("Ciclo:");
        jLabel2.setText("Operador:");
        jLabel3.setText("Identificación:");
        jLabel4.setText("Texto pie de página:");

        BotonAceptar.setText("Aceptar");
        // The anonymous listener runs on the event thread and only forwards the event to
        // BotonAceptarActionPerformed.
        BotonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // There are two columns: the labels on the left, and the fields and button on the right.
        // The right column is trailing-aligned, so Aceptar sits at the right edge. The 250
        // preferred width given to txtCiclo sets how wide the right column starts.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(txtCiclo, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(txtOperador)
                    .addComponent(txtId)
                    .addComponent(txtTexto)
                    .addComponent(BotonAceptar))
                .addContainerGap())
        );
        // Each label shares a baseline row with its field. The UNRELATED gap puts extra space
        // above the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtCiclo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtOperador, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txtTexto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(BotonAceptar)
                .addContainerGap())
        );

        // pack sizes the frame to the layout's preferred sizes. The window is not resizable, so
        // this size is final.
        pack();
    }

    /**
     * Stores the fields; cargoData makes the next start of acquisition ask nothing.
     */
    private void BotonAceptarActionPerformed(ActionEvent evt) {
        // The text is stored exactly as typed, with no trimming or emptiness check, so a blank
        // field becomes an empty string.
        Variables.ciclo = txtCiclo.getText();
        Variables.operador = txtOperador.getText();
        Variables.id = txtId.getText();
        Variables.texto = txtTexto.getText();
        Variables.cargoData = true;
        // Variables is updated before the new FramePrincipal is built, so that frame already sees
        // the accepted values.
        new FramePrincipal().setVisible(true);
        // dispose does not fire windowClosing, so EXIT_ON_CLOSE does not end the program here.
        dispose();
    }

    private JButton BotonAceptar;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JTextField txtCiclo;
    private JTextField txtId;
    private JTextField txtOperador;
    private JTextField txtTexto;
    // End of variables declaration
}
