/*
 * Main window of the acquisition program. Its vertical toolbar starts and stops acquisition
 * through the static flag HiloGrafica.estadoAdquisicion and a new HiloGrafica thread. It also sets
 * the sampling period in Variables, opens or closes the serial port kept in HiloGrafica.puerto,
 * and exports Graficar.modelo2 to Excel or PDF. The static flag adquirir is the state the handlers
 * share: the exports and the period change refuse to act while it is true. The constructor builds
 * the widgets first and only then calls Graficar.mostrar(), so the static component fields exist
 * by the time that call runs.
 */
package daq.autoclave;

import Graficas.Batch;
import Graficas.ExportarLectura;
import Graficas.Graficar;
import Graficas.HiloGrafica;
import Graficas.TablaDatos;

import com.fazecast.jSerialComm.SerialPort;

import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * Most widget fields are static, so they belong to the class and not to one window. Building a
 * second FramePrincipal reassigns taba2, Grafica, panelGrafica and the others for every user of
 * them.
 */
public class FramePrincipal extends javax.swing.JFrame implements Serializable{
    public static JPopupMenu pop, popcomando;
    private static JPanel Objeto;
    private static JLabel jLabel4;
    JMenuItem Hojas;
    JScrollPane Rueda;

    private static FramePrincipal workspace;
    public static JLabel jl1;
               
    public int i=0,width=150,height=150;	
    public float dash[]; 
    public int dibujar=-1;
    public static int DiaspositivaSeleccionada=1;//Seleccionar diapositiva actual

    public static boolean open=false,imagegris=false,imageguardar=false;
    private final JScrollPane jScrollPane1;

    public static BufferedImage imagen;
    /**
     * True from a confirmed start until the stop click. BotonAutomaticoActionPerformed reads it to
     * choose between starting and stopping, and CargarInfo, BotonPDFActionPerformed and
     * BotonTiempoActionPerformed show a "stop first" message instead of acting while it is set.
     */
    public static boolean adquirir=false;
    
    public FramePrincipal() {
        // initComponents() must run first, because every later line here uses the fields it
        // assigns.
        initComponents();
        setLocationRelativeTo(null);
        setTitle("Ejemplo Adquisicion Camara Climatica V1.0.0");
        setIconImage(new ImageIcon(getClass().getResource("/Imagenes/Logo JP2.png")).getImage());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setExtendedState(MAXIMIZED_BOTH);
        
        jScrollPane1=new JScrollPane();
        
        // Minimum, maximum and preferred size are all pinned to the size pack() left in
        // initComponents. The outer layout takes the panel's minimum and preferred sizes from the
        // component, so it keeps reporting this size from now on.
        panelGrafica.setMaximumSize(panelGrafica.getSize());
        panelGrafica.setMinimumSize(panelGrafica.getSize());
        panelGrafica.setPreferredSize(panelGrafica.getSize());
        // Prints the pinned size to standard output.
        System.out.println(panelGrafica.getSize());
        
        Grafica.setFrameIcon(new ImageIcon(getClass().getResource("/Imagenes/Data-Line-Chart-icon.png")));
        // Puts the chart in Grafica and gives taba2 the acquired rows in place of the placeholder.
        Graficar.mostrar();
    }
        
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jSeparator1 = new JSeparator();
        panelGrafica = new JPanel();
        Grafica = new JInternalFrame();
        jScrollPane3 = new JScrollPane();
        taba2 = new JTable();
        jToolBar1 = new JToolBar();
        jSeparator4 = new JToolBar.Separator();
        BotonTabla = new JButton();
        BotonExcel = new JButton();
        BotonPDF = new JButton();
        jSeparator9 = new JToolBar.Separator();
        BotonAutomatico = new JButton();
        BotonTiempo = new JButton();
        jSeparator10 = new JToolBar.Separator();
        BotonInformacion = new JButton();
        BotonUSB = new JButton();
        jSeparator2 = new JSeparator();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        textTemp = new JMenu();
        textTemp2 = new JMenu();
        txtPc = new JMenu();
        txtPc1 = new JMenu();
        txtDP = new JMenu();
       
        
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        panelGrafica.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        Grafica.setVisible(true);

        // Placeholder model of four rows of null cells; the constructor replaces it with
        // Graficar.modelo2 through Graficar.mostrar().
        taba2.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane3.setViewportView(taba2);

        // The table's scroll pane gets a fixed box of 6 by 16 pixels, placed 174 px down and 103
        // px in from the right edge. taba2 therefore takes almost no room on screen, while
        // CargarInfo still exports its rows.
        GroupLayout GraficaLayout = new GroupLayout(Grafica.getContentPane());
        Grafica.getContentPane().setLayout(GraficaLayout);
        GraficaLayout.setHorizontalGroup(
            GraficaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, GraficaLayout.createSequentialGroup()
                .addContainerGap(598, Short.MAX_VALUE)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 6, GroupLayout.PREFERRED_SIZE)
                .addGap(103, 103, 103))
        );
        GraficaLayout.setVerticalGroup(
            GraficaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GraficaLayout.createSequentialGroup()
                .addGap(174, 174, 174)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The panel holds only the internal frame Grafica and stretches it along both axes.
        GroupLayout panelGraficaLayout = new GroupLayout(panelGrafica);
        panelGrafica.setLayout(panelGraficaLayout);
        panelGraficaLayout.setHorizontalGroup(
            panelGraficaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(Grafica)
        );
        panelGraficaLayout.setVerticalGroup(
            panelGraficaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(Grafica)
        );

        // The toolbar is vertical and can't be dragged off; the layout further down fixes it at 29
        // px wide on the left.
        jToolBar1.setFloatable(false);
        jToolBar1.setOrientation(SwingConstants.VERTICAL);
        jToolBar1.setRollover(true);
        jToolBar1.add(jSeparator4);

        // Every button icon is loaded from the classpath under /Imagenes. If a resource is
        // missing, getResource returns null and new ImageIcon(null) throws, which makes the whole
        // constructor fail.
        BotonTabla.setIcon(new ImageIcon(getClass().getResource("/Imagenes/Database-Table-icon.png"))); // NOI18N
        BotonTabla.setMnemonic('d');
        BotonTabla.setToolTipText("Ver tabla de Datos");
        BotonTabla.setFocusable(false);
        BotonTabla.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonTabla.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Each anonymous listener only forwards the event to the matching private handler method
        // below.
        BotonTabla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonTablaActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonTabla);

        BotonExcel.setIcon(new ImageIcon(getClass().getResource("/Imagenes/Excel-icon.png"))); // NOI18N
        BotonExcel.setMnemonic('e');
        BotonExcel.setToolTipText("Exportar a Excel");
        BotonExcel.setFocusable(false);
        BotonExcel.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonExcel.setVerticalTextPosition(SwingConstants.BOTTOM);
        BotonExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonExcelActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonExcel);

        BotonPDF.setIcon(new ImageIcon(getClass().getResource("/Imagenes/PDF-icon.png"))); // NOI18N
        BotonPDF.setMnemonic('p');
        BotonPDF.setToolTipText("Exportar a PDF");
        BotonPDF.setFocusable(false);
        BotonPDF.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonPDF.setVerticalTextPosition(SwingConstants.BOTTOM);
        BotonPDF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonPDFActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonPDF);
        jToolBar1.add(jSeparator9);

        BotonAutomatico.setIcon(new ImageIcon(getClass().getResource("/Imagenes/Button-Play-icon.png"))); // NOI18N
        BotonAutomatico.setMnemonic('S');
        BotonAutomatico.setToolTipText("Iniciar/Detener Adquisición");
        BotonAutomatico.setFocusable(false);
        BotonAutomatico.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonAutomatico.setVerticalTextPosition(SwingConstants.BOTTOM);
        BotonAutomatico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAutomaticoActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonAutomatico);

        BotonTiempo.setIcon(new ImageIcon(getClass().getResource("/Imagenes/stopwatch-start-icon.png"))); // NOI18N
        BotonTiempo.setMnemonic('t');
        BotonTiempo.setToolTipText("Tiempo de muestreo");
        BotonTiempo.setFocusable(false);
        BotonTiempo.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonTiempo.setVerticalTextPosition(SwingConstants.BOTTOM);
        BotonTiempo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonTiempoActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonTiempo);
        jToolBar1.add(jSeparator10);

        BotonInformacion.setIcon(new ImageIcon(getClass().getResource("/Imagenes/information-icon.png"))); // NOI18N
        BotonInformacion.setMnemonic('t');
        BotonInformacion.setToolTipText("Información");
        BotonInformacion.setFocusable(false);
        BotonInformacion.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonInformacion.setVerticalTextPosition(SwingConstants.BOTTOM);
        BotonInformacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonInformacionActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonInformacion);

        BotonUSB.setIcon(new ImageIcon(getClass().getResource("/Imagenes/USB-Rojo.png"))); // NOI18N
        BotonUSB.setMnemonic('t');
        BotonUSB.setToolTipText("Conexión USB");
        BotonUSB.setFocusable(false);
        BotonUSB.setHorizontalTextPosition(SwingConstants.CENTER);
        BotonUSB.setVerticalTextPosition(SwingConstants.BOTTOM);
        BotonUSB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonUSBActionPerformed(evt);
            }
        });
        jToolBar1.add(BotonUSB);

        // jMenu1 carries only the logo icon. textTemp, textTemp2, txtPc, txtPc1 and txtDP get a
        // font but no text here; they are public static fields placed on the menu bar.
        jMenuBar1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jMenuBar1.setFont(new Font("Segoe UI", Font.PLAIN, 14)); // NOI18N

        jMenu1.setIcon(new ImageIcon(getClass().getResource("/Imagenes/Logo JP3.png"))); // NOI18N
        jMenuBar1.add(jMenu1);

        textTemp.setFont(new Font("Bahnschrift", Font.PLAIN, 18)); // NOI18N
        jMenuBar1.add(textTemp);

        textTemp2.setFont(new Font("Bahnschrift", Font.PLAIN, 18)); // NOI18N
        jMenuBar1.add(textTemp2);

        txtPc.setFont(new Font("Bahnschrift", Font.PLAIN, 18)); // NOI18N
        jMenuBar1.add(txtPc);

        txtPc1.setFont(new Font("Bahnschrift", Font.PLAIN, 18)); // NOI18N
        jMenuBar1.add(txtPc1);

        txtDP.setFont(new Font("Bahnschrift", Font.PLAIN, 18)); // NOI18N
        jMenuBar1.add(txtDP);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the toolbar keeps its 29 px, then panelGrafica takes all remaining width up
        // to Short.MAX_VALUE. Vertically both stretch, with the toolbar preferring 547 px.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panelGrafica, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panelGrafica, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE))
                .addContainerGap())
        );

        pack();
    }               

    /**
     * Each click builds and shows a new TablaDatos window. Any exception from constructing it is
     * shown as an error dialog instead of being propagated.
     */
    private void BotonTablaActionPerformed(ActionEvent evt) {
        try {   
            TablaDatos tb = new TablaDatos();
            tb.setVisible(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"" + e,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Exports taba2, which shows Graficar.modelo2 as the PDF does, to an .xls file through
     * ExportarLectura.
     * Refused while adquirir is true.
     */
    public void CargarInfo(){
        if (adquirir){
            JOptionPane.showMessageDialog(null, "Detenga la adquisiciòn de datos", "Ejemplo", JOptionPane.INFORMATION_MESSAGE);
        }else{
            
            // taba2 shows Graficar.modelo2, so this stops the export until rows are acquired.
            if(taba2.getRowCount() == 0){
                JOptionPane.showMessageDialog(null, "No Hay Datos para Exportar.", "Ejemplo", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            JFileChooser chooser = new JFileChooser();
            FileNameExtensionFilter filter = new FileNameExtensionFilter("Archivo de Excel","xls");
            chooser.setFileFilter(filter);
            chooser.setDialogTitle("Guardar Como");
            chooser.setMultiSelectionEnabled(false);
            chooser.setAcceptAllFileFilterUsed(false);
            
            if(chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION ){
            
                // ExportarLectura takes parallel lists: each table at index n is exported under
                // the name at the same index n, here one table with one name.
                ArrayList<JTable> tb = new ArrayList<>();
                ArrayList<String> nom = new ArrayList<>();

                tb.add(taba2);
                nom.add("Datos del Proceso");            

                // The extension is appended only when missing: "datos" becomes "datos.xls", and
                // "datos.xls" stays as it is.
                String file = chooser.getSelectedFile().toString();
                if (!file.toLowerCase().endsWith(".xls")) file = file.concat(".xls");
                try {
                    // Exceptions from building or running the exporter reach the catch below and
                    // are shown with their message.
                    ExportarLectura e = new ExportarLectura(new File(file),tb, nom,1);
                    if (e.export()){

                    } 
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null,"Hubo un error " + ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    /**
     * Both the toolbar button and any direct caller go through CargarInfo, so the adquirir and
     * empty-table checks always apply.
     */
    private void BotonExcelActionPerformed(ActionEvent evt) {
        CargarInfo();       
    }

    /**
     * Toggles acquisition. When stopped and Variables.cargoData is false, the first question
     * decides: Yes opens Batch and disposes this window without starting; any other answer leads
     * to a second confirmation, whose Yes starts. When cargoData is true, acquisition starts with
     * no questions. When running, a click stops.
     */
    private void BotonAutomaticoActionPerformed(ActionEvent evt) {
        if(!adquirir){
            if (!Variables.cargoData){
                int continuar;
                // No, Cancel and closing the dialog all lead to the second question.
                continuar = JOptionPane.showConfirmDialog(FramePrincipal.this, "Va a iniciar una nueva adquisición\n¿Desea modificar la información del ciclo?");

                if(continuar == JOptionPane.YES_OPTION){
                    Batch b = new Batch();
                    b.setVisible(true);
                    dispose();                    
                }else{
                    continuar = JOptionPane.showConfirmDialog(FramePrincipal.this, "Va a iniciar una nueva adquisición, esto borrara los datos previos\n¿Desea continuar?");
                    if (continuar == JOptionPane.YES_OPTION) {
                        // The static flag is set to true before the thread starts, then adquirir
                        // and the icon switch to the running state.
                        HiloGrafica.estadoAdquisicion=true;
                        new Thread(new HiloGrafica()).start();
                        adquirir=true;
                        BotonAutomatico.setIcon((new ImageIcon(getClass().getResource("/Imagenes/Button-Stop-icon.png"))));
                   }
                }
            }else {
                HiloGrafica.estadoAdquisicion=true;
                new Thread(new HiloGrafica()).start();
                adquirir=true;
                BotonAutomatico.setIcon((new ImageIcon(getClass().getResource("/Imagenes/Button-Stop-icon.png"))));
            }
        }else{
            // Stopping only clears the shared flag; no thread is joined or interrupted here.
            HiloGrafica.estadoAdquisicion=false;
            adquirir=false;
            BotonAutomatico.setIcon((new ImageIcon(getClass().getResource("/Imagenes/Button-Play-icon.png"))));
            // Clearing cargoData makes the next start ask both questions again.
            Variables.cargoData=false;
        }
    }

    /**
     * Sets the sampling period in ms, only while stopped. Cancel returns null and non-numeric text
     * fails to parse, and so does a value below 1, which acquisition can't sleep; all show the
     * exception and leave Tmuestreo unchanged.
     */
    private void BotonTiempoActionPerformed(ActionEvent evt) {
        if(!adquirir){
            try {
                // The current period is the dialog's initial value, so pressing OK without editing
                // stores the same number again.
                int tiempo=Integer.parseInt(JOptionPane.showInputDialog(null,"Ingrese el tiempo de muestreo deseado en ms",Variables.Tmuestreo));
                if (tiempo < 1) throw new NumberFormatException("El tiempo de muestreo debe ser de al menos 1 ms: " + tiempo);
                Variables.Tmuestreo=tiempo;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"" + e,"Error",JOptionPane.ERROR_MESSAGE);
            }
        }else{
            JOptionPane.showMessageDialog(null, "Detenga la adquisición de datos", "Ejemplo", JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
     /**
      * Reads from the model, not the view, so the indices are model indices even if a view sorts
      * rows or reorders columns. A cell that holds null returns null.
      */
     public Object GetData(JTable table, int row_index, int col_index){
        return table.getModel().getValueAt(row_index, col_index);
    }

    private void BotonPDFActionPerformed(ActionEvent evt) {
        if(adquirir){
            JOptionPane.showMessageDialog(null, "Detenga la adquisiciòn de datos", "Ejemplo", JOptionPane.INFORMATION_MESSAGE);
        }else{
            // A throwaway JTable over Graficar.modelo2, used only to count rows and columns for
            // the PDF.
            JTable tablas = new JTable(null);
            tablas.setModel(Graficar.modelo2);
            JFileChooser chooser = new JFileChooser();
            FileNameExtensionFilter filter = new FileNameExtensionFilter("Archivo PDF","pdf");
            chooser.setFileFilter(filter);
            chooser.setDialogTitle("Guardar Como");
            chooser.setMultiSelectionEnabled(false);
            chooser.setAcceptAllFileFilterUsed(false);
            
            if(chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION ){
              FileOutputStream salida = null;
              try{
                  int count =  tablas.getRowCount();
                  Document document = new Document();
                  // As with the Excel export, ".pdf" is appended only when the chosen name lacks it.
                  String file = chooser.getSelectedFile().toString();
                  if (!file.toLowerCase().endsWith(".pdf")) file = file.concat(".pdf");
                  salida = new FileOutputStream(file);
                  // The writer binds the document to the file stream. Header and footer are set
                  // before open() so that the first page carries them too.
                  PdfWriter.getInstance(document, salida);
                
                  // Ciclo, operador and id come from Variables. If any of them is null, string
                  // concatenation prints it as "null".
                  String str="Adquisición de Datos Camara Climatica\n"+"Ejemplo Labs"+"\nCiclo:"+Variables.ciclo+"\nOperador:"+Variables.operador+"\nIdentificación:"+Variables.id;
                  HeaderFooter header = new HeaderFooter(new Phrase(str,
                  FontFactory.getFont("Helvetica-Bold", 16, com.lowagie.text.Font.NORMAL)), false);
                  // The true argument numbers the footer, so each page's footer ends with its page
                  // number.
                  HeaderFooter footer = new HeaderFooter(new Phrase("www.ejemplo.example\n" +Variables.texto,
                            FontFactory.getFont("Helvetica-Bold", 10, com.lowagie.text.Font.NORMAL)), true);
                  header.setAlignment(HeaderFooter.ALIGN_LEFT);
                  header.setBorder(HeaderFooter.BOX);
                  document.setHeader(header);
                  document.setFooter(footer);
                  document.open();
                                    
                  // PdfPTable fills cells left to right and starts a new row after
                  // getColumnCount() cells. With five model columns, the five labels form the
                  // first row and each loop pass adds one data row. For example, three model rows
                  // give a table of four rows and twenty cells.
                  PdfPTable tab=new PdfPTable(tablas.getColumnCount());        
                  tab.addCell("Fecha");
                  tab.addCell("Hora");
                  tab.addCell("Temperatura");
                  tab.addCell("Temperatura 2");
                  tab.addCell("Humedad");

                  // Each row reads model columns 0 through 4. A null cell makes toString() throw,
                  // which lands in the catch and shows the error dialog.
                  for(int i = 0; i < count; i++){  
                       Object obj1 = GetData(tablas, i, 0);
                       Object obj2 = GetData(tablas, i, 1);
                       Object obj3 = GetData(tablas, i, 2);
                       Object obj4 = GetData(tablas, i, 3);
                       Object obj5 = GetData(tablas, i, 4);

                       String value1 = obj1.toString();
                       String value2 = obj2.toString();
                       String value3 = obj3.toString();
                       String value4 = obj4.toString();
                       String value5 = obj5.toString();
                        
                       tab.addCell(value1);
                       tab.addCell(value2);
                       tab.addCell(value3);
                       tab.addCell(value4);
                       tab.addCell(value5);
                  }
               
               // close() writes out the finished PDF and, through the writer, closes the file
               // stream.
               document.add(tab);
               document.close();
               
              } catch (Exception e){
                  // A document without pages can't be closed, so the stream itself is released.
                  try { if (salida != null) salida.close(); } catch (IOException ex) { }
                  JOptionPane.showMessageDialog(null,"Hubo un error " + e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
              }
              
            }
        }
    }                                         

    private void BotonInformacionActionPerformed(ActionEvent evt) {                                            
        JOptionPane.showMessageDialog(this, " Ejemplo Software Adquisicion Camara Climatica V1.0.0\n 2022\n" +"Copyright Ejemplo Labs\n @usuario_ejemplo" ,"Información", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Connects to the device's serial port, asked for with the first listed port as default, or
     * closes it when connected; the icon shows the state.
     */
    private void BotonUSBActionPerformed(ActionEvent evt) {
        // A second click while the port is open closes it and turns the icon red, without asking
        // anything.
        if (HiloGrafica.puerto != null && HiloGrafica.puerto.isOpen()) {
            HiloGrafica.puerto.closePort();
            BotonUSB.setIcon(new ImageIcon(getClass().getResource("/Imagenes/USB-Rojo.png")));
            return;
        }
        SerialPort[] puertos = SerialPort.getCommPorts();
        // The prompt offers the system path of the first detected port, or an empty string when
        // none is found. Cancel returns null and leaves the connection as it was.
        String nombre = JOptionPane.showInputDialog(null, "Ingrese el puerto USB del dispositivo", puertos.length > 0 ? puertos[0].getSystemPortPath() : "");
        if (nombre == null) {
            return;
        }
        try {
            // HiloGrafica.puerto is replaced before the open attempt. If opening fails, it holds
            // an unopened port, isOpen() is false, and the next click again takes the connect
            // path.
            HiloGrafica.puerto = SerialPort.getCommPort(nombre.trim());
            // In semi-blocking mode a read returns as soon as at least one byte is available, or
            // after 2000 ms with none. A write timeout of 0 leaves writes without a timeout.
            HiloGrafica.puerto.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 2000, 0);
            if (!HiloGrafica.puerto.openPort()) {
                throw new java.io.IOException("No se pudo abrir el puerto " + nombre);
            }
            BotonUSB.setIcon(new ImageIcon(getClass().getResource("/Imagenes/USB-Verde.png")));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"" + e,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Asks for the Windows look and feel by class name. Where it can't be loaded, the
        // exception is ignored and the default look and feel stays.
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
           
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
        }

        /* Create and display the form */
        
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new FramePrincipal().setVisible(true);
                } catch (Exception ex) {
                    Logger.getLogger(FramePrincipal.class.getName()).log(Level.SEVERE, null, ex);
                }
                
            }
        });
    }                   
    
    /**
     * Widget fields assigned in initComponents. The public static ones can be reached from other
     * classes without a reference to this window.
     */
    public static JMenu txtPc;
    public static JMenu txtPc1;
    private JButton BotonAutomatico;
    private JButton BotonExcel;
    private JButton BotonPDF;
    private JButton BotonTiempo;
    private JButton BotonInformacion;
    private JButton BotonTabla;
    public static JButton BotonUSB;
    public static JInternalFrame Grafica;
    private JMenu jMenu1;
    private JMenuBar jMenuBar1;
    private JScrollPane jScrollPane3;    
    private JSeparator jSeparator1;
    private JToolBar.Separator jSeparator10;
    private JSeparator jSeparator2;    
    private JToolBar.Separator jSeparator4;
    private JToolBar.Separator jSeparator9;
    private JToolBar jToolBar1; 
    public static JPanel panelGrafica;
    public static JTable taba2;
    public static JMenu textTemp;
    public static JMenu textTemp2;
    public static JMenu txtDP;
    // End of variables declaration                   
}
