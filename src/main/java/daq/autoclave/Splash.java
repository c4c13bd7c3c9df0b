/*
 * Shows a borderless, rounded-corner splash image for five seconds, then opens Batch and closes
 * itself. main starts run() on a new thread, and run() performs the whole show, wait, hand-over
 * sequence.
 */
package daq.autoclave;

import Graficas.Batch;

import com.sun.awt.AWTUtilities;

import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Splash extends javax.swing.JFrame implements java.lang.Runnable{

    public Splash() {
        initComponents();
        setLocationRelativeTo(null);
        // The rounded shape is built from the bounds left by pack(), so it must come after
        // initComponents. The 30 px arcs round the corners of the image.
        Shape forma=new RoundRectangle2D.Double(0,0,getBounds().width,getBounds().height,30,30);
        AWTUtilities.setWindowShape(this,forma);
        setTitle("Ejemplo Adquisicion Autoclave V1.2.0");
        setIconImage(new ImageIcon(getClass().getResource("/Imagenes/Logo JP2.png")).getImage());
    }
        
    /**
     * Closes the splash by disposing it, the same step run() takes at its end.
     */
    public void Cierra(){
        dispose();
    }
    
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jLabel1 = new JLabel();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // setUndecorated must come before pack(), which makes the frame displayable; after that
        // point the call would throw.
        setUndecorated(true);
        setResizable(false);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/Imagenes/SplashCamara.png"))); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
        );

        pack();
    }                               

    @Override
    public void run() {
        // The splash is shown, held for 5000 ms and then replaced by Batch. If the sleep is
        // interrupted, the exception is logged and Batch still opens.
        this.setVisible(true);
        try {
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
            Logger.getLogger(Splash.class.getName()).log(Level.SEVERE, null, ex);
        }
        Batch fi=new Batch();
        fi.setVisible(true);
        dispose();
    }
                 
    /**
     * The program's start: the splash on its own thread, then Batch, then FramePrincipal.
     */
    public static void main(String args[]) {
        new Thread(new Splash()).start();
    }

    private javax.swing.JLabel jLabel1;                 
}
