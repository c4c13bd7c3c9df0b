package com.sun.awt;

import java.awt.Shape;
import java.awt.Window;

/**
 * Stand-in for the AWTUtilities class that JDK 11 removed: only the method Splash calls, handed on
 * to java.awt.Window.setShape.
 */
public class AWTUtilities {

    public static void setWindowShape(Window ventana, Shape forma) {
        ventana.setShape(forma);
    }
}
