/*
 * Static values shared across windows: loaded-data flags, the sampling period in ms, and cycle
 * details for the PDF header.
 */
package daq.autoclave;

public class Variables {
    
    public static boolean cargo=false;
    public static boolean cargoData=false;
    public static int Tmuestreo=1000;
    public static String ciclo,id,operador,texto;
       
}
